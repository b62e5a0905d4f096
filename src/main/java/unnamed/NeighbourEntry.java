package unnamed;

/** One entry of a neighbour table row: the positions it lists. */
public class NeighbourEntry {
    public final RenderEffect[] positions;

    public NeighbourEntry(RenderEffect... positions) {
        this.positions = positions;
    }
}
