/*
 * Draws the Helsing model from a fixed resource path, including its baraban part and one bolt part
 * for each round stored in the stack's ammo tag, then an optional rail and scope. renderSpecial
 * scales to 0.1 and calls renderModel and postRender in inventory mode. Firing spawns no casing,
 * and reload completion clears the shooting flag.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class HelsingRenderer
    extends FirstPersonItemRenderer {

    public HelsingRenderer(ModelLoader2 models) {
        // The model location is built from a guns namespace path instead of a Textures constant.
        super(new ItemModel(new ResourceLocation("guns", "models/weapons/helsing_metro.tlo")), models);
        this.inHand = true;
    }

    @Override
    public void renderSpecial(ItemStack2 stack) {
        float scale = 0.1F;
        GL11.glScalef(scale, scale, scale);
        renderModel(stack, DisplayContext.Mode.INVENTORY);
        postRender(stack, DisplayContext.Mode.INVENTORY);
    }

    @Override
    public void renderModel(ItemStack2 stack, DisplayContext.Mode mode) {

        RenderBuffer buffer = RenderManager.getBuffer(false);


        // The tag is read on every draw, so the visible bolts follow the current ammo count.
        int ammo = stack.getTag().getInt("ammo");

        Textures.models.helsing.bind(buffer, true, 2);
        ModelRegistry.render("helsing", buffer);
        ModelRegistry.render("baraban", buffer);

        // Bolt parts are numbered from 1: ammo 3 draws bolt_1, bolt_2 and bolt_3, and ammo 0 or
        // below draws none.
        for (int i = 1; i <= ammo; i++) {
            ModelRegistry.render("bolt_" + i, buffer);
        }
        RenderHelper.finish(buffer);

        if (stack.hasAttachments()) {
            resetFirstPerson(mode);

            final String scope = getAttachment(stack, AttachmentSlots.PartType.scope);
            // Any non-empty scope value, known or not, first draws planka_vintil with the
            // helsingRail texture.
            if (!scope.equals("")) {
                Textures.models.helsingRail.bind(buffer, true, 13);
                ModelRegistry.render("planka_vintil", buffer);
                RenderHelper.finish(buffer);
            }
            if (scope.equals("scope_rusarm")) {
                this.setFirstPersonAiming(true, mode);
                Textures.attachments.sightA.bind(buffer, true, 1);
                ModelRegistry.render("scope_rusarm", buffer);
                RenderHelper.finish(buffer);
            }
            if (scope.equals("scope_okr3")) {
                this.setFirstPersonAiming(true, mode);
                Textures.attachments.sightC.bind(buffer, true, 1);
                ModelRegistry.render("scope_okr3", buffer);
                RenderHelper.finish(buffer);
            }
            if (scope.equals("scope_pk06")) {
                this.setFirstPersonAiming(true, mode);
                Textures.attachments.sightA.bind(buffer, true, 1);
                ModelRegistry.render("scope_pk06", buffer);
                RenderHelper.finish(buffer);
            }
            if (scope.equals("scope_col_open")) {
                this.setFirstPersonAiming(true, mode);
                Textures.attachments.sightB.bind(buffer, true, 1);
                ModelRegistry.render("scope_col_open", buffer);
                RenderHelper.finish(buffer);
            }
            // scope_2x and scope_optik call setFirstPersonHolding and bind sightD; the other four
            // scopes call setFirstPersonAiming and bind a sight with true and 1.
            if (scope.equals("scope_2x")) {
                this.setFirstPersonHolding(true, mode);
                Textures.attachments.sightD.bind(buffer, false, 0);
                ModelRegistry.render("scope_2x", buffer);
                RenderHelper.finish(buffer);
            }
            if (scope.equals("scope_optik")) {
                this.setFirstPersonHolding(true, mode);
                Textures.attachments.sightD.bind(buffer, false, 0);
                ModelRegistry.render("scope_optik", buffer);
                RenderHelper.finish(buffer);
            }

        }

        ModelUtil.reset();
        RenderManager.end();
    }

    @Override
    public void onTransform(DisplayContext.Mode mode) {
    }

    @Override
    public void postRender(ItemStack2 stack, DisplayContext.Mode mode) {
    }
    
    /**
     * Leaves firing without a casing or any other effect from this renderer.
     */
    @Override
    public void fireWeapon(ItemStack2 stack, DisplayContext.Mode mode, EntityPlayer2 player) {

    }

    @Override
    public void onReloadComplete() {
        this.shooting = false;
    }
}
