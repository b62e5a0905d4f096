package unnamed;

import org.lwjgl.opengl.GL11;

/** A text on the element canvas, at its place, in its colour and scale. */
public class OverlayLabel extends DataOverlayElement<OverlayLabelData> {

    private OverlayLabel(OverlayLabelData data) {
        super(data);
    }

    public static OverlayLabel fromData(OverlayLabelData data) {
        return new OverlayLabel(data);
    }

    @Override
    public void render(Minecraft mc, float partialTicks) {
        GL11.glPushMatrix();
        place();
        mc.fontRenderer.drawString(data.getLabel(), 0, 0, data.getColor());
        GL11.glPopMatrix();
    }
}
