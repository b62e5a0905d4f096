package unnamed;

/** What stays in a slot's place while the pointer carries its stack: the slot without it (its placeholder, if any). */
public class GhostItemSlot extends ItemSlot {
    public GhostItemSlot(float x, float y, float width, float height, ItemStack2 stack, ItemRegistry.Slot category, ItemRegistry itemRegistry) {
        super(x, y, width, height, stack, category, itemRegistry);
    }
}
