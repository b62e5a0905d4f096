/*
 * Draws a help panel of key icons and captions over the hotbar while the player holds a model
 * item. onRenderHotbar filters the events and passes the scaled screen size to the static
 * renderHelp. renderHelp lays out a translucent backdrop and rows of icons using drawQuad. Two
 * static flags, shared by every instance, record whether right Control was down last frame and
 * whether the panel is hidden, so each press toggles it once.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

import org.lwjglx.input.Keyboard;

public class HelpOverlayRenderer {
    /**
     * Fixed icon locations; the other icons are created as new ResourceLocation objects inside
     * renderHelp on every call.
     */
    private final static ResourceLocation keyTTexture = new ResourceLocation("advancedblocks:textures/gui/icons/key_t.png");
    private final static ResourceLocation mouseLeftTexture = new ResourceLocation("advancedblocks:textures/gui/icons/mouse_left2.png");
    private final static ResourceLocation rightCtrlTexture = new ResourceLocation("advancedblocks:textures/gui/icons/rctrl_key.png");
    private final static ResourceLocation tabKeyTexture = new ResourceLocation("advancedblocks:textures/gui/icons/key_tab.png");
    private final static ResourceLocation leftShiftTexture = new ResourceLocation("advancedblocks:textures/gui/icons/lshift_key.png");
    private final static ResourceLocation leftCtrlTexture = new ResourceLocation("advancedblocks:textures/gui/icons/lctrl_key.png");

    private final Minecraft gameContext = Minecraft.getInstance();

    /**
     * Runs once per rendered hotbar frame, so right Control is polled each frame. Positions are in
     * scaled pixels measured from the screen's horizontal centre and its bottom edge.
     */
    private static void renderHelp(int width, int height, FontRenderer fontRenderer) {
        // Edge detection: the flag flips only on the first frame the key is seen down. ctrlWasDown
        // must clear on release, or the next press would be ignored.
        if (Keyboard.isKeyDown(Keyboard.KEY_RCONTROL)) {
            if (!ctrlWasDown) {
                ctrlWasDown = true;
                overlayHidden = !overlayHidden;
            }
        } else {
            ctrlWasDown = false;
        }
        // Returns before any GL state is changed, so nothing needs restoring.
        if (overlayHidden) {
            return;
        }
        glPushMatrix();
        // Depth writes and texturing are switched off, so the backdrop is a flat black at half
        // alpha, blended over the scene.
        glDepthMask(false);
        glDisable(GL_TEXTURE_2D);
        glEnable(GL_BLEND);
        glColor4f(0.0f, 0.0f, 0.0f, 0.5f);
        int xOffset = -214;
        int yOffset = 142;

        // With xOffset -214, the backdrop is 428 wide, centred, 94 tall and starts 142 above the
        // bottom. On an 854 by 480 screen it covers x 213 to 641 and y 338 to 432.
        drawQuad(width / 2 + xOffset, height - yOffset, -xOffset * 2, 94);

        // Rows start at the backdrop's left edge, 14 below its top, which leaves room for the
        // heading drawn 12 higher.
        int x = width / 2 + xOffset;
        int y = height - yOffset + 14;
        int iconWidth = 16;
        int iconHeight = 16;

        // Colour is reset to opaque white before texturing returns, so the icons are not tinted by
        // the backdrop's half-transparent black.
        glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        glEnable(GL_TEXTURE_2D);
        String s = "Режим установки модели - ";
        // The type is appended only when both the model and its type are non-null, so the heading
        // still draws with no model active.
        if (ModelPlacementHandler.activeModel != null && ModelPlacementHandler.activeModel.getType() != null) {
            s += ModelPlacementHandler.activeModel.getType().toString();
        }
        // Centred by subtracting half the string width from the screen's midpoint.
        fontRenderer.drawString(s, width / 2f - fontRenderer.getStringWidth(s) / 2f, y - 12, Integer.MAX_VALUE);
        TextureManager2.bindTexture(keyTTexture);
        drawQuad(x, y, iconWidth, iconHeight);
        fontRenderer.drawString(" - Открыть чат для", x + 20, y, Integer.MAX_VALUE);
        fontRenderer.drawString("редактирования", x + 26, y + 7, Integer.MAX_VALUE);

        TextureManager2.bindTexture(mouseLeftTexture);
        drawQuad(x + 110, y, iconWidth, iconHeight);
        fontRenderer.drawString(" - Вращение мышью", x + 126, y + 4, Integer.MAX_VALUE);

        TextureManager2.bindTexture(rightCtrlTexture);
        drawQuad(x + 216, y, iconWidth + 5, iconHeight);
        fontRenderer.drawString(" - Скрыть/показать подсказку", x + 240, y + 4, Integer.MAX_VALUE);
        TextureManager2.bindTexture(tabKeyTexture);
        drawQuad(x + 366, y, iconWidth + 5, iconHeight);
        fontRenderer.drawString(" - Размер", x + 388, y, Integer.MAX_VALUE);
        fontRenderer.drawString("мышью", x + 392, y + 7, Integer.MAX_VALUE);
        y += 16;

        TextureManager2.bindTexture(leftShiftTexture);
        drawQuad(x, y, iconWidth + 20, iconHeight);
        fontRenderer.drawString(" - Горизонтальное вращение мышью", x + 40, y + 4, Integer.MAX_VALUE);

        TextureManager2.bindTexture(leftCtrlTexture);
        drawQuad(x + 200, y, iconWidth + 5, iconHeight);
        fontRenderer.drawString(" - Вертикальное вращение мышью", x + 225, y + 4, Integer.MAX_VALUE);
        y += 16;

        // Same image as leftShiftTexture, drawn twice on this row, at x and at x + 212.
        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/lshift_key.png"));
        drawQuad(x, y, iconWidth + 20, iconHeight);
        fontRenderer.drawString(" - Ускорение перемещения клавиатурой", x + 40, y + 4, Integer.MAX_VALUE);

        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/lshift_key.png"));
        drawQuad(x + 212, y, iconWidth + 20, iconHeight);
        fontRenderer.drawString(" - Вращение по 45 градусов клавиатурой", x + 252, y + 4, Integer.MAX_VALUE);

        y += 16;
        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/key_w.png"));
        drawQuad(x, y, iconWidth, iconHeight);
        // x advances by iconWidth after each icon, so the six keys sit edge to edge and x ends 80
        // right of the row start.
        x += iconWidth;
        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/key_a.png"));
        drawQuad(x, y, iconWidth, iconHeight);
        x += iconWidth;
        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/key_s.png"));
        drawQuad(x, y, iconWidth, iconHeight);
        x += iconWidth;
        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/key_d.png"));
        drawQuad(x, y, iconWidth, iconHeight);
        x += iconWidth;
        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/key_f.png"));
        drawQuad(x, y, iconWidth, iconHeight);
        x += iconWidth;
        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/key_r.png"));
        drawQuad(x, y, iconWidth, iconHeight);

        fontRenderer.drawString(" - Перемещение", x + 20, y + 4, Integer.MAX_VALUE);

        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/key_left.png"));
        // Leaves a 90-pixel gap for the caption before the arrow and page keys.
        x += 90;
        drawQuad(x, y, iconWidth, iconHeight);
        x += iconWidth;

        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/key_right.png"));
        drawQuad(x, y, iconWidth, iconHeight);
        x += iconWidth;

        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/key_up.png"));
        drawQuad(x, y, iconWidth, iconHeight);
        x += iconWidth;

        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/key_down.png"));
        drawQuad(x, y, iconWidth, iconHeight);
        x += iconWidth;

        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/key_pageup.png"));
        drawQuad(x, y, iconWidth, iconHeight);
        x += iconWidth;

        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/key_pagedown.png"));
        drawQuad(x, y, iconWidth, iconHeight);

        fontRenderer.drawString(" - Вращение", x + 20, y + 4, Integer.MAX_VALUE);

        y += 16;
        // Subtracting 250 undoes the 80, the 90 and the 5 × 16 moved along the previous row,
        // returning x to the row start.
        x -= 250;
        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/ralt_key.png"));
        drawQuad(x, y, iconWidth + 5, iconHeight);
        fontRenderer.drawString(" - Сброс перемещения", x + 25, y + 4, Integer.MAX_VALUE);
        // The second entry starts 125 in; the last shift icon sits 108 further, at 233 from the
        // row start.
        x += 125;
        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/lalt_key.png"));
        drawQuad(x, y, iconWidth + 5, iconHeight);
        fontRenderer.drawString(" - Сброс вращения", x + 25, y + 4, Integer.MAX_VALUE);

        TextureManager2.bindTexture(new ResourceLocation("advancedblocks:textures/gui/icons/lshift_key.png"));
        drawQuad(x + 108, y, iconWidth + 20, iconHeight);
        fontRenderer.drawString(" - Установка в центр блока", x + 148, y + 4, Integer.MAX_VALUE);

        // Undoes the blend, depth-mask and matrix changes made at the top; texturing stays
        // enabled.
        glDisable(GL_BLEND);
        glDepthMask(true);
        glPopMatrix();
    }

    /**
     * One quad at depth 1 over the given rectangle, with texture coordinates running from 0,0 at
     * the top-left to 1,1 at the bottom-right. While drawing the backdrop, texturing is off, so
     * the coordinates have no effect.
     */
    private static void drawQuad(float x, float y, float width, float height) {
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(x, (double) y + height, 1, 0, 1);
        tessellator.addVertexWithUV(x + width, (double) y + height, 1, 1, 1);
        tessellator.addVertexWithUV(x + width, y, 1, 1, 0);
        tessellator.addVertexWithUV(x, y, 1, 0, 0);
        tessellator.draw();
    }

    /**
     * Only the hotbar element is handled, and only while the held stack's item is a ModelItemBase.
     * An empty hand returns before getItem is called.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onRenderHotbar(EventTypes.Event event) {
        if (event.type != EventTypes.ElementType.HOTBAR || gameContext.player.getHeldItem() == null || !(gameContext.player.getHeldItem().getItem() instanceof ModelItemBase))
            return;
        renderHelp(event.resolution.getScaledWidth(), event.resolution.getScaledHeight(), gameContext.fontRenderer);
    }

    /**
     * Both start false, so the panel shows until the first right Control press.
     */
    private static boolean ctrlWasDown;
    private static boolean overlayHidden;
}
