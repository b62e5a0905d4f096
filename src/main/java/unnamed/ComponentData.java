/*
 * Holds a UI element's layout and look in protected fields, each with a getter and, for everything
 * after the size, a setter. readNbt loads them from a compound, while the five-argument
 * constructor sets only id, position and size and leaves the rest at their defaults.
 */
package unnamed;

/** A UI element's saved data: its id, place and size, hover text, tint, alpha, scale, rotation and alignment. */
public class ComponentData {
    protected int id;
    protected int posX;
    protected int posY;
    protected int width;
    protected int height;
    /**
     * readNbt never reads hover text, so it is set only through setHoverText.
     */
    protected String[] hoverText;
    /**
     * The defaults are a white tint, full alpha and unit scale; rotation and alignment start at
     * zero.
     */
    protected int color = 0xFFFFFF;
    protected float alpha = 1.0F;
    protected float scale = 1.0F;
    protected float rotation;
    protected int alignment;

    public ComponentData() {
    }

    /**
     * Id, position and size have no setters, so after this constructor they change only through
     * readNbt.
     */
    public ComponentData(int id, int posX, int posY, int width, int height) {
        this.id = id;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
    }

    /** The members every element keeps, from an element's compound. */
    public void readNbt(NbtCompound compound) {
        id = compound.getInt("id");
        posX = compound.getInt("posX");
        posY = compound.getInt("posY");
        width = compound.getInt("width");
        height = compound.getInt("height");
        // Colour, alpha and scale are read only when their key is present, so a missing key keeps
        // the current value, either the default or whatever was set before; the other keys are
        // read unconditionally.
        color = compound.hasKey("color") ? compound.getInt("color") : color;
        alpha = compound.hasKey("alpha") ? compound.getFloat("alpha") : alpha;
        scale = compound.hasKey("scale") ? compound.getFloat("scale") : scale;
        rotation = compound.getFloat("rotation");
        alignment = compound.getInt("alignment");
    }

    public int getId() {
        return id;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean hasHoverText() {
        // This is false both for null and for an empty array.
        return hoverText != null && hoverText.length > 0;
    }

    public String[] getHoverText() {
        return hoverText;
    }

    public void setHoverText(String[] hoverText) {
        this.hoverText = hoverText;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }
}
