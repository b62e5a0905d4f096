package unnamed;

/** A position of the neighbour tables that knows its row in NeighbourTable.posTable. */
public interface IndexedPosition {
    int getIndex();
}
