/*
 * Draws the map background. render picks the underground or surface texture pair and its texture
 * scale, binds the texture and draws one textured quad over the given screen rectangle. The scale
 * fields are public and static, and MapScreen reads them to turn map units into texture
 * coordinates, so each render call changes what the next reader sees. The two faction methods map
 * a faction type string to a fill color or a text color.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class MapRenderer {

    /**
     * Each MapTexture pairs the map image with its loading image; as static finals both are built
     * once, when the class is initialized.
     */
    private static final MapTexture undergroundTextures = new MapTexture(new ResourceLocation("metro", "textures/gui/map/underground.png"), new ResourceLocation("metro", "textures/gui/map/undergroundLoading.png"));
    private static final MapTexture surfaceTextures = new MapTexture(new ResourceLocation("metro", "textures/gui/map/surface.png"), new ResourceLocation("metro", "textures/gui/map/surfaceLoading.png"));
    /**
     * Map units per full texture width and height for the current layer; the starting values are
     * the underground ones, used until render first runs.
     */
    public static int scaleX = 3812;
    public static int scaleY = 6830;

    public static void render(double viewLeft, double viewRight, double viewTop, double viewBottom, double u0, double u1, double v0, double v1, boolean underground) {
        // The shared scale is overwritten before drawing, so a caller that read it earlier in the
        // frame got the previous call's value.
        if(underground) {
            scaleX = 3812;
            scaleY = 6830;
        } else {
            scaleX = 3979;
            scaleY = 4064;
        }
        // Resets the current color to opaque white so a tint left by earlier drawing does not
        // color the map.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        if(underground) MapTexture.bind(undergroundTextures);
        else MapTexture.bind(surfaceTextures);
        drawQuad(viewLeft, viewRight, viewTop, viewBottom, u0, u1, v0, v1);
    }

    private static void drawQuad(double viewLeft, double viewRight, double viewTop, double viewBottom, double u0, double u1, double v0, double v1) {
        Tessellator tessellator = Tessellator.instance;
        tessellator.begin();
        // Corners go bottom-left, bottom-right, top-right, top-left; u0 and v0 land on the
        // viewLeft/viewTop corner and u1 and v1 on the opposite one.
        tessellator.addVertex(viewLeft, viewBottom, 0, u0, v1);
        tessellator.addVertex(viewRight, viewBottom, 0, u1, v1);
        tessellator.addVertex(viewRight, viewTop, 0, u1, v0);
        tessellator.addVertex(viewLeft, viewTop, 0, u0, v0);
        tessellator.draw();
    }

    public static int factionColor(Faction j) {
        // Type strings that match no case fall through to BUTTON_EDGE; a null type makes the
        // string switch throw NullPointerException.
        switch (j.getType()) {
            case "POLIS": // Полис
                return ColorPalette.POLIS_COLOR;
            case "REICH": // Рейх
                return ColorPalette.REICH_COLOR;
            case "RED_LINE": // Красная линия
                return ColorPalette.RED_LINE_COLOR;
            case "BANDITS": // Бандиты
                return ColorPalette.BANDITS_COLOR;
            case "HANZA": // Ганза
                return ColorPalette.HANZA_COLOR;
            case "UNKNOWN": // Нет данных
                return ColorPalette.UNKNOWN_COLOR;
            case "INDEPENDENT": // Независимый
                return ColorPalette.INDEPENDENT_COLOR;
            case "DESTROYED": // Уничтожено
                return ColorPalette.DESTROYED_COLOR;
        }
        return ColorPalette.BUTTON_EDGE;
    }

    public static int factionTextColor(Faction j) {
        // Same keys as factionColor, with BUTTON_FILL as the fallback text color.
        switch (j.getType()) {
            case "POLIS": // Полис
                return ColorPalette.POLIS_TEXT_COLOR;
            case "REICH": // Рейх
                return ColorPalette.REICH_TEXT_COLOR;
            case "RED_LINE": // Красная линия
                return ColorPalette.RED_LINE_TEXT_COLOR;
            case "BANDITS": // Бандиты
                return ColorPalette.BANDITS_TEXT_COLOR;
            case "HANZA": // Ганза
                return ColorPalette.HANZA_TEXT_COLOR;
            case "UNKNOWN": // Нет данных
                return ColorPalette.UNKNOWN_TEXT_COLOR;
            case "INDEPENDENT": // Независимый
                return ColorPalette.INDEPENDENT_TEXT_COLOR;
            case "DESTROYED": // Уничтожено
                return ColorPalette.DESTROYED_TEXT_COLOR;
        }
        return ColorPalette.BUTTON_FILL;
    }

}
