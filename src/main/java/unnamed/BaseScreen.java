/*
 * Screen base with one ScreenData shared statically and a default texture size of 200 by 256.
 */
package unnamed;

public class BaseScreen extends GameScreen {
    public static ScreenData shared = new ScreenData();
    public int textureWidth = 200;
    public int textureHeight = 256;

    @Override
    public void initGui() {
        super.initGui();
    }
}
