/*
 * Uploads ARGB pixel data into OpenGL 2D textures, builds mipmap chains by averaging 2×2 blocks,
 * and holds a 16×16 checkerboard texture for missing images. Images and pixel arrays are sent in
 * horizontal bands through one shared direct IntBuffer. Every upload path fills that buffer via
 * fillBuffer and then calls glTexSubImage2D, so the target texture must already be bound and have
 * storage. The usual order is allocateTexture or allocateMipmapStorage, then uploadImageAt,
 * uploadPixels or uploadMipmaps. saveState and restoreState keep one saved set of filter and
 * anisotropy values in static fields, so they are meant to be called in pairs.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.EXTTextureFilterAnisotropic;
import org.lwjgl.opengl.GL11;

public class TextureUploader {
    public static Logger LOGGER = LogManager.getLogger();

    /**
     * Its capacity of 1<<22 ints equals the band limit used by uploadLevel and uploadImageRegion,
     * so a band never exceeds it.
     */
    public static IntBuffer buffer = BufferUtil.createDirectIntBuffer(1 << 22);
    public static DynamicTexture missingTexture = new DynamicTexture(16, 16);
    /**
     * Filled by the static block below, which runs after these initializers, so missingTexture
     * already exists when the block writes to it.
     */
    public static int[] missingTextureData = missingTexture.getPixels();
    /**
     * A value of -1 means nothing is saved; restoreState acts only when all three fields hold real
     * values.
     */
    public static int savedMinFilter = -1;
    public static int savedMagFilter = -1;
    public static float savedAnisotropy = -1.0F;

    public static int glGenTextures()
    {
        return GL11.glGenTextures();
    }

    public static void deleteTexture(int texture)
    {
        GL11.glDeleteTextures(texture);
    }

    public static int[] tempColors;

    static {
        int color0 = 0x1000000;

        int color1 = 0x7FF08;

        // Magenta/black checkerboard for the missing texture
        int[] magentaRow = {-color1, -color1, -color1, -color1, -color1,
                -color1, -color1, -color1};

        int[] blackRow = {-color0, -color0, -color0, -color0, -color0,
                -color0, -color0, -color0};

        int j = magentaRow.length;

        // Rows 0 to 7 get eight magenta pixels and then eight black ones, and rows 8 to 15 swap
        // that order, giving four 8×8 quadrants. Each row starts at 16*k because the texture is 16
        // pixels wide.
        for (int k = 0; k < 16; k++) {
            System.arraycopy(k < j ? magentaRow : blackRow, 0, missingTextureData,
                    16 * k, j);
            System.arraycopy(k < j ? blackRow : magentaRow, 0, missingTextureData,
                    16 * k + j, j);
        }

        // Sends the pixels to the GPU only after all 16 rows are written.
        missingTexture.uploadPixels();
        tempColors = new int[4];
    }


    /**
     * Allocates a single level sized to the image and uploads it unblurred and unclamped.
     */
    public static int uploadImageDefault(int id, BufferedImage image) {
        return uploadImage(id, image, false, false);
    }

    /**
     * Sends level 0 at offset 0,0 with mipmap filtering off. The texture needs existing storage of
     * at least width×height.
     */
    public static void uploadPixels(int texture, int[] p, int width,
                                    int height) {
        bindTexture(texture);
        uploadLevel(0, p, width, height, 0, 0, false, false, false);
    }

    /**
     * Returns levels 0..n, where n is mipmapLevels clamped to the number of halvings the shorter
     * side allows. sourceLevels must have at least n+1 entries, and non-null entries are used as
     * given instead of being generated. Each generated level reads only the level before it, so
     * the levels are built in increasing order.
     */
    public static int[][] generateMipmaps(int mipmapLevels, int mipMapWidth, int[][] sourceLevels) {
        int imageHeight = sourceLevels[0].length / mipMapWidth;
        // Example: width 64 and height 32 give floor(log2 32) = 5, so a request for 8 levels
        // yields 5.
        int maxPossibleMipMapLevels = (int) Math.floor(Math.log(Math.min(mipMapWidth, imageHeight)) / Math.log(2.0D));

        if (mipmapLevels > maxPossibleMipMapLevels)
            mipmapLevels = maxPossibleMipMapLevels;

        int[][] mipMaps = new int[mipmapLevels + 1][];

        mipMaps[0] = sourceLevels[0];

        if (mipmapLevels > 0) {
            boolean hasTransparent = false;

            for (int p = 0; p < sourceLevels[0].length; p++) {
                // The shift yields 0 only when the alpha byte is exactly zero. One such pixel
                // switches every generated level to the alpha-aware averaging.
                if (sourceLevels[0][p] >> 24 == 0) {
                    hasTransparent = true;

                    break;
                }
            }

            for (int p1 = 1; p1 <= mipmapLevels; p1++)
                if (sourceLevels[p1] != null) {
                    mipMaps[p1] = sourceLevels[p1];
                } else {
                    int[] prevLevelImage = mipMaps[p1 - 1];
                    int[] currentLevelImage = new int[(mipMapWidth >> p1) * (imageHeight >> p1)];
                    int currentLevelImageWidth = mipMapWidth >> p1;
                    int currentLevelImageHeight = imageHeight >> p1;
                    int prevLevelImageWidth = mipMapWidth >> (p1 - 1);

                    for (int y = 0; y < currentLevelImageHeight; y++)
                        for (int x = 0; x < currentLevelImageWidth; x++) {
                            // Pixel (x, y) of the new level covers the 2×2 block that starts at
                            // row 2y, column 2x of the previous level. With prevLevelImageWidth 8,
                            // pixel (1, 1) reads indices 18, 19, 26 and 27.
                            int index = 2 * (x + y * prevLevelImageWidth);

                            currentLevelImage[x + y * currentLevelImageWidth] =
                                    averageColors(prevLevelImage[index],
                                            prevLevelImage[index + 1],
                                            prevLevelImage[index + prevLevelImageWidth],
                                            prevLevelImage[index + 1 + prevLevelImageWidth], hasTransparent);
                        }

                    mipMaps[p1] = currentLevelImage;
                }

            return mipMaps;
        } else {
            return mipMaps;
        }
    }

    /**
     * With prioritizeHighestAlpha false, every channel, alpha included, is averaged in a
     * gamma-linear space. Otherwise only pixels with a non-zero alpha byte add to the sums, yet
     * the sums are still divided by four, and an alpha below 96 becomes zero.
     */
    public static int averageColors(int c0, int c1, int c2, int c3,
                                    boolean prioritizeHighestAlpha) {
        if (!prioritizeHighestAlpha) {
            int a = averageChannel(c0, c1, c2, c3, 24);
            int r = averageChannel(c0, c1, c2, c3, 16);
            int g = averageChannel(c0, c1, c2, c3, 8);
            int b = averageChannel(c0, c1, c2, c3, 0);

            return a << 24 | r << 16 | g << 8 | b;
        } else {
            float a2 = 0;
            float r2 = 0;
            float g2 = 0;
            float b2 = 0;

            if (c0 >> 24 != 0) {
                a2 += ColorUtil.toLinear(c0 >> 24);
                r2 += ColorUtil.toLinear(c0 >> 16);
                g2 += ColorUtil.toLinear(c0 >> 8);
                b2 += ColorUtil.toLinear(c0);
            }

            if (c1 >> 24 != 0) {
                a2 += ColorUtil.toLinear(c1 >> 24);
                r2 += ColorUtil.toLinear(c1 >> 16);
                g2 += ColorUtil.toLinear(c1 >> 8);
                b2 += ColorUtil.toLinear(c1);
            }

            if (c2 >> 24 != 0) {
                a2 += ColorUtil.toLinear(c2 >> 24);
                r2 += ColorUtil.toLinear(c2 >> 16);
                g2 += ColorUtil.toLinear(c2 >> 8);
                b2 += ColorUtil.toLinear(c2);
            }

            if (c3 >> 24 != 0) {
                a2 += ColorUtil.toLinear(c3 >> 24);
                r2 += ColorUtil.toLinear(c3 >> 16);
                g2 += ColorUtil.toLinear(c3 >> 8);
                b2 += ColorUtil.toLinear(c3);
            }

            // The divisor is fixed at four, so a block with two transparent pixels gets half the
            // summed contribution of its two visible ones.
            a2 *= 0.25F;
            r2 *= 0.25F;
            g2 *= 0.25F;
            b2 *= 0.25F;

            int a = (int) (Math.pow(a2, 0.45454545454545453D) * 255);
            int r = (int) (Math.pow(r2, 0.45454545454545453D) * 255);
            int g = (int) (Math.pow(g2, 0.45454545454545453D) * 255);
            int b = (int) (Math.pow(b2, 0.45454545454545453D) * 255);

            // Alpha under this threshold becomes fully transparent, so mostly transparent blocks
            // vanish instead of fading.
            if (a < 96) {
                a = 0;
            }

            return a << 24 | r << 16 | g << 8 | b;
        }
    }

    /**
     * Decodes the selected byte with exponent 2.2, averages the four values and re-encodes with
     * 1/2.2. Example: bytes 0, 0, 255, 255 become linear 0, 0, 1, 1 with a mean of 0.5, and
     * 0.5^(1/2.2) × 255 ≈ 186, brighter than the plain mean of 127.
     */
    public static int averageChannel(int c0, int c1, int c2, int c3, int shift) {
        float p0 = (float) Math.pow((c0 >> shift & 255) / 255F, 2.2D);
        float p1 = (float) Math.pow((c1 >> shift & 255) / 255F, 2.2D);
        float p2 = (float) Math.pow((c2 >> shift & 255) / 255F, 2.2D);
        float p3 = (float) Math.pow((c3 >> shift & 255) / 255F, 2.2D);

        float d = (p0 + p1 + p2 + p3) * 0.25F;

        return (int) ((float) Math.pow(d, 0.45454545454545453D) * 255.0D);
    }

    /**
     * Reads the filters and anisotropy of the currently bound texture before overwriting them, so
     * restoreState must run with that same texture bound. A second saveState before restoreState
     * replaces the stored values.
     */
    public static void saveState(boolean blur, boolean mipmap, float minAnisotropy) {
        savedMinFilter = GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER);
        savedMagFilter = GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER);
        savedAnisotropy = GL11.glGetTexParameterf(GL11.GL_TEXTURE_2D, EXTTextureFilterAnisotropic.GL_TEXTURE_MAX_ANISOTROPY_EXT);
        setBlurMipmap(blur, mipmap);
        setAnisotropy(minAnisotropy);
    }


    public static void restoreState() {
        if (savedMinFilter >= 0 && savedMagFilter >= 0 && savedAnisotropy >= 0.0F) {
            setFilters(savedMinFilter, savedMagFilter);
            setAnisotropy(savedAnisotropy);
            // Resetting to -1 makes a repeated restoreState do nothing.
            savedAnisotropy = -1.0F;
            savedMagFilter = -1;
            savedMinFilter = -1;
        }
    }

    public static void setFilters(int minValue, int magValue) {
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, minValue);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, magValue);
    }

    public static void setAnisotropy(float f1) {
        GL11.glTexParameterf(3553, EXTTextureFilterAnisotropic.GL_TEXTURE_MAX_ANISOTROPY_EXT, f1);
    }

    /**
     * blur and mipmap together select one of four minification values, while magnification depends
     * only on blur.
     */
    public static void setBlurMipmap(boolean blur, boolean mipmap) {
        if (blur) {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, mipmap ? '\u2703' : '\u2601');
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, '\u2601');
        } else {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, mipmap ? '\u2702' : '\u2600');
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, '\u2600');
        }
    }

    /**
     * Level n gets its width, height and offsets shifted right by n, so an offset of 48 at level 2
     * becomes 12. Mipmap filtering is enabled whenever more than one level is passed.
     */
    public static void uploadMipmaps(int[][] mipMaps, int dimensionX, int dimensionY, int offsetX, int offsetY, boolean blur, boolean clamp) {
        for (int level = 0; level < mipMaps.length; ++level) {
            int[] mipmap = mipMaps[level];
            int mipmapDimensionX = dimensionX >> level;
            int mipmapDimensionY = dimensionY >> level;
            int mipmapOffsetX = offsetX >> level;
            int mipmapOffsetY = offsetY >> level;
            uploadLevel(level, mipmap, mipmapDimensionX, mipmapDimensionY, mipmapOffsetX, mipmapOffsetY, blur, clamp, mipMaps.length > 1);
        }
    }

    /**
     * Uploads dimX × dimY pixels in horizontal bands so that each band fits the shared buffer.
     * Example: dimX 4096 and dimY 2048 give maxStripLines 1024, so two bands start at rows 0 and
     * 1024. The texture must already be bound and have storage at this level.
     */
    public static void uploadLevel(int level, int[] strip, int dimX, int dimY, int ofsX, int ofsY, boolean blur, boolean clamp, boolean supportsMipmap) {
        int areaDimension = 1 << 22;
        int maxStripLines = areaDimension / dimX;

        setBlurMipmap(blur, supportsMipmap);
        setWrapMode(clamp);

        int stripLines;

        // stripLines is assigned in the loop body before the update reads it, so each step
        // advances by the lines just sent. The last band may be shorter.
        for (int offset = 0; offset < dimX * dimY; offset += dimX * stripLines) {
            int striperPos = offset / dimX;
            stripLines = Math.min(maxStripLines, dimY - striperPos);
            int lengt = dimX * stripLines;

            fillBuffer(strip, offset, lengt);
            GL11.glTexSubImage2D(3553, level, ofsX, ofsY + striperPos, dimX, stripLines, '\u80e0', '\u8367', buffer);
        }
    }

    /**
     * Returns the same textureID it was given, after allocating and uploading.
     */
    public static int uploadImage(int textureID, BufferedImage image, boolean blur, boolean clamp) {
        allocateTexture(textureID, image.getWidth(), image.getHeight());
        return uploadImageAt(textureID, image, 0, 0, blur, clamp);
    }

    public static void allocateTexture(int textureID, int targetWidth, int targetHeight) {
        allocateMipmapStorage(textureID, 0, targetWidth, targetHeight, 1.0F);
    }

    /**
     * Deletes the ID and binds it again while holding the GlLock monitor, so the two calls run
     * together. It then creates empty storage for levels 0..mipmapLevels, halving each level's
     * size by a right shift.
     */
    public static void allocateMipmapStorage(int textureID, int mipmapLevels, int targetWidth, int targetHeight, float minAnisoLevel) {
        synchronized (GlLock.class) {
            deleteTexture(textureID);
            bindTexture(textureID);
        }

        // Anisotropy is set only when the global option is on; otherwise the texture keeps its
        // default.
        if (Options.anisotropicFiltering)
            GL11.glTexParameterf(3553, EXTTextureFilterAnisotropic.GL_TEXTURE_MAX_ANISOTROPY_EXT, minAnisoLevel);

        if (mipmapLevels > 0) {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, 33085, mipmapLevels);
            GL11.glTexParameterf(3553, 33082, 0.0F);
            GL11.glTexParameterf(3553, 33083, mipmapLevels);
            GL11.glTexParameterf(3553, 34049, 0.0F);
        }

        // Generate texture skeleton for each mipmap level
        for (int i = 0; i <= mipmapLevels; ++i)
            GL11.glTexImage2D(3553, i, 6408, targetWidth >> i, targetHeight >> i, 0, '\u80e0', '\u8367', (IntBuffer) null);
    }

    /**
     * Binds the texture and uploads the specified image into it at the specified position
     */
    public static int uploadImageAt(int textureID, BufferedImage image, int offsetX, int offsetY, boolean blur, boolean clamp) {
        bindTexture(textureID);
        uploadImageRegion(image, offsetX, offsetY, blur, clamp);
        return textureID;
    }

    /**
     * Writes level 0 only, and setBlur switches mipmap filtering off. The band array is sized for
     * a full band and reused, so a shorter last band fills only its first lengt entries, and only
     * those are copied.
     */
    public static void uploadImageRegion(BufferedImage image, int offsetX, int offsetY, boolean blur, boolean clamp) {
        int width = image.getWidth();
        int height = image.getHeight();
        int maxStripLines = (1 << 22) / width;
        int stripRGBArray[] = new int[maxStripLines * width];

        setBlur(blur);
        setWrapMode(clamp);

        for (int currentOffset = 0; currentOffset < width * height; currentOffset += width * maxStripLines) {
            int striperPos = currentOffset / width;
            // Example: a 1024×5000 image gives 4096-line bands, so bands start at rows 0 and 4096,
            // and the second has 904 lines.
            int selectedMaxStripLines = Math.min(maxStripLines, height - striperPos);
            int lengt = width * selectedMaxStripLines;

            image.getRGB(0, striperPos, width, selectedMaxStripLines, stripRGBArray, 0, width);
            prepareBuffer(stripRGBArray, lengt);
            GL11.glTexSubImage2D(3553, 0, offsetX, offsetY + striperPos, width, selectedMaxStripLines, '\u80e0', '\u8367', buffer);
        }
    }

    public static void setWrapMode(boolean clamp) {
        if (clamp) {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, 10242, '\u812f');
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, 10243, '\u812f');
        } else {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, 10242, 10497);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, 10243, 10497);
        }
    }

    public static void setBlur(boolean blur) {
        setBlurMipmap(blur, false);
    }

    public static int[] prepareBuffer(int stripRGBArray[], int lengt) {
        fillBuffer(stripRGBArray, 0, lengt);
        return stripRGBArray;
    }

    /**
     * Each call clears and refills the shared buffer, so its contents are valid only until the
     * next fill, and the upload must follow directly. With grayscale on, the whole array is
     * converted and the same offset and length are then read from the copy.
     */
    public static void fillBuffer(int stripRGBArray[], int offset, int lengt) {
        int pixels[] = stripRGBArray;

        if (Minecraft.getMinecraft().gameSettings.grayscale)
            pixels = toGrayscale(stripRGBArray);

        buffer.clear();
        buffer.put(pixels, offset, lengt);
        // Setting position 0 and limit lengt makes GL read exactly the pixels just written, not
        // leftovers from a longer earlier band.
        buffer.position(0).limit(lengt);
    }

    static void bindTexture(int texture) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
    }

    /**
     * Returns the decoded image as ARGB ints row by row, or null when ImageIO finds no reader for
     * the data. The try-with-resources block closes the stream even if decoding throws.
     */
    public static int[] readTexturePixels(ResourceManager resourceManager, ResourceLocation sprite) throws IOException {
        BufferedImage image;

        try (InputStream resource = resourceManager.getResource(sprite).getInputStream()) {
            image = ImageIO.read(resource);
        }

        if (image == null)
            return null;

        int width = image.getWidth();
        int height = image.getHeight();
        int pixels[] = new int[width * height];

        image.getRGB(0, 0, width, height, pixels, 0, width);
        return pixels;
    }

    /**
     * Returns a new array, leaves the input unchanged and keeps alpha. Red receives the 30/59/11
     * weighted gray, green gets 30% red plus 70% green, and blue gets 30% red plus 70% blue.
     * Example: r 100, g 200, b 50 become 153, 170 and 65.
     */
    public static int[] toGrayscale(int[] pixels) {
        int restored[] = new int[pixels.length];

        for (int i0 = 0; i0 < pixels.length; i0++) {
            int c = pixels[i0];

            int a0 = (c >> 24) & 0xff;
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;

            int gray = (r * 30 + g * 59 + b * 11) / 100;
            int r1 = (r * 30 + g * 70) / 100;
            int b1 = (r * 30 + b * 70) / 100;

            restored[i0] = (a0 << 24) | (gray << 16) | (r1 << 8) | b1;
        }

        return restored;
    }

    /**
     * Swaps row i with row height-1-i in place, using a one-row buffer. With height 5, rows 0 and
     * 4 swap, rows 1 and 3 swap, and the middle row 2 stays.
     */
    public static void flipVertical(int[] data, int width, int height) {
        int pivot[] = new int[width];
        int halfHeight = height / 2;

        for (int i = 0; i < halfHeight; i++) {
            System.arraycopy(data, i * width, pivot, 0, width);
            System.arraycopy(data, (height - 1 - i) * width, data, i * width, width);
            System.arraycopy(pivot, 0, data, (height - 1 - i) * width, width);
        }
    }
}
