package de.brivazo.tigerlove.data;

import de.brivazo.tigerlove.TigerLove;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Asks the address in config.updateUrl for the newest published version, as plain text. An empty
 * address checks nothing, and an unreachable one counts as no update.
 */
public class CheckVersion {
	
	private TigerLove plugin;
	private boolean latestVersion;
	
	public CheckVersion(TigerLove plugin) {
		this.plugin = plugin;
		checkVersion();
	}
	
	/**
	 * config.yml is read from disk here, since reload calls this before the config is reread.
	 */
	public void checkVersion() {
		this.latestVersion = false;
		String url = YamlConfiguration.loadConfiguration(new File("plugins/TigerLove/config.yml")).getString("config.updateUrl");
		if (url == null || url.isEmpty())
			return;
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(new URL(url).openStream()));
			String version = br.readLine();
			br.close();
			this.latestVersion = version != null && !version.trim().equals(plugin.getDescription().getVersion());
		} catch (IOException e) {
			System.out.println("[" + plugin.getName() + "] could not check for updates (" + url + ")");
		}
	}
	
	/**
	 * True when the published version differs from the running one.
	 */
	public boolean getLatestVersion() {
		return this.latestVersion;
	}
	
}
