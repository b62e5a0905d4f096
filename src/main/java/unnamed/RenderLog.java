/*
 * Logs messages at a given level under the FMLRenderAccessLibrary name through log4j and FMLLog.
 * It also forwards block-render questions to the RenderRegistry2 singleton.
 */
package unnamed;

import cpw.mods.fml.common.FMLLog;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RenderLog {
    public static Logger getLogger() {
        return LogManager.getLogger("FMLRenderAccessLibrary");
    }

    public static void log(Level level, String message) {
        // FMLLog receives an empty argument array along with the message.
        FMLLog.log("FMLRenderAccessLibrary", level, message, new Object[0]);
    }

    /**
     * Unlike log, this call does not pass the FMLRenderAccessLibrary name to FMLLog.
     */
    public static void logWithCause(Level level, String message, Throwable throwable) {
        FMLLog.log(level, throwable, message);
    }

    /**
     * Every argument is passed unchanged to RenderRegistry2.getInstance(), which makes the
     * decision.
     */
    public static boolean shouldRenderBlock(BlockRenderContext context, IBlockAccess blockAccess, int direction, int x, int y, Block block, int renderPass) {
        return RenderRegistry2.getInstance().shouldRenderBlock(context, blockAccess, direction, x, y, block, renderPass);
    }

    public static void renderBlock(BlockRenderContext context, Block block, int x, int y) {
        RenderRegistry2.getInstance().renderBlock(context, block, x, y);
    }

    public static boolean isRenderPassEnabled(int renderPass) {
        return RenderRegistry2.getInstance().isRenderPassEnabled(renderPass);
    }
}
