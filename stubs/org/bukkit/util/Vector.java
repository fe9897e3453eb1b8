// Bukkit stand-in.
package org.bukkit.util;

public class Vector {

	public double x, y, z;

	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public Vector subtract(Vector o) { x -= o.x; y -= o.y; z -= o.z; return this; }
	public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
}
