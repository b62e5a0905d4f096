/*
 * Draws a direction marker that turns around the screen centre to point from the player toward a
 * target on the horizontal plane. setTarget stores the target and resets a tick counter, and
 * onTick advances that counter on each game tick. On the crosshair event, onResize draws the
 * marker while the counter is at most MAX_TICKS and fades it over the second half, rotated by
 * getAngle. All callers share one instance through getInstance.
 */
package unnamed;

public class AimIndicator extends OverlayWidget {
    static final Minecraft game = Minecraft.getInstance();

    private static final AimIndicator INSTANCE = new AimIndicator();

    /**
     * The marker shows for ticks 0 through 80 after setTarget, and the counter then stops at 81.
     */
    public static final int MAX_TICKS = 80;

    private float targetX;
    private float targetY;
    private int ticks;

    @SubscribeEvent
    public void onTick(TickEvents.End tick) {
        if (ticks <= MAX_TICKS) {
            ticks++;
        }
    }

    @Override
    public void onResize(EventTypes.Event event) {
        if (event.type == EventTypes.ElementType.CROSSHAIRS) {
            // While aiming with no HudScreen open, nothing is drawn, and the crosshair is hidden
            // only when no screen is open at all.
            if (game.player.status.aiming && !(game.currentScreen instanceof HudScreen)) {
                if (game.currentScreen == null) {
                    CrosshairState.hidden = true;
                }
            } else {
                CrosshairState.hidden = false;

                HudScale.update();

                if (ticks <= MAX_TICKS) {
                    int width = (int) HudScale.centerX;
                    int height = (int) HudScale.centerY;

                    float angle = getAngle(event);
                    float alpha = 1F;

                    // fade out during the second half of the display time
                    if (ticks > MAX_TICKS / 2) {
                        // The integer difference is doubled and then divided as a float, so ticks
                        // 60 gives 40/80 = 0.5 and ticks 80 gives 0.
                        alpha *= ((MAX_TICKS - ticks) * 2) / (float) (MAX_TICKS);
                    }

                    DrawUtil.save();

                    // Translating to the centre, rotating and translating back turns the texture
                    // about the screen centre rather than about the origin.
                    DrawUtil.translate(width, height);
                    DrawUtil.rotate(angle);
                    DrawUtil.translate(-width, -height);

                    DrawUtil.drawTexture(game.getTextures().getTexture("./resources/assets/metro/textures/gui/hud/indicator1.png"), width - HudScale.scale(125), height - HudScale.scale(230), HudScale.scale(250), HudScale.scale(54), alpha);

                    DrawUtil.restore();
                }
            }
        }
    }

    public float getAngle(EventTypes.Event event) {
        // Player X and Z are interpolated by partialTicks, and targetY is compared with Z.
        float x = targetX - (float) (game.player.prevPosX + (game.player.posX - game.player.prevPosX) * event.partialTicks);
        float y = targetY - (float) (game.player.prevPosZ + (game.player.posZ - game.player.prevPosZ) * event.partialTicks);

        float angle = (float) Math.atan2(y, x);

        // For example, a target straight along +X gives 0 degrees, and with yaw −90 the result is
        // 0, so the marker stays at the top.
        float yaw = 90.0F + game.player.prevRotationYaw + (game.player.rotationYaw - game.player.prevRotationYaw) * event.partialTicks;

        float degrees = angle * 180.0F / 3.1415927F;

        return degrees - yaw;
    }

    public void drawQuad(float x, float y, float x2, float y2, float w, float h) {
        // Texture coordinates are pixel values times 1/256, so x2 = 128 gives u = 0.5.
        float uScale = 0.00390625F;
        float vScale = 0.00390625F;

        Tessellator c = Tessellator.instance;

        c.startDrawingQuads();
        c.addVertexWithUV(x + 0, y + h, 0.0D, (x2 + 0) * uScale, (y2 + h) * vScale);
        c.addVertexWithUV(x + w, y + h, 0.0D, (x2 + w) * uScale, (y2 + h) * vScale);
        c.addVertexWithUV(x + w, y + 0, 0.0D, (x2 + w) * uScale, (y2 + 0) * vScale);
        c.addVertexWithUV(x + 0, y + 0, 0.0D, (x2 + 0) * uScale, (y2 + 0) * vScale);
        c.draw();
    }

    @Override
    public void mouseClicked(int x, int y, int button) {
    }

    public void setTarget(float x, float y) {
        this.targetX = x;
        this.targetY = y;
        this.ticks = 0;
    }

    public static AimIndicator getInstance() {
        return INSTANCE;
    }
}
