/*
 * Plugin entry point that builds the shared components, registers them as command executors and a
 * join listener, and exposes them through getters so the commands can reach each other. onEnable
 * creates and checks the config first, then constructs the components, and loads the config only
 * after that. reload repeats the version check and the config steps without rebuilding any
 * component, so the maps of running effects are kept.
 */
package de.brivazo.tigerlove;

import de.brivazo.tigerlove.cmd.AbortLove;
import de.brivazo.tigerlove.cmd.ChineseDragon;
import de.brivazo.tigerlove.cmd.Love;
import de.brivazo.tigerlove.cmd.PluginInfo;
import de.brivazo.tigerlove.data.CheckVersion;
import de.brivazo.tigerlove.listener.JoinListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class TigerLove extends JavaPlugin {

    private Config config;
    private MyHearts myHearts;
    private CheckVersion checkVersion;
    private ChineseDragon chineseDragon;
    private PluginInfo pluginInfo;
    private AbortLove abortLove;
    private Love love;
    private JoinListener joinListener;

    @Override
    public void onEnable() {

        this.checkVersion = new CheckVersion(this);

        this.config = new Config(this);
        this.config.create();
        this.config.check();

        this.myHearts = new MyHearts(this);
        this.abortLove = new AbortLove(this);
        this.chineseDragon = new ChineseDragon(this);
        this.pluginInfo = new PluginInfo(this);
        this.love = new Love(this);
        this.joinListener = new JoinListener(this);

        Bukkit.getPluginManager().registerEvents(this.joinListener, this);

        // Runs only after every component has been constructed.
        config.load();

        // getCommand returns null for a name missing from the plugin description, so these names
        // must match it.
        getCommand("chinesedragon").setExecutor(this.chineseDragon);
        getCommand("tigerlove").setExecutor(this.pluginInfo);
        getCommand("abortlove").setExecutor(this.abortLove);
        getCommand("love").setExecutor(this.love);

    }

    @Override
    public void onDisable() {
         System.out.println("[" + getName() + "]: all love must end");
    }

    public boolean reload() {
        this.checkVersion.checkVersion();
        this.config.create();
        this.config.check();
        this.config.load();
        return true;
    }

    /*
     * getters
     */

    public CheckVersion getCheckVersion() {
        return checkVersion;
    }
    
    public MyHearts getMyHearts() {
        return myHearts;
    }
    
    public ChineseDragon getChineseDragon() {
        return chineseDragon;
    }
    
    public AbortLove getAbortLove() {
        return abortLove;
    }
    
    public Love getLove() {
        return love;
    }

}
