// Stand-in for the renderer's data stream a renderer reads (host: the renderer).
package unnamed;

public class DataStream {
}
