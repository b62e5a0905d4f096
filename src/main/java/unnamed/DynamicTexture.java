/*
 * Keeps an int pixel array for a texture of fixed width and height and copies it into a GL texture
 * through TextureUploader. Storage is allocated in the constructors. Constructing from an image or
 * an array uploads at once, and later changes reach GL only through uploadPixels.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class DynamicTexture extends AbstractTexture {
    public int[] pixels;
    public int width;
    public int height;
    public boolean dirty = false;

    public DynamicTexture(BufferedImage par1BufferedImage) {
        this(par1BufferedImage.getWidth(), par1BufferedImage.getHeight());
        // Reads the pixels row by row with a scan width equal to the image width, into the array
        // that the delegated constructor just allocated.
        par1BufferedImage.getRGB(0, 0, par1BufferedImage.getWidth(), par1BufferedImage.getHeight(), this.pixels, 0, par1BufferedImage.getWidth());
        this.uploadPixels();
    }

    public DynamicTexture(int[] pixels, int par2, int par3) {
        this.width = par2;
        this.height = par3;
        this.pixels = pixels;
        TextureUploader.allocateTexture(this.getGlTextureId(), par2, par3);
        this.uploadPixels();
    }

    /**
     * Allocates storage but uploads nothing, so GL holds no pixel data until uploadPixels is
     * called.
     */
    public DynamicTexture(int par1, int par2) {
        this.width = par1;
        this.height = par2;
        // The array is width*height*3 ints, so a 4x2 texture gets 24 entries.
        this.pixels = new int[par1 * par2 * 3];
        TextureUploader.allocateTexture(this.getGlTextureId(), par1, par2);
    }

    @Override
    public void loadTexture(ResourceManager par1ResourceManager) throws IOException {
    }

    public void uploadPixels() {
        TextureUploader.uploadPixels(this.getGlTextureId(), this.pixels, this.width, this.height);
    }

    public int[] getPixels() {
        return this.pixels;
    }
}
