// Stand-in for the game's translations (host: Minecraft): no language files are loaded, so a key stands for its text.
package unnamed;

public class I18n {
    public static String translate(String key) {
        return key;
    }

    public static String format(String key, Object... args) {
        return args.length == 0 ? translate(key) : translate(key) + " " + java.util.Arrays.toString(args);
    }
}
