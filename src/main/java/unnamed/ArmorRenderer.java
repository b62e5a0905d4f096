/*
 * Renders an entity with the hand model, drawn half a block lower than the requested position, and
 * then draws armor over it. For each armor item held in equipment slots 1 to 4, it looks up an
 * armor renderer by the item's material name in ArmorMod. Every entity gets ArmorMod's default
 * texture.
 */
package unnamed;

public class ArmorRenderer extends LivingEntityRenderer {

    public ArmorRenderer() {
        super(new HandModel(), 0.5F);
    }

    @Override
    public void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        // Only y is shifted: an entity reported at y = 64.0 is drawn with its origin at 63.5.
        super.doRender(entity, x, y - 0.5, z, yaw, partialTicks);
    }

    @Override
    public void renderEquipment(ChunkPos2 holder, float partialTicks) {
        super.renderEquipment(holder, partialTicks);
        
        // Slots 1 through 4 are visited, and slot 0 is skipped.
        for (int i = 1; i < 5; i++) {
            ItemStack2 equip = holder.getEquipment(i);
            
            // Empty slots and non-armor items are skipped, so a sword in slot 2 draws nothing
            // here.
            if (equip == null || !(equip.getItem() instanceof ArmorItem)) continue;
            
            Unit item = (Unit) equip.getItem();
            // A null result means no armor renderer is registered for this material, and the piece
            // is silently not drawn.
            ArmorRenderer2 armor = ArmorMod.getArmor(item.getMaterialName());
            
            if (armor != null) {

                // Only the first entry of the item's slot list is passed, so an item listing
                // several slots is drawn for the first one only.
                armor.renderOnEntity(mainModel, item.getSlots().get(0), holder, equip);
            }
            
        }
    }

    @Override
    public ResourceLocation getEntityTexture(EntityPlayer entity) {
        return ArmorMod.defaultTexture;
    }

}
