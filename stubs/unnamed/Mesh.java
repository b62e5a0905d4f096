// Stand-in for the renderer's mesh (host: the renderer).
package unnamed;

public class Mesh {
}
