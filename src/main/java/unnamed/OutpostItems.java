package unnamed;

/**
 * The outpost container's items. The code names none: the controller block's item comes with the block.
 */
public class OutpostItems {
}
