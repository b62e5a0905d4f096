// Stand-in for the engine's atlas sprite (host: Minecraft): an icon that knows its texture name.
package unnamed;

public interface TextureSource extends RenderEffect {
    String getTextureName();
}
