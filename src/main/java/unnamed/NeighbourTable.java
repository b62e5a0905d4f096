package unnamed;

/** The neighbour tables: rows by block id and rows by position index, each row an entry per side. */
public class NeighbourTable {
    public static NeighbourEntry[][] blockTable;
    public static NeighbourEntry[][] posTable;

    private NeighbourTable() {
    }

    /**
     * When the neighbour on side `facing` is the same block, the first position the entry of that side lists in the
     * row of `position`; otherwise, or when there is no such entry, `position` itself.
     */
    public static RenderEffect lookup(IBlockAccess world, Block block, int x, int y, int z, int facing, RenderEffect position) {
        Direction side = Direction.values()[facing];
        if (world.getBlock(x + side.dx, y + side.dy, z + side.dz) != block || !(position instanceof IndexedPosition indexed)) return position;
        NeighbourEntry[] row = posTable == null || indexed.getIndex() >= posTable.length ? null : posTable[indexed.getIndex()];
        if (row == null || facing >= row.length || row[facing] == null || row[facing].positions.length == 0) return position;
        return row[facing].positions[0];
    }
}
