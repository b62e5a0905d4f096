// Stand-in for the renderer's failure to prepare a renderer (host: the renderer).
package unnamed;

public class PrepareException extends Exception {
}
