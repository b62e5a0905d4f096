package unnamed;

/** One part of a model layer, drawn on the part of the player's model it is attached to (a face of ModelLayer). */
public class ElementRenderer {
    public final int attachTo;
    public final IconTexture part;

    public ElementRenderer(int attachTo, IconTexture part) {
        this.attachTo = attachTo;
        this.part = part;
    }

    /** A face with no part of the model draws the part where the matrix stands. */
    public void render(HandModel model, float scale) {
        IconTexture attach = ModelLayer.getSideIcon(model, attachTo);
        if (attach != null) {
            attach.postRender(scale);
        }
        part.render(scale);
    }
}
