package unnamed;

/** A loot spawner: a crate or barrel, by its subtype, whose loot box tile entity LootBoxRenderer draws. */
public class LootSpawnType extends ModBlocks.MachineBlock {
    public final int subtype;

    public LootSpawnType(String name, int subtype) {
        super(name, LootBoxEntity::new);
        this.subtype = subtype;
    }

    public LootSpawnType(String name, int subtype, float hardness) {
        this(name, subtype);
        setHardness(hardness);
    }
}
