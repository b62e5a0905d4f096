package unnamed;

import org.lwjgl.opengl.GL11;

/** An element of the element canvas drawn from its data. */
public abstract class DataOverlayElement<T extends ComponentData> implements OverlayElement {
    protected final T data;
    protected ElementCanvas owner;

    protected DataOverlayElement(T data) {
        this.data = data;
    }

    public void setOwner(ElementCanvas owner) {
        this.owner = owner;
    }

    @Override
    public int getId() {
        return data.getId();
    }

    /** Moves what follows to the element's place, rotation and scale; its id is its depth. */
    protected void place() {
        GL11.glTranslatef(data.getPosX(), data.getPosY(), data.getId());
        GL11.glRotatef(data.getRotation(), 0.0F, 0.0F, 1.0F);
        GL11.glScalef(data.getScale(), data.getScale(), 1.0F);
    }
}
