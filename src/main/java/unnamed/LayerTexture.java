package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

/** An image file the GUI elements draw regions of: its size, read once, and its GL name from the client's textures. */
public class LayerTexture {
    private final String path;
    private int width;
    private int height;
    private boolean loaded;

    public LayerTexture(String path) {
        this.path = path;
        try {
            BufferedImage image = ImageIO.read(new File(path));
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
                loaded = true;
            }
        } catch (IOException e) {
            // unreadable: the texture stays unloaded and draws nothing
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void bind() {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, Minecraft.getInstance().getTextures().getTexture(path));
    }

    /** Whether the texture has nothing to draw: its file could not be read. */
    public boolean isInvalid() {
        return !loaded;
    }
}
