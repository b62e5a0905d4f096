package unnamed;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Вспомогательный класс для поиска RenderEffect в таблицах NeighbourTable.
 */
public class NeighbourLookup extends ValueChecks
{
    private NeighbourLookup()
    {
    }

    /** The foliage mod's list of the textures a block's faces take where the same block is next to them: a line block=texture. */
    public static final ResourceLocation NEIGHBOURS = new ResourceLocation("betterfoliage:neighbours.cfg");

    /**
     * Fills the neighbour tables from the list: each block's row, by its id and by the index of each of its icons,
     * holds one entry a side listing the texture. A line of an unknown block, or naming a normal or specular map, is
     * left out.
     */
    public static void init()
    {
        Map<Integer, NeighbourEntry[]> byBlock = new HashMap<>();
        Map<Integer, NeighbourEntry[]> byPosition = new HashMap<>();
        for (String line : ResourceReader.readLines(NEIGHBOURS))
        {
            String[] fields = line.split("=");
            Block block = fields.length == 2 ? Block.byName(fields[0]) : null;
            if (block == null || Block.getId(block) < 0 || NormalTextureFilter.isNormalOrSpecularTexture(new ResourceLocation(fields[1] + ".png"))) continue;
            NeighbourEntry[] row = new NeighbourEntry[6];
            Arrays.fill(row, new NeighbourEntry(BlockAtlas.blocks.registerIcon(fields[1])));
            byBlock.put(Block.getId(block), row);
            for (int side = 0; side < 6; side++)
                if (block.getIcon(side, 0) instanceof IndexedPosition position) byPosition.put(position.getIndex(), row);
        }
        NeighbourTable.blockTable = toTable(byBlock);
        NeighbourTable.posTable = toTable(byPosition);
    }

    private static NeighbourEntry[][] toTable(Map<Integer, NeighbourEntry[]> rows)
    {
        NeighbourEntry[][] table = new NeighbourEntry[rows.keySet().stream().mapToInt(Integer::intValue).max().orElse(-1) + 1][];
        rows.forEach((index, row) -> table[index] = row);
        return table;
    }

    /**
     * Возвращает RenderEffect, которые относятся к блоку (по его id).
     */
    public static Collection<RenderEffect> getNeighboursForLevel(Block block)
    {
        // A set, so an effect listed by several entries appears only once.
        Collection<RenderEffect> lookups = Sets.newHashSet();
        NeighbourEntry[][] neighbourTable;
        neighbourTable = NeighbourTable.blockTable;

        int id = Block.getId(block);

        // An id outside the table, or one with no row, gives an empty set.
        if (neighbourTable != null && id < neighbourTable.length && id >= 0)
        {
            NeighbourEntry[] lookup = neighbourTable[id];
            if (lookup != null)
            {
                for (NeighbourEntry entry : neighbourTable[id])
                {
                    for (int i = 0; i < entry.positions.length; i++)
                        lookups.add(entry.positions[i]);
                }
            }
        }
        return lookups;
    }

    /**
     * Возвращает RenderEffect, которые относятся к данному RenderEffect (по его индексу).
     */
    public static Collection<RenderEffect> getNeighboursForBlock(RenderEffect position)
    {
        Collection<RenderEffect> lookups = Sets.newHashSet();
        NeighbourEntry[][] neighbourTable;
        neighbourTable = NeighbourTable.posTable;

        // The position must be an IndexedPosition, or the cast fails.
        int index = ((IndexedPosition) position).getIndex();

        // An index outside the table, or one with no row, gives an empty set.
        if (neighbourTable != null && index < neighbourTable.length && index >= 0)
        {
            NeighbourEntry[] lookup = neighbourTable[index];
            if (lookup != null)
            {
                for (NeighbourEntry entry : neighbourTable[index])
                {
                    for (int i = 0; i < entry.positions.length; i++)
                        lookups.add(entry.positions[i]);
                }
            }
        }
        return lookups;
    }

    public static RenderEffect lookupNeighbour(IBlockAccess world, Block block, int x, int y, int z, int facing, RenderEffect position)
    {
        // Delegates the whole lookup to NeighbourTable.
        return NeighbourTable.lookup(world, block, x, y, z, facing, position);
    }
}
