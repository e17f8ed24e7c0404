/*
 * Creates, validates and loads the plugin's files under plugins/TigerLove: config.yml through the
 * plugin's own config API, love.yml holding four message lists, and README.txt. create() adds
 * defaults for any missing keys and writes the README if it is absent. check() clamps out-of-range
 * config numbers and rewrites the README when its version line differs from the running plugin
 * version. load() reads everything back and hands the values to the love, hearts, dragon and
 * abort-love objects it gets from the plugin. Each of the three public entry points reloads
 * config.yml from disk before reading it. The four string arrays at the end are only the defaults
 * seeded into love.yml.
 */
package de.brivazo.tigerlove;

import de.brivazo.tigerlove.data.MyString;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	private TigerLove plugin;

	public Config(TigerLove plugin) {
		this.plugin = plugin;
	}

	/**
	 * Can run on every start, since each step only adds missing keys or a missing file and leaves
	 * existing values alone.
	 */
	public void create() {
		createConfig();
		createLove();
		createReadMe();
	}

	private void createConfig() {
		// Reloading first means the defaults are merged into the current disk contents and not
		// into an earlier in-memory copy.
		plugin.reloadConfig();
		FileConfiguration cfg = plugin.getConfig();
		String config = "config.";
		// The default is in milliseconds: 3600000 = 60 * 60 * 1000, one hour. The same key also
		// accepts h/m/s/ms text, which getCooldown parses.
		cfg.addDefault(config + "Cooldown", 3600000);
		cfg.addDefault(config + "maxValue", 100);
		cfg.addDefault(config + "maxDragon", 25);
		cfg.addDefault(config + "updateUrl", "");

		// Each lang default is the text the constant holds at this moment, stored under the nested
		// path getLangPath builds.
		for (MyString myString : MyString.values()) {
			cfg.addDefault(getLangPath(myString), myString.get());
		}
		// With copyDefaults on, the save writes every default whose key is absent from the file,
		// while keys already present keep the user's value.
		cfg.options().copyDefaults(true);
		cfg.options().header("TigerLove\nPlease read README.txt");
		plugin.saveConfig();
	}

	/**
	 * Underscores in the enum name become path separators, so a constant X_Y is stored and read as
	 * nested "lang.X.Y".
	 */
	private String getLangPath(MyString myString) {
		return "lang." + myString.toString().replace("_", ".");
	}

	private void createLove() {
		// setup love
		File file = new File("plugins/TigerLove/love.yml");
		// loadConfiguration yields an empty configuration when love.yml does not exist yet, so a
		// first run seeds all four lists.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Defaults are registered only for absent keys. With copyDefaults below, an existing list
		// is written back unchanged, even if it has been edited or emptied.
		if (!cfg.contains("Passes")) {
			cfg.addDefault("Passes", passes);
		}
		if (!cfg.contains("Single")) {
			cfg.addDefault("Single", single);
		}
		if (!cfg.contains("Loves")) {
			cfg.addDefault("Loves", loves);
		}
		if (!cfg.contains("Likes")) {
			cfg.addDefault("Likes", likes);
		}

		cfg.options().copyDefaults(true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			System.out.println("[" + plugin.getName() + "] could not save or load love (" + file + ")");
			e.printStackTrace();
		}
	}

	private void createReadMe() {
		File file = new File("plugins/TigerLove/README.txt");
		// The README is written only when absent. checkReadMe deletes a stale one and calls this
		// method so it is written again.
		if (!file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				BufferedWriter bw = new BufferedWriter(fw);

				bw.write("TigerLove" + "\n" + "\n");
				// checkReadMe later looks for this "Version <version>" line, so its form must stay
				// as it is.
				bw.write("Version " + plugin.getDescription().getVersion() + "\n" + "\n");
				bw.write("History:\n\t- Beta tested on\u00A0http://www.beta-server.example/\n"
						+ "\t- 1.0" + "\n" + "\t- 1.1" + "\n" + "\t\t- added update checker" + "\n"
						+ "\t\t- changed cooldown format at '/tigerlove info' from 'miliseconds' to 'hour minute second'"
						+ "\n" + "\t\t- fixed some spelling" + "\n" + "\t\t- fixed config error" + "\n"
						+ "\t\t- fixed permission error" + "\n" + "\t- 1.1.1" + "\n"
						+ "\t\t- added cooldown parameter to config" + "\n" + "\t\t- added config check" + "\n"
						+ "\t\t- added README update" + "\n" + "\t\t- fixed checkupdate" + "\n"
						+ "\t\t- fixed permission error" + "\n" + "\n");
				bw.write("TigerLove is a Plugin that let you and you players share Love across your Server (who wouldn\u2018t want that?). The origin of this Plugin is of course Valentine's day. It was purely created for that purpose but it was loved by the players more than anticipated and for that reason I made a full fledged Plugin out of it and now I'm sharing it with everyone who believes that Love is in the Air! ;)"
						+ "\n" + "\n");
				bw.write("If you ever asked: \u201Ewhat is love?\u201C"
						+ " this Plugin will have the answer. It supports not only love but friendly likes as well, even people who only got them self can just show that."
						+ "\n" + "\n");
				bw.write("All sentences that could appear in-game are editable, so you can just translate the sentences to your language or add as much as you want!"
						+ "\n" + "\n");

				bw.write("Hearts will appear randomly in a radius of 0.5 blocks around the targeted player." + "\n"
						+ "\n");
				bw.write(
						" I created this Plugin to have fun and share love on valentin's, therefore i would"
								+ " prefer if you don't use this Plugin for neative purposes like hate-speak, thanks"
								+ "\n" + "\n");

				bw.write("\n" + "Commands" + "\n" + "\n");
				bw.write("\t/like - if player use it correctly a broadcast will be send and player etc. Hearts around him"
						+ "\n" + "\n");
				bw.write("\t/love - the same like /like but other broadcasts" + "\n" + "\n");
				bw.write("\t/chinesedragon - For fun, if you ever wanted a huge amount of Hearts following you" + "\n"
						+ "\n");
				bw.write("\tlike and love are almost the same. The only difference are the messages that will be send."
						+ "\n" + "\n");
				bw.write("\t/abortlove [name] - stops the Hearts flowing around a player. Is always possible for himself."
						+ "\n" + "\n");
				bw.write("\t/tigerlove [commands / player / reload / params / info]" + "\n");
				bw.write("\t\tcommands - shows all commands that are useable for a player" + "\n");
				bw.write("\t\tplayer [name] - shows if a player has Hearts around him" + "\n");
				bw.write("\t\treload - reloads config and messages" + "\n");
				bw.write("\t\tparams - please don\u2018t use it."
						+ " Shows all hidden possible parameter for /love and /like" + "\n");
				bw.write("\t\tinfo - shows plugin information, like version and config" + "\n" + "\n");
				bw.write("\n" + "Permissions" + "\n" + "\n");
				bw.write("\ttigerlove.admin\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0 - contains all permissions\n");
				bw.write("\ttigerlove.abortlove.other - need to abortlove for other player" + "\n");
				bw.write("\ttigerlove.chinesedragon   - need to perform the /chinesedragon command"
						+ "\n");
				bw.write(
						"\ttigerlove.love.every \u00A0 \u00A0 \u00A0- need to perform all features of /love and /like"
								+ "\n");
				bw.write("\ttigerlove.love\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0- you don\u2018t want a cool-down \u2013 use this\n");
				bw.write("\ttigerlove.info \u00A0 \u00A0 \u00A0 \u00A0 \u00A0 \u00A0- need for plugin info\n");
				bw.write("\ttigerlove.reload \u00A0 \u00A0 \u00A0 \u00A0 \u00A0- need to reload plugin\n");
				bw.write("\ttigerlove.parameter \u00A0 \u00A0 \u00A0- need to see all parameter for /love and /like\n");
				bw.write("\n" + "\n" + "Config" + "\n" + "\n");
				bw.write("\t- Cooldown" + "\n" + "\n");
				bw.write("\t\t- Time until Player can use /love or /like again" + "\n");
				bw.write("\t\t- Parameter:" + "\n");
				bw.write("\t\t\t- 3661000 equals 1h 1m 1s or 1h1m1s or 1 h 1 m 1 s" + "\n");
				bw.write("\t\t\t- if h/m/s is used twice or more often it will be added" + "\n");
				bw.write("\n" + "\t- maxValue" + "\n" + "\n");
				bw.write("\t\t- Parameter for how often a Heart will apear - smaler value less subdivision" + "\n"
						+ "\n");
				bw.write("\t- maxDragon" + "\n" + "\n");
				bw.write("\t\t- Parameter for max stackable dragon-command" + "\n" + "\n");
				bw.write("Thanks to @sampleartist for the discription and the graphics, if you like his work give him some feedback");

				// Closing the BufferedWriter flushes the buffered text and closes fw beneath it.
				bw.close();
				fw.close();
			} catch (IOException e) {
				System.out
						.println("[" + plugin.getName() + "] could not save or load love (" + file + ")");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Corrects config.yml on disk and refreshes the README. It does not push any values into the
	 * plugin objects; load() does that.
	 */
	public void check() {
		checkConfig();
		checkReadMe();
	}

	private void checkConfig() {
		plugin.reloadConfig();
		FileConfiguration cfg = plugin.getConfig();
		String config = "config.";
		// Cooldown is parsed the same way load() parses it, so text such as "1h" passes. Only a
		// negative result is replaced by 0, which can come from a plain signed number such as
		// "-5". A valid value is left in its original written form.
		long cooldown = getCooldown(cfg.getString(config + "Cooldown"));
		if (cooldown < 0) {
			cfg.set(config + "Cooldown", 0);
			System.out.println("[" + plugin.getName() + "] Config-Error: Set Cooldown from '" + cooldown + "' to '0'");
		}

		int maxValue = cfg.getInt(config + "maxValue");
		// A maxValue or maxDragon below 1 is raised to 1. Larger values are left untouched.
		if (maxValue < 1) {
			cfg.set(config + "maxValue", 1);
			System.out.println("[" + plugin.getName() + "] Config-Error: Set maxValue from '" + maxValue + "' to '1'");
		}

		int maxDragon = cfg.getInt(config + "maxDragon");
		if (maxDragon < 1) {
			cfg.set(config + "maxDragon", 1);
			System.out.println("[" + plugin.getName() + "] Config-Error: Set maxDragon from '" + maxDragon + "' to '1'");
		}

		cfg.options().copyDefaults(true);
		cfg.options().header("TigerLove\nPlease read README.txt");
		// Writes the clamped values back to config.yml with the same header that create() uses.
		plugin.saveConfig();
	}

	/**
	 * Returns milliseconds. After spaces are removed and the text is lowercased, a plain number is
	 * used as it is. Otherwise every h, m, s and ms group is summed, and a unit with no digits
	 * before it counts as 0. Example: "1h 1m 1s" becomes "1h1m1s", giving 3600000 + 60000 + 1000 =
	 * 3661000. Repeated units add up, so "1h1h" is 7200000. Text with no unit at all gives 0.
	 */
	private long getCooldown(String args) {
		args = args.replaceAll(" ", "").toLowerCase();
		long cooldown = 0;

		try {
			cooldown = Long.parseLong(args);
		} catch (NumberFormatException e) {
			/*
			 * pattern: [0-9]*[hms]
			 */
			Pattern hour = Pattern.compile("[0-9]*h");
			// The lookahead keeps the m of "ms" from counting as minutes, so "30ms" adds nothing
			// in this pass.
			Pattern minute = Pattern.compile("[0-9]*m(?!s)");
			// The class intersection leaves only s. In "500ms" the digits cannot reach this s, so
			// the match is a bare "s" that adds 0, and the ms pattern below adds the 500.
			Pattern second = Pattern.compile("[0-9]*[[^m]&&s]");
			Pattern millisecond = Pattern.compile("[0-9]*ms");
			Matcher matcher = hour.matcher(args);
			while (matcher.find()) {
				cooldown += getLong(matcher.group()) * 60 * 60 * 1000;
			}
			matcher = minute.matcher(args);
			while (matcher.find()) {
				cooldown += getLong(matcher.group()) * 60 * 1000;
			}
			matcher = second.matcher(args);
			while (matcher.find()) {
				cooldown += getLong(matcher.group()) * 1000;
			}
			matcher = millisecond.matcher(args);
			while (matcher.find()) {
				cooldown += getLong(matcher.group());
			}
		}
		return cooldown;
	}

	/**
	 * Takes the leading digits of a unit match, so "15m" gives 15. The pattern can match empty, so
	 * find always succeeds. An empty digit string, as in a bare "h", or digits too long for a long
	 * make parseLong throw, and 0 is returned.
	 */
	private Long getLong(String args) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher matcher = pattern.matcher(args);
		if (matcher.find()) {
			try {
				return Long.parseLong(matcher.group());
			} catch (NumberFormatException e) {
			}
		}
		return 0L;
	}

	/**
	 * Only the first line containing "version " is compared, case-insensitively, against "version
	 * <current>". A mismatch deletes the file and calls createReadMe, which writes it anew because
	 * the file no longer exists. A README without such a line is kept as it is.
	 */
	private void checkReadMe() {
		File file = new File("plugins/TigerLove/README.txt");
		if (file.exists()) {
			try {
				FileReader fr = new FileReader(file);
				BufferedReader br = new BufferedReader(fr);
				String line = null;
				while ((line = br.readLine()) != null) {
					if (line.toLowerCase().contains("version ")) {
						if (!line.equalsIgnoreCase("version " + plugin.getDescription().getVersion())) {
							// Both readers are closed before the delete, so the file is no longer
							// held open when it is removed.
							br.close();
							fr.close();
							file.delete();
							createReadMe();
							return;
						}
						// A matching version line ends the search without reading the rest of the
						// file.
						break;
					}
				}
				br.close();
				fr.close();
			} catch (IOException e) {
				System.out
						.println("[" + plugin.getName() + "] could not save or load love (" + file + ")");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reads config.yml first, then love.yml. Both hand their values to the love object, through
	 * two different setValues overloads.
	 */
	public void load(){
		loadConfig();
		loadLove();
	}
	
	/**
	 * -1 marks a key missing from config.yml and is passed on unchanged. maxValue is used both for
	 * love and for the hearts. The lang texts are read back into MyString.
	 */
	private void loadConfig(){
		int maxValue = -1;
		int maxDragon = -1;
		long cooldown = -1;
		String config = "config.";
		plugin.reloadConfig();
		FileConfiguration cfg = plugin.getConfig();

		if (cfg.contains(config + "Cooldown")){
			// Goes through getCooldown, so text such as "1h30m" becomes 3600000 + 1800000 =
			// 5400000 milliseconds.
			cooldown = getCooldown(cfg.getString(config + "Cooldown"));
		}
		if (cfg.contains(config + "maxValue")){
			maxValue = cfg.getInt(config + "maxValue");
		}
		if (cfg.contains(config + "maxDragon")){
			maxDragon = cfg.getInt(config + "maxDragon");
		}
		// A lang text missing from config.yml keeps the text it has.
		for (MyString myString : MyString.values()) {
			if (cfg.contains(getLangPath(myString))){
				myString.set(cfg.getString(getLangPath(myString)));
			}
		}
		plugin.getLove().setValues(maxValue, cooldown);
		plugin.getMyHearts().setMaxValue(maxValue);
		plugin.getChineseDragon().setMaxValue(maxDragon);
	}
	
	/**
	 * Bukkit's getStringList returns an empty list for an absent key, so a missing section reaches
	 * the receivers as an empty list, not null. The Single lines become the third list for love,
	 * and the Passes lines go to the abort-love object as end messages.
	 */
	private void loadLove(){
		// get love
		File file = new File("plugins/TigerLove/love.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		List<String> loves = cfg.getStringList("Loves");
		List<String> likes = cfg.getStringList("Likes");
		List<String> selves = cfg.getStringList("Single");
		List<String> passes = cfg.getStringList("Passes");
		plugin.getLove().setValues(loves, likes, selves);
		plugin.getAbortLove().setEndMessage(passes);
	}

	/**
	 * The default "Passes" list for love.yml, which loadLove later hands to the abort-love object
	 * as end messages.
	 */
	private String[] passes = new String[] {
			"&7Liebe h\u00e4lt nicht ewig.",
			"&7Love WAS in the air.",
			"&7Sooo, vorerst hat sichs ausgeliebt...",
			"&7Deine Herzchen sind davon geflogen.",
			"&7Marmor, Stein und Eisen bricht, und deine Liebe auch...",
			"&7Wolke 7 wurde von der Sonne vertrieben.",
			"&7Die rosa Brille wurde durch eine Sonnenbrille ersetzt.",
			"&7Du hast vor lauter Herzen nichts mehr gesehen." };

	/**
	 * The default "Single" list. Each line uses only the p1 token.
	 */
	private String[] single = new String[] {
			// p1
			"&4p1&6 ist in sich selbst verknallt.",
			"&4p1&6 ist heute selbst verliebt.",
			"&4p1&6 hat f\u00fcr andere keine Liebe \u00fcbrig.",
			"&4p1&6 hat sich auf dem Markt einen Liebesapfel gekauft.",
			"&4p1&6 hat sich so lieb, beim n\u00e4chsten Einkauf gibt es eine *ich hab mich lieb*-Jacke.",
			"&4p1&6 mag sich grade seeeeehr gerne.",
			"&6Wenn &4p1&6 sich nicht selbst liebt, wen dann?",
			"&6Nicht mal ein k\u00fchles Bier hat &4p1&6 lieber als sich selbst.",
			"&4p1&6 h\u00e4lt sich f\u00fcr das Zentrum des Universums.",
			"&4p1&6 geht am liebsten allein ins Steakhouse.",
			"&4p1&6 wei\u00df gar nicht, wohin mit all der Liebe - ach doch: zu sich selbst!",
			"&4p1&6 heeft zichzelf lief." };

	/**
	 * The default "Loves" list. Its lines use both the p1 and p2 tokens, and some put p2 first.
	 */
	private String[] loves = new String[] { "&4p1&6 findet &4p2&6 zum Knutschen.",
			"&4p1&6 findet &4p2&6 unwiderstehlich.",
			"&4p1&6 findet &4p2&6 scharf.",
			"&4p1&6 findet &4p2&6 sch\u00e4rfer als Chili.",
			"&4p1&6 findet, dass es sich mit &4p2&6 am besten spielen l\u00e4sst.",
			"&4p1&6 findet &4p2&6 wertvoller als &bDiamant.",
			"&4p1&6 findet, dass &4p2&6 ziemlich gut bauen kann.",
			"&4p1&6 findet, dass &4p2&6 gut buddeln kann.",
			"&4p1&6 findet &4p2&6 s\u00fc\u00dfer als Honig.",
			"&4p1&6 hat Sehnsucht nach &4p2&6.",
			"&4p1&6 hat &4p2&6 die unsterbliche Liebe erkl\u00e4rt.",
			"&4p1&6 hat &4p2&6 auf Bavaria vermisst.",
			"&4p1&6 dr\u00fcckt &4p2&6 ein Bussi auf den Mund.",
			"&4p1&6 dr\u00fcckt &4p2&6 ganz lieb.",
			"&4p1&6 knuddelt &4p2&6 gnadenlos nieder.",
			"&4p1&6 w\u00fcrde jederzeit mit &4p2&6 in die Badewanne steigen.",
			"&4p1&6 w\u00fcrde gerne mit &4p2&6 ausgehen.",
			"&4p1&6 will &4p2&6 auf warme Gedanken bringen.",
			"&4p1&6 will mit &4p2&6 ins Kino gehen und Schultern z\u00e4hlen.",
			"&4p1&6 mag &4p2&6 sehr.",
			"&4p1&6 mag &4p2&6 sehr und zieht ehrf\u00fcrchtig den Hut.",
			"&4p1&6 k\u00f6nnte die ganze Welt umarmen, aber besonders &4p2&6.",
			"&4p1&6 kann &4p2&6 seeeehr gut leiden.",
			"&4p1&6 kann sich immer auf &4p2&6 verlassen.",
			"&4p1&6 kann sich bei &4p2&6 richtig fallen lassen.",
			"&4p1&6 kann sich vorstellen, mit &4p2&6 ein gro\u00dfes Haus zu bauen.",
			"&4p1&6 m\u00f6chte gerne mit &4p2&6 im Duett singen.",
			"&4p1&6 m\u00f6chte gerne mit &4p2&6 eine Wassermelone essen.",
			"&4p1&6 m\u00f6chte gerne mit &4p2&6 ein paar Karotten essen.",
			"&4p1&6 m\u00f6chte sich nachts am liebsten an &4p2&6 kuscheln.",
			"&4p1&6 w\u00fcnscht sich &4p2&6 zum Geburtstag.",
			"&4p1&6 w\u00fcnscht sich mit &4p2&6 ein Candlelight-Dinner.",
			"&4p1&6 w\u00fcnscht sich, dass &4p2&6 sich traut, einen Fallschirmsprung mitzumachen.",
			"&4p2&6 ist ein Magier und hat &4p1&6 verzaubert.",
			"&4p1&6 freut sich am meisten \u00fcber &4p2&6\u2019s Anwesenheit.",
			"&4p1&6 freut sich wie ein Gl\u00fcckskeks, weil &4p2&6 da ist.",
			"&4p1&6 geht f\u00fcr &4p2&6 durch Lava.",
			"&4p1&6 schickt &4p2&6 Herzis.",
			"&6Herzeeels f\u00fcr &4p2&6 von &4p1&6.",
			"&4p1&6 gibt &4p2&6 einen dicken Knutscher.",
			"&6Wenn bei &4p1&6 alle Stricke rei\u00dfen, aber die Liebe zu &4p2&6 nicht...",
			"&6Wenn &4p1&6 auf eine einsamen Insel m\u00fcsste, w\u00e4re &4p2&6 im Gep\u00e4ck.",
			"&4p1&6 schleicht sich von hinten an und knuddelt &4p2&6 ganz dolle.",
			"&4p1&6 verneigt sich vor &4p2&6 und verteilt Handk\u00fcsse.",
			"&4p1&6 schreibt &4p2&6 heimlich Liebesbriefe.",
			"&4p1&6 ist ganz versessen auf &4p2&6.",
			"&4p1&6 baggert &4p2&6 an.",
			"&4p1&6 teilt mit &4p2&6 den Nachtisch.",
			"&4p1&6 houdt van &4p2&6.",
			"&4p1&6 vindt &4p2&6 dierbaar.",
			"&4p1&6 singt f\u00fcr &4p2&6 \u201cMarmor, Stein und Eisen bricht \u2013 aber unsere Liebe nicht!\u201c.",
			"&4p1&6 h\u00e4tte nichts dagegen, neben &4p2&6 aufzuwachen.",
			"&4p1&6 braucht nur noch Weizen, Milch und Eier f\u00fcr Kuchen, denn &4p2&6 ist so s\u00fc\u00df wie Zucker.",
			"&4p1&6 knabbert liebevoll an &4p2&6s Ohr.",
			"&4p1&6 streichelt &4p2&6 z\u00e4rtlich."

	};

	/**
	 * The default "Likes" list, written like the loves list with p1 and p2 tokens.
	 */
	private String[] likes = new String[] {
			"&4p1&6 hat &4p2&6 gern.",
			"&4p1&6 hat ein bisschen Sehnsucht nach &4p2&6.",
			"&4p1&6 hat &4p2&6 zum Ritter geschlagen.",
			"&4p1&6 hat &4p2&6 gefunden und als wertvoll erkl\u00e4rt.",
			"&4p1&6 hat &4p2&6 sooooo lieb.",
			"&4p1&6 hat einen Schatz gefunden, es ist &4p2&6.",
			"&4p1&6 w\u00fcrde mit &4p2&6 jederzeit einen Ausflug machen.",
			"&4p1&6 knuddelt &4p2&6 nieder.",
			"&4p1&6 knuddelt &4p2&6 zu Tode.",
			"&4p1&6 dr\u00fcckt &4p2&6 ein Bussi auf die Wange.",
			"&4p1&6 sch\u00fcttet &4p2&6 einen Eimer Herzchen \u00fcber.",
			"&4p1&6 kann &4p2&6 sehr gut leiden.",
			"&4p1&6 kann sich vorstellen, mit &4p2&6 ein kleines Haus zu bauen.",
			"&4p1&6 schleicht sich von hinten an und knuddelt &4p2&6 ganz dolle.",
			"&4p2&6 wird von &4p1&6 angesprungen und herzlich umarmt.",
			"&4p1&6 schreibt mit &4p2&6 heimlich Freundschaftsbriefe.",
			"&4p1&6 lacht am liebsten mit &4p2&6.",
			"&4p1&6 zoals &4p2&6.",
			"&4p1&6 findet &4p2&6 toll.",
			"&4p1&6 findet, dass &4p2&6 gut bauen kann.",
			"&4p1&6 mag &4p2&6.",
			"&4p1&6 spielt gerne mit &4p2&6 Minecraft.",
			"&4p1&6 freut sich \u00fcber &4p2&6\u2019s Anwesenheit.",
			"&4p1&6 m\u00f6chte gerne zu &4p2&6 auf Kaffe und Kuchen vorbeikommen. Es darf auch gerne Tr\u00e4nke statt Kaffee geben.",
			"&4p1&6 schickt &4p2&6 eine Freundschaftsanfrage.",
			"&4p1&6 will mit &4p2&6 ins Kino gehen." };
}
