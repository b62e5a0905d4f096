/*
 * Draws every equipped armor item when an entity is rendered: for wearers that are BadgeSource
 * entities, each non-null equipment stack holding a Unit is matched to a renderer by item name and
 * drawn on the renderer's hand model.
 */
package unnamed;

import java.util.Collection;

public class ArmorRenderHandler {

    @SubscribeEvent
    public void onRenderEntity(EntityRenderEvent event) {

        ChunkPos2 entity = event.getEntity();

        // Render the armor of every equipped armor item on the entity
        if(entity instanceof BadgeSource) {
            BadgeSource wearer = (BadgeSource) entity;

            Collection<ItemStack2> inv = wearer.equipment.getMap().values();
            for(ItemStack2 stack : inv) {
                if(stack != null && stack.getItem() instanceof Unit) {
                    Unit armor = (Unit) stack.getItem();
                    // A null lookup skips the stack; otherwise the first slot of the unit decides
                    // which branch the renderer takes.
                    ArmorRenderer2 armorRenderer = ArmorMod.getArmor(stack.getItem().getName());
                    if(armorRenderer != null)
                        armorRenderer.renderOnEntity(((BaseRenderer)event.getRenderer()).getHandModel(), armor.getSlots().get(0), entity, stack);
                }
            }
        }
    }
}
