// Stand-in for the mod loader's custom item renderer (host: Forge's IItemRenderer).
package unnamed;

public interface DisplayContext {
    enum Mode {
        ENTITY, EQUIPPED, EQUIPPED_FIRST_PERSON, INVENTORY, FIRST_PERSON_MAP
    }

    enum Extra {
        ENTITY_ROTATION, ENTITY_BOBBING, EQUIPPED_BLOCK, BLOCK_3D, INVENTORY_BLOCK
    }

    boolean shouldUseRenderer(ItemStack2 item, Mode type);

    boolean shouldUseRendererTransform(Mode type, ItemStack2 item, Extra helper);

    void renderItem(Mode type, ItemStack2 item, Object... data);

    /** The pass drawn after the item, in the views that have one. */
    default void renderItemExtra(Mode type, ItemStack2 item, Object... data) {
    }
}
