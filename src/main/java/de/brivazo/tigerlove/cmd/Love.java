/*
 * Handles the love command, and also like by its label. It parses names and options, checks the
 * cooldown and permissions, then shows hearts on the named online players and broadcasts a
 * templated message. Hearts come either as an instant burst capped by maxHearts or, with a
 * positive duration, as a timed effect started through MyHearts. Messages come from three template
 * lists filled by setValues and are picked by index modulo the list size or at random, with p1 and
 * p2 replaced by names. Each successful use by a player records its time for the cooldown.
 */
package de.brivazo.tigerlove.cmd;

import de.brivazo.tigerlove.TigerLove;
import de.brivazo.tigerlove.data.MyPermission;
import de.brivazo.tigerlove.data.MyString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Love implements CommandExecutor {

	private TigerLove plugin;
	private int maxHearts;
	/**
	 * Milliseconds between uses; the default of 3600000 is one hour.
	 */
	private long cooldown;
	/**
	 * Maps a player UUID string to the time of that player's last successful use.
	 */
	private HashMap<String, Long> sender;
	private List<String> loves;
	private List<String> likes;
	private List<String> selves;

	public Love(TigerLove plugin) {
		this.maxHearts = 100;
		this.cooldown = 3600000L;
		this.sender = new HashMap<String, Long>();
		this.plugin = plugin;
	}

	public int getMaxHearts() {
		return this.maxHearts;
	}

	public long getCooldown() {
		return this.cooldown;
	}

	public void setValues(int maxHearts, long cooldown) {
		if (maxHearts > 0)
			this.maxHearts = maxHearts;
		// Zero is accepted and turns the cooldown off, because canLove applies it only when it is
		// positive.
		if (cooldown >= 0)
			this.cooldown = cooldown;
	}

	public void setValues(List<String> loves, List<String> likes,
			List<String> selves) {
		setLoves(loves);
		setLikes(likes);
		setSelves(selves);
	}

	private void setLoves(List<String> loves) {
		this.loves = loves;
		// An empty list becomes a single empty template, so indexing by modulo or at random never
		// meets a size of zero; setLikes and setSelves do the same.
		if (this.loves == null || this.loves.isEmpty()) {
			this.loves = new ArrayList<String>();
			this.loves.add("");
		}
	}

	private void setLikes(List<String> likes) {
		this.likes = likes;
		if (this.likes == null || this.likes.isEmpty()) {
			this.likes = new ArrayList<String>();
			this.likes.add("");
		}
	}

	private void setSelves(List<String> selves) {
		this.selves = selves;
		if (this.selves == null || this.selves.isEmpty()) {
			this.selves = new ArrayList<String>();
			this.selves.add("");
		}
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		if (canLove(cs)) {
			getParameter(cs, label, args);
		}
		return true;
	}

	private boolean canLove(CommandSender cs) {
		// Admins, holders of the love permission and non-player senders skip the cooldown. For
		// example, after a use at time T with the default cooldown, the player is refused until T
		// + 3600000, and the refusal sends no message.
		if (this.cooldown > 0 && !cs.hasPermission(MyPermission.P_ADMIN.get())
				&& !cs.hasPermission(MyPermission.P_LOVE.get())) {
			if (cs instanceof Player) {
				String uuid = ((Player) cs).getUniqueId().toString();
				if (this.sender.containsKey(uuid)) {
					if (System.currentTimeMillis() < this.sender.get(uuid)
							+ this.cooldown) {
						return false;
					}
				}
			}
		}
		return true;
	}

	private void getParameter(CommandSender cs, String label, String[] args) {
		String n1 = null;
		String n2 = null;

		// Defaults: a duration of 0 means an instant burst, strength is 10, and a message of -1
		// means a random template.
		int duration = 0;
		int strength = 10;
		int message = -1;

		boolean silent = false;

		boolean d = false;
		boolean s = false;
		boolean m = false;
		boolean q = false;

		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
			// Shorthand for -t 666. It shares the d flag with -t, so giving both is reported as a
			// duplicate.
			case "ganzlange":
				if (d) {
					cs.sendMessage(MyString.LOVE_PARAMETER_TIME_DOUBLE
							.getColored());
					return;
				}
				duration = 666;
				d = true;
				break;
			// Same as -q, sharing the q flag with it.
			case "ganzleise":
				if (q) {
					cs.sendMessage(MyString.LOVE_PARAMETER_SILENT_DOUBLE
							.getColored());
					return;
				}
				silent = true;
				q = true;
				break;
			// Shorthand for -s 666, sharing the s flag with -s.
			case "ganzviele":
				if (s) {
					cs.sendMessage(MyString.LOVE_PARAMETER_STRENGTH_DOUBLE
							.getColored());
					return;
				}
				strength = 666;
				s = true;
				break;
			case "-m":
				if (m) {
					cs.sendMessage(MyString.LOVE_PARAMETER_MESSAGE_DOUBLE
							.getColored());
					return;
				}
				// -m consumes the next arg. When it is missing, the out-of-bound message is sent
				// and parsing stops, as for -t and -s.
				i++;
				if (i < args.length) {
					try {
						message = Integer.parseInt(args[i]);
						m = true;
					} catch (NumberFormatException ex) {
						cs.sendMessage(MyString.LOVE_PARAMETER_MESSAGE_NUMBER
								.getColored());
						return;
					}
				} else {
					cs.sendMessage(MyString.LOVE_PARAMETER_MESSAGE_OUTOFBOUND
							.getColored());
					return;
				}
				break;
			case "-t":
				if (d) {
					cs.sendMessage(MyString.LOVE_PARAMETER_TIME_DOUBLE
							.getColored());
					return;
				}
				i++;
				if (i < args.length) {
					try {
						duration = Integer.parseInt(args[i]);
						d = true;
					} catch (NumberFormatException ex) {
						cs.sendMessage(MyString.LOVE_PARAMETER_TIME_NUMBER
								.getColored());
						return;
					}
				} else {
					cs.sendMessage(MyString.LOVE_PARAMETER_TIME_OUTOFBOUND
							.getColored());
					return;
				}
				break;
			case "-s":
				if (s) {
					cs.sendMessage(MyString.LOVE_PARAMETER_STRENGTH_DOUBLE
							.getColored());
					return;
				}
				i++;
				if (i < args.length) {
					try {
						strength = Integer.parseInt(args[i]);
						s = true;
					} catch (NumberFormatException ex) {
						cs.sendMessage(MyString.LOVE_PARAMETER_STRENGTH_NUMBER
								.getColored());
						return;
					}
				} else {
					cs.sendMessage(MyString.LOVE_PARAMETER_STRENGTH_OUTOFBOUND
							.getColored());
					return;
				}
				break;
			case "-q":
				if (q) {
					cs.sendMessage(MyString.LOVE_PARAMETER_SILENT_DOUBLE
							.getColored());
					return;
				}
				silent = true;
				q = true;
				break;
			default:
				// kommt noch der Spielername
				String name = args[i];
				// The first two free words become n1 and n2. A later word is allowed only when it
				// repeats one of them, ignoring case, so Alice Bob alice passes but Alice Bob
				// Carol stops parsing.
				if (n1 == null) {
					// jau, n1!
					n1 = name;
				} else if (n2 == null) {
					// jau, n2!
					n2 = name;
				} else if (!n1.equalsIgnoreCase(name)
						&& !n2.equalsIgnoreCase(name)) {
					// laut Parameter steht zu viel da :D
					cs.sendMessage(MyString.LOVE_PARAMETER_PLAYER_DOUBLE
							.getColored());
					return;
				}
			}
		}

		// The timestamp is saved only after the permission check passes, so a rejected or
		// malformed use never starts the cooldown.
		if (legalParams(cs, n1, n2)) {
			sendHearts(findPlayer(n1), duration, strength);
			sendHearts(findPlayer(n2), duration, strength);
			// The message is broadcast even when a named player is offline, because it uses the
			// names as typed.
			sendMessage(silent, label, message, cs, n1, n2);
			if (cs instanceof Player) {
				this.sender.put(((Player) cs).getUniqueId().toString(),
						System.currentTimeMillis());
			}
		}
	}

	/**
	 * Matches an online player by name or by UUID string, ignoring case, and returns the first
	 * match or null.
	 */
	public Player findPlayer(String args) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getName().equalsIgnoreCase(args))
				return p;
			if (p.getUniqueId().toString().equalsIgnoreCase(args))
				return p;
		}
		return null;
	}

	private boolean legalParams(CommandSender cs, final String n1,
			final String n2) {
		// A call with no name at all is rejected. Otherwise the admin or every-player permission
		// allows any pair; without it, only a single name or a pair whose first name is the sender
		// is allowed. For example, Alice may run Bob or Alice Carol, but not Bob Carol.
		if (n1 != null || n2 != null) {
			if (cs.hasPermission(MyPermission.P_ADMIN.get())
					|| cs.hasPermission(MyPermission.P_LOVE_EVERY.get())) {
				return true;
			}
			if (n1 == null || n1.equalsIgnoreCase(cs.getName())) {
				return true;
			}
			if (n1 != null && n2 == null) {
				return true;
			}
		}
		return false;
	}

	private void sendHearts(Player p, int duration, int strength) {
		if (p != null && p.isOnline()) {
			// A positive duration starts a timed effect, and MyHearts caps the strength with its
			// own maximum. Otherwise hearts appear as one burst: ganzviele asks for 666, and with
			// maxHearts 100 that burst is 100 particles.
			if (duration > 0)
				this.plugin.getMyHearts().startLove(p, duration, strength);
			else
				this.plugin.getMyHearts().Hearts(p.getLocation(),
						Math.min(strength, this.maxHearts));
		}
	}

	private void sendMessage(boolean silent, String label, int message,
			CommandSender cs, String n1, String n2) {
		// liebe Nachricht senden?
		if (!silent) {
			// With one name, the sender becomes p1 and that name becomes p2, so Alice running love
			// Bob broadcasts Alice and Bob.
			if (n1 != null && n2 == null) {
				n2 = n1;
				n1 = cs.getName();
			}
			// Names that are equal ignoring case, including a sender naming themself, use the
			// selves list with p1 only. Otherwise the label decides: like uses likes, and any
			// other label uses loves.
			if (n1.equalsIgnoreCase(n2)) {
				// liebt sich selbst
				if (message >= 0) {
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes(
							'&', this.selves.get(message % this.selves.size()))
							.replace("p1", n1));
				} else {
					Bukkit.broadcastMessage(ChatColor
							.translateAlternateColorCodes(
									'&',
									this.selves
											.get((int) (Math.random() * this.selves
													.size())).replace("p1", n1)));
				}
			} else if (label.equalsIgnoreCase("like")) {
				// mag sich
				if (message >= 0) {
					Bukkit.broadcastMessage(ChatColor
							.translateAlternateColorCodes(
									'&',
									this.likes.get(message % this.likes.size()))
											.replace("p1", n1).replace("p2", n2));
				} else {
					Bukkit.broadcastMessage(ChatColor
							.translateAlternateColorCodes(
									'&',
									this.likes
											.get((int) (Math.random() * this.likes
													.size()))
											.replace("p1", n1).replace("p2", n2)));
				}
			} else {
				// liebt sich
				if (message >= 0) {
					Bukkit.broadcastMessage(ChatColor
							.translateAlternateColorCodes(
									'&',
									this.loves.get(message % this.loves.size()))
											.replace("p1", n1).replace("p2", n2));
				} else {
					Bukkit.broadcastMessage(ChatColor
							.translateAlternateColorCodes(
									'&',
									this.loves.get(
											(int) (Math.random() * this.loves
													.size()))
											.replace("p1", n1).replace("p2", n2)));
				}
			}
		}
	}

}
