package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

/**
 * The client's textures by file path: each file is read and uploaded once and its GL name kept. A file that can't be
 * read gets a blank texture.
 */
public class Textures {
    private final Map<String, Integer> loaded = new ConcurrentHashMap<>();

    public Integer getTexture(String path) {
        return loaded.computeIfAbsent(path, Textures::upload);
    }

    private static int upload(String path) {
        int texture = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        try {
            BufferedImage image = ImageIO.read(new File(path));
            if (image != null) {
                int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
                IntBuffer buffer = BufferUtil.createDirectIntBuffer(pixels.length);
                buffer.put(pixels);
                buffer.flip();
                // RGBA8 from the image's ARGB ints (BGRA, 8-8-8-8 reversed)
                GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, 0x8058, image.getWidth(), image.getHeight(), 0, 0x80E1, 0x8367, buffer);
            }
        } catch (IOException e) {
            // unreadable: the texture stays blank
        }
        return texture;
    }
}
