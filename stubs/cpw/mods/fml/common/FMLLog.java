// Stand-in for the mod loader's log (host: Forge/FML).
package cpw.mods.fml.common;

public class FMLLog {
    /** Logs a message at warning level. */
    public static void warning(String message) {
        System.err.println("[FML] " + message);
    }

    /** Logs a message on the named channel. */
    public static void log(String channel, org.apache.logging.log4j.Level level, String format, Object... data) {
        org.apache.logging.log4j.LogManager.getLogger(channel).log(level, String.format(format, data));
    }

    /** Logs a message with its cause on the loader's channel. */
    public static void log(org.apache.logging.log4j.Level level, Throwable cause, String format, Object... data) {
        org.apache.logging.log4j.LogManager.getLogger("FML").log(level, String.format(format, data), cause);
    }
}
