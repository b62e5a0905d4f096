/*
 * Map marker for an outpost itself. The constructor places it at the outpost's position from the
 * OUTPOST module. render draws a hexagon ring and icon whose look follows the outpost's current
 * type and status. An outpost in progress also gets two pulsing hexagons, and a cleared one is
 * drawn at quarter opacity. Clicking shows the outpost tooltip while marks are enabled and the
 * outpost is known.
 */
package unnamed;

public class OutpostWaypoint extends OutpostMarker {

    private OutpostMod outposts = (OutpostMod) ScreenKind.OUTPOST.getModule();

    private int outpostId;

    public OutpostWaypoint(int id, int markerId, String name, String type, String reward) {
        outpostId = id;
        setMarkerId(markerId);
        if (outposts.getOutpostById(id) != null) {
            setX(outposts.getOutpostById(id).getPosition()[0]);
            setY(outposts.getOutpostById(id).getPosition()[1]);
            setZ(outposts.getOutpostById(id).getPosition()[2]);
        }
        setName(name);
        setKind(OutpostType.valueOf(type));
        setReward(OutpostReward.valueOf(reward));
        setLayer(1);
    }

    public int getOutpostId() {
        return outpostId;
    }

    @Override
    public void render() {
        if (!Minecraft.getMinecraft().gameSettings.showOutpostMarks) {
            return;
        }
        OutpostState outpostData = outposts.getOutpostById(outpostId);
        if (outpostData == null) {
            return;
        }
        // World boss markers use a scaled size of 38, all others 32.
        float scale = HudScale.scale(outpostData.getType() == OutpostType.WORLD_BOSS ? 38 : 32);
        if (outpostData.getStatus() == OutpostStatus.IN_PROGRESS) {
            // Within each PULSE_PERIOD, progress climbs from 0 to 1 over the first PULSE_DURATION
            // ms and then holds at 1. The rings grow up to 1.6 times the base size as they fade:
            // at progress 0.5 they are 1.3 times the size at alpha 0.5.
            long I = (System.currentTimeMillis() % PULSE_PERIOD);
            float progress = (I < PULSE_DURATION) ? (I / (float) PULSE_DURATION) : 1f;
            float growScale = scale * (1 + 0.60f * progress);
            int color = outpostData.getType().getColor();
            DrawUtil.drawStyledPolygon(0, 0, 6, growScale, color, 1, 1.0F - progress);
            DrawUtil.drawStyledPolygon(0, 0, 6, growScale / 1.2F, color, 1, 1.0F - progress);
        }

        float alpha = outpostData.getStatus() == OutpostStatus.CLEARED ? 0.25f : 1;
        drawBaseRing(outpostData, scale, alpha);
        drawIcon(outpostData, scale, alpha);
    }

    private static void drawBaseRing(OutpostState outpostData, float f, float alpha) {
        // Filled background hexagon first, then the type-colored ring at 87.5% of its size drawn
        // over it.
        DrawUtil.drawPolygon(0, 0, 6, f, ColorPalette.BACKGROUND, 1.0F);
        DrawUtil.drawStyledPolygon(0, 0, 6, f * 0.875F, outpostData.getType().getColor(), 1, alpha);
    }

    private static void drawIcon(OutpostState outpostData, float size, float alpha) {
        if (outpostData.getType() == OutpostType.WORLD_BOSS) {
            // The world boss icon is 60% of the marker size, centered by shifting it half that
            // size left and up.
            DrawUtil.drawTexture(Minecraft.getMinecraft().textureCache.getTextureId("./resources/assets/metro/textures/gui/icons/worldBoss.png"), size * 0.6f * -0.5f, size * 0.6f * -0.5f, size * 0.6f, size * 0.6f, alpha);
        } else {
            // Other types draw a 20 by 20 atlas cell, with the column taken from the type's
            // ordinal plus one and the row from the variant's ordinal.
            DrawUtil.drawTextureRegion(Minecraft.getMinecraft().textureCache.getTextureId("./resources/assets/metro/textures/gui/icons/outpostWaypointAtlas.png"), -HudScale.scale(10), -HudScale.scale(10), HudScale.scale(20), HudScale.scale(20), HudScale.scale(20 * (outpostData.getType().ordinal() + 1)), HudScale.scale(20 * outpostData.getVariant().ordinal()), HudScale.scale(100), HudScale.scale(180), alpha);
        }
    }

    @Override
    public boolean onClick(int mouseX, int mouseY, float partialTicks, int mouseIndex, int eventMouseButton) {
        if (!Minecraft.getMinecraft().gameSettings.showOutpostMarks) {
            return false;
        }
        if (outposts.getOutpostById(this.getOutpostId()) == null) {
            return false;
        }
        TooltipRenderer.show(mouseX, mouseY, outposts.getOutpostById(outpostId));
        return true;
    }
}
