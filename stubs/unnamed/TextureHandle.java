// Stand-in for the renderer's extra handles of a texture (host: the renderer's shader support).
package unnamed;

public class TextureHandle {
}
