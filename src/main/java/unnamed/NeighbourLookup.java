package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;

/**
 * Вспомогательный класс для поиска RenderEffect в таблицах NeighbourTable.
 */
public class NeighbourLookup extends ValueChecks
{
    private NeighbourLookup()
    {
    }

    public static void init()
    {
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
