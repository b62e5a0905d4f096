package unnamed;

/** The state of one named node of an animated model, as an AnimationHolder keeps it by the node's name. */
public class NodeState {
}
