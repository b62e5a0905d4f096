/*
 * On each player render event, draws the right glove and right arm of the local player's body
 * armor, looked up in ArmorMod by item name, inside a pushed matrix with a fixed offset, tilt and
 * scale.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class BracersRenderHandler {

    private static final Minecraft game = Minecraft.getInstance();

    @SubscribeEvent
    public void renderBracers(PlayerRenderEvent event) {
        game.player.inventory.getItem(ItemRegistry.Slot.BRACERS.getIndex());
        ItemStack2 bodyStack = game.player.inventory.getItem(ItemRegistry.Slot.BODY.getIndex());

        // Without a body stack nothing is drawn and no matrix is pushed.
        if (bodyStack != null) {
            GL11.glPushMatrix();

            GL11.glTranslatef(-0.535f, 0.36f, -0.12f);
            GL11.glRotatef(5, 0, 0, 1);
            GL11.glScalef(1.05f, 1.05f, 1.05f);

            ArmorRenderer2 armorRenderer = ArmorMod.getArmor(bodyStack.getItem().getName());
            if(armorRenderer != null) {
                armorRenderer.renderRightGlove();
                armorRenderer.renderRightArm();
            }

            GL11.glPopMatrix();
        }
    }



}
