/*
 * Contract for drawing armor: one call renders armor on a world entity for a given slot, and the
 * others draw groups of parts for a display mode or a single arm or glove.
 */
package unnamed;

public interface ArmorRenderer2 {

    void renderOnEntity(HandModel model, ItemRegistry.Slot armorType, ChunkPos2 entity, ItemStack2 stack);

    void renderUpperBody(DisplayContext.Mode viewType);

    void renderLegs(DisplayContext.Mode viewType);

    void renderBoots(DisplayContext.Mode viewType);

    void renderNothing();

    void renderHelmet(DisplayContext.Mode viewType);

    void renderGloves(DisplayContext.Mode viewType);

    void renderLeftGlove();

    void renderRightGlove();

    void renderLeftArm();

    void renderRightArm();

}
