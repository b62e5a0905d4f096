package unnamed;

/** An image element's data: the texture and the place of its region in the texture (a negative offset for none). */
public class ImageData extends ComponentData {
    protected String texture;
    protected int textureX;
    protected int textureY;

    public ImageData(int id, String texture, int posX, int posY, int width, int height, int textureX, int textureY) {
        super(id, posX, posY, width, height);
        this.texture = texture;
        this.textureX = textureX;
        this.textureY = textureY;
    }

    @Override
    public void readNbt(NbtCompound compound) {
        super.readNbt(compound);
        texture = compound.getString("texture");
        textureX = compound.getInt("textureX");
        textureY = compound.getInt("textureY");
    }

    public String getTexture() {
        return texture;
    }

    public int getTextureX() {
        return textureX;
    }

    public int getTextureY() {
        return textureY;
    }
}
