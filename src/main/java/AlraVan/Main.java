/*
 * Plugin entry point. It keeps the static instance that other classes use to reach the
 * configuration, and it rebuilds the configuration and magnet handler on enable and on reload.
 */
package AlraVan;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	private static Main instance;
	private Configuration configuration;
	private MagnetChestHandler magnetChestHandler;
	
	@Override
	public void onEnable() {
		// Set first, because Configuration and the handler call getInstance while they are built.
		instance = this;
		reload(false);
		Bukkit.getPluginManager().registerEvents(this.magnetChestHandler, this);
		getCommand("alravan").setExecutor(new Commands());
	} //onEnable
	
	@Override
	public void onDisable() {
	
	} //onDisable
	
	public static Main getInstance() {
		return instance;
	} // getInstance
	
	public Configuration getConfiguration() {
		return this.configuration;
	} //getConfiguration
	
	public void reload(boolean reload) {
		if(this.magnetChestHandler != null) {
			// Stops the old timer so that only one magnet task runs.
			this.magnetChestHandler.getTask().cancel();
		} //if
		// Built before the handler, whose task reads MagnetRadius through getConfiguration when it
		// is constructed.
		this.configuration = new Configuration(reload);
		this.magnetChestHandler = new MagnetChestHandler();
	} //reload
}
