package unnamed;

/** A loot spawner with quest items: its loot box's lootId picks the crate or barrel LootBoxRenderer draws. */
public class QuestLootSpawnType extends ModBlocks.MachineBlock {
    public QuestLootSpawnType(String name, float hardness) {
        super(name, LootBoxEntity::new);
        setHardness(hardness);
    }
}
