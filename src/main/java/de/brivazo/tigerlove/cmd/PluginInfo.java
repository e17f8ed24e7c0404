/*
 * Answers the plugin's main command by sending chat lines built from MyString templates whose
 * placeholders, such as -player- or -version-, are filled in. One argument picks a subcommand by
 * its lowercased name, two arguments let an admin look up another player, and any other count gets
 * a one-line usage hint. Each guarded subcommand passes if the sender has the admin node or that
 * subcommand's own node. Values shown come from the plugin instance given at construction: love
 * settings, heart and dragon state, the version check and reload.
 */
package de.brivazo.tigerlove.cmd;

import de.brivazo.tigerlove.TigerLove;
import de.brivazo.tigerlove.data.MyPermission;
import de.brivazo.tigerlove.data.MyString;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PluginInfo implements CommandExecutor {
	
	private TigerLove plugin;
	
	public PluginInfo(TigerLove plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Always returns true, so Bukkit never prints the command's usage text. With two arguments the
	 * first word is ignored, so "/tigerlove x Steve" still shows Steve, and a sender without admin
	 * gets only the usage hint. The "player" subcommand looks up the sender's own name.
	 */
	public boolean onCommand(final CommandSender cs, Command cmd, String label, String[] args) {
		if (args.length == 1) {
			switch (args[0].toLowerCase()) {
			case "info":
				sendInfo(cs);
				break;
			case "reload":
				sendReload(cs);
				break;
			case "params":
				sendParams(cs);
				break;
			case "player":
				sendInLove(cs, cs.getName());
				break;
			default:
				sendCMD(cs);
				break;
			}
		} else if (args.length == 2 && cs.hasPermission(MyPermission.P_ADMIN.get())) {
			sendInLove(cs, args[1]);
		} else {
			cs.sendMessage(MyString.COMMAND_HELP.getColored());
		}
		
		return true;
	}
	
	/**
	 * The name of an online player, typed in any case or as a UUID, becomes that player's exact
	 * name; any other name is used as typed.
	 */
	private void sendInLove(CommandSender cs, String name) {
		Player p = plugin.getLove().findPlayer(name);
		if (p != null)
			name = p.getName();
		cs.sendMessage(MyString.COMMAND_PLAYER_HEAD.getColored().replace("-player-", name));
		// Both lookups take the name resolved above, so an online player is queried under the
		// exact name, not the typed one.
		cs.sendMessage(MyString.COMMAND_PLAYER_LOVE.getColored().replace("-boolean-", parseBoolean(plugin.getMyHearts().inLove(name))));
		cs.sendMessage(MyString.COMMAND_PLAYER_DRAGON.getColored().replace("-boolean-", parseBoolean(plugin.getChineseDragon().isDragon(name))));
	}
	
	/**
	 * True is shown in yellow (&e) and false in red (&c), translated to real colour codes before
	 * it is put into the message.
	 */
	private String parseBoolean(boolean value) {
		if (value)
			return MyString.color("&e" +Boolean.toString(value));
		else
			return MyString.color("&c" +Boolean.toString(value));
	}
	
	/**
	 * The first four lines go to every sender, while each later line appears only if the sender
	 * holds admin or that command's own permission.
	 */
	private void sendCMD(CommandSender cs) {
		cs.sendMessage(MyString.COMMAND_CMD_HEAD.getColored());
		cs.sendMessage(MyString.COMMAND_CMD_LOVE.getColored());
		cs.sendMessage(MyString.COMMAND_CMD_ABORTLOVE.getColored());
		cs.sendMessage(MyString.COMMAND_CMD_PLAYER.getColored());
		if (cs.hasPermission(MyPermission.P_ADMIN.get()) || cs.hasPermission(MyPermission.P_CHINESEDRAGON.get()))
			cs.sendMessage(MyString.COMMAND_CMD_CHINESEDRAGON.getColored());
		if (cs.hasPermission(MyPermission.P_ADMIN.get()) || cs.hasPermission(MyPermission.P_INFO.get()))
			cs.sendMessage(MyString.COMMAND_CMD_INFO.getColored());
		if (cs.hasPermission(MyPermission.P_ADMIN.get()) || cs.hasPermission(MyPermission.P_RELOAD.get()))
			cs.sendMessage(MyString.COMMAND_CMD_RELOAD.getColored());
		if (cs.hasPermission(MyPermission.P_ADMIN.get()) || cs.hasPermission(MyPermission.P_PARAMETER.get()))
			cs.sendMessage(MyString.COMMAND_CMD_PARAMS.getColored());
	}
	
	private void sendInfo(CommandSender cs) {
		if (!(cs.hasPermission(MyPermission.P_ADMIN.get()) || cs.hasPermission(MyPermission.P_INFO.get())))
			cs.sendMessage(MyString.NOPERMISSION.getColored());
		else {
			cs.sendMessage(MyString.COMMAND_INFO_HEAD.getColored());
			cs.sendMessage(MyString.COMMAND_INFO_VERSION.getColored().replace("-version-", plugin.getDescription().getVersion()));
			// The "new version" line appears only when the version check's getLatestVersion
			// returns true.
			if (plugin.getCheckVersion().getLatestVersion())
				cs.sendMessage(MyString.COMMAND_INFO_LATESTVERSION.getColored());
			cs.sendMessage(MyString.COMMAND_INFO_COOLDOWN.getColored().replace("-cooldown-", parseTime(plugin.getLove().getCooldown())));
			cs.sendMessage(MyString.COMMAND_INFO_MAXSTRENGHT.getColored().replace("-strength-", Integer.toString(plugin.getLove().getMaxHearts())));
			cs.sendMessage(MyString.COMMAND_INFO_MAXDRAGON.getColored().replace("-strength-", Integer.toString(plugin.getChineseDragon().getMaxValue())));
		}
	}
	
	// formats milliseconds as "Xh Ym Zs"
	private String parseTime(long time) {
		try {
			String text = "";
			text = text + time / 3600000 + "h ";
			time = time % 3600000;
			text = text + time / 60000 + "m ";
			time = time % 60000;
			text = text + time / 1000 + "s";
			
			return text;
		} catch (Exception e) {
			return Long.toString(time);
		}
		
	}
	
	private void sendParams(CommandSender cs) {
		if (!(cs.hasPermission(MyPermission.P_ADMIN.get()) || cs.hasPermission(MyPermission.P_PARAMETER.get())))
			cs.sendMessage(MyString.NOPERMISSION.getColored());
		else {
			cs.sendMessage(MyString.COMMAND_PARAMS_HEAD.getColored());
			cs.sendMessage(MyString.COMMAND_PARAMS_BODY.getColored());
		}
	}
	
	private void sendReload(CommandSender cs) {
		if (!(cs.hasPermission(MyPermission.P_ADMIN.get()) || cs.hasPermission(MyPermission.P_RELOAD.get())))
			cs.sendMessage(MyString.NOPERMISSION.getColored());
		else {
			// Which message is sent depends only on the boolean that reload returns.
			if (plugin.reload())
				cs.sendMessage(MyString.COMMAND_RELOAD_SUCCESS.getColored());
			else
				cs.sendMessage(MyString.COMMAND_RELOAD_ERROR.getColored());
		}
	}
	
}
