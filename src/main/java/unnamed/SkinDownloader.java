package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/** Downloads a skin from its URL and registers it as the texture at the location. */
public class SkinDownloader {
    /** wide: a 64 by 64 skin rather than 64 by 32. */
    public static void loadRemote(String url, boolean wide, ResourceLocation location) {
        new DownloadThread(url, (file, bytes, error) -> {
            if (bytes == null) return;
            try {
                BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
                if (image == null) return;
                Minecraft.getInstance().getTextureManager().registerTexture(location, new DynamicTexture(image));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
