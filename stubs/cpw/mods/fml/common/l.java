// Stand-in for the mod loader's log (host: Forge/FML's FMLLog).
package cpw.mods.fml.common;

public class l {
    /** Logs a message at warning level. */
    public static void a(String message) {
        System.err.println("[FML] " + message);
    }
}
