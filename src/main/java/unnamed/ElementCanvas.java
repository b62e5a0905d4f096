/*
 * Holds the overlay's elements and draws them each frame. loadLayout reads an OverlayData from NBT
 * and calls reload, which recomputes the scaled view size and rebuilds the element map from the
 * layout's components through createElement. render refreshes the static view size every frame, so
 * elements such as AnimatedLine see current dimensions, then draws each element with blending on
 * and alpha test off, restoring colour and state after each one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class ElementCanvas extends GuiBase {
    public Minecraft game;
    public ScaledResolution renderer = null;
    /**
     * Static and shared by every canvas; written in reload and render and read by AnimatedLine.
     */
    public static int viewWidth = 0;
    public static int viewHeight = 0;
    public OverlayData layout;
    /**
     * Keyed by element id, so a later component with an existing id replaces the earlier one; draw
     * order follows HashMap iteration, not layout order.
     */
    Map<Integer, OverlayElement> elements = new HashMap<>();

    public ElementCanvas(Minecraft game) {
        this.game = game;
    }

    public void reload() {
        this.renderer = new ScaledResolution(this.game, this.game.displayWidth, this.game.displayHeight);

        // Without a layout nothing is rebuilt, and the previous elements and view size stay.
        if (this.layout != null) {
            viewWidth = this.renderer.getScaledWidth();
            viewHeight = this.renderer.getScaledHeight();
            this.elements.clear();
            Iterator iterator = this.layout.getComponents().iterator();

            while (iterator.hasNext()) {
                OverlayComponentData component = (OverlayComponentData) iterator.next();
                this.createElement(component);
            }
        }
    }

    public void createElement(OverlayComponentData component) {
        OverlayTexture image;
        OverlayLabel label;
        AnimatedLine line;

        // Type 0 builds a texture, 1 a label and 2 a line; any other type adds nothing.
        switch (((BaseOverlayComponentData) component).getType()) {
            case 0:
                image = OverlayTexture.fromData((OverlayTextureData) component);
                image.setOwner(this);
                this.elements.put(image.getId(), image);
                break;

            case 1:
                label = OverlayLabel.fromData((OverlayLabelData) component);
                label.setOwner(this);
                this.elements.put(label.getId(), label);
                break;

            case 2:
                line = AnimatedLine.fromData((OverlayLineData) component);
                line.setOwner(this);
                this.elements.put(line.getId(), line);
        }
    }

    public void render(float partialTicks) {
        this.renderer = new ScaledResolution(this.game, this.game.displayWidth, this.game.displayHeight);
        viewWidth = this.renderer.getScaledWidth();
        viewHeight = this.renderer.getScaledHeight();
        OverlayElement element;

        for (Iterator iterator = this.elements.values().iterator(); iterator.hasNext(); ) {
            element = (OverlayElement) iterator.next();
            GL11.glEnable(GL11.GL_BLEND);
            Options.glBlendFunc(770, 771, 1, 0);
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            element.render(this.game, partialTicks);
            // Resets the colour to opaque white so the next element does not inherit this one's
            // tint.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
        }
    }

    public void loadLayout(NbtCompound compound) {
        this.layout = (new OverlayData()).readFromNbt(compound);
        this.reload();
    }
}
