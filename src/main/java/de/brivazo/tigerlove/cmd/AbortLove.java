/*
 * Handles the abortlove command, which stops a player's timed hearts and dragons. Also supplies
 * the random end message that MyHearts sends when an effect runs out. End messages come from
 * setEndMessage, with a built-in fallback if none were ever set.
 */
package de.brivazo.tigerlove.cmd;

import de.brivazo.tigerlove.TigerLove;
import de.brivazo.tigerlove.data.MyPermission;
import de.brivazo.tigerlove.data.MyString;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AbortLove implements CommandExecutor {

    private TigerLove plugin;
    private List<String> messages;

    public AbortLove(TigerLove plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label,
                             String[] args) {

        // With no argument the sender is the target. One argument needs the admin or other-player
        // permission unless it names the sender. The method always returns true, so Bukkit never
        // prints the command usage.
        if (args.length == 0) {
            abortLove(cs, cs.getName());
        } else if (args.length == 1
                && (cs.hasPermission(MyPermission.P_ADMIN.get())
                    || cs.hasPermission(MyPermission.P_ABORTLOVE_OTHER.get())
                    || cs.getName().equalsIgnoreCase(args[0]))) {
            abortLove(cs, args[0]);
        } else {
            cs.sendMessage(MyString.ABORTLOVE_HELP.getColored());
        }

        return true;
    }

    private void abortLove(CommandSender cs, String name) {
        // Hearts and dragons are kept under the exact name of an online player.
        Player p = this.plugin.getLove().findPlayer(name);
        // An offline or unknown target keeps the name as typed, so it only matches entries stored
        // under that exact spelling.
        if (p != null)
            name = p.getName();
        boolean killLove = this.plugin.getMyHearts().killLove(name);
        boolean killDragon = this.plugin.getChineseDragon().endThreads(name);

        if (killLove || killDragon) {
            // The sender is told only when someone else's effects were ended.
            if (!(cs.getName().equalsIgnoreCase(name))) {
                cs.sendMessage(MyString.ABORTLOVE_SUCCESS.getColored().replace("-player-", name));
            }
        } else {
            cs.sendMessage(MyString.ABORTLOVE_ERROR.getColored());
        }
    }

    public void endLoveMessage(Player p) {
        if (this.messages == null) {
            this.messages = new ArrayList<String>();
            this.messages.add("&7*papers are flying around*\nI can't find the message");
        }
        // Picks a random message and puts the player's name in place of p1.
        p.sendMessage(MyString.color(this.messages
                .get((int) (Math.random() * this.messages.size()))).replace(
                "p1", p.getName()));
    }

    public void setEndMessage(List<String> messages) {
        this.messages = messages;
        // Null or empty input becomes a single default line, so the random pick always has an
        // entry.
        if (this.messages == null || this.messages.isEmpty()) {
            this.messages = new ArrayList<String>();
            this.messages.add("&7love passes...");
        }
    }

}
