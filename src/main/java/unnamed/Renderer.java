package unnamed;

/** The client's 2D drawing on the NanoVG frame. */
public class Renderer {
}
