// Stand-in for the renderer's world a renderer draws into (host: the renderer).
package unnamed;

public class RenderWorld {
}
