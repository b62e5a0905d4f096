/*
 * Draws the duplet model with optional prik_duplet, stvol_duplet_silencer and scope parts, and
 * spawns 1270-type shell casings on firing and on reload. renderSpecial shrinks the GL matrix to
 * 0.1 and reuses renderModel in inventory mode. renderModel binds a texture, queues named parts
 * into one buffer and flushes each group with RenderHelper.finish. fireWeapon and startAction both
 * take casing positions from Camera.swayX at the moment they are called.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class DupletRenderer
    extends FirstPersonItemRenderer {

    /**
     * Wraps Textures.DUPLET in an ItemModel for the base class and sets the inherited inHand flag.
     */
    public DupletRenderer(ModelLoader2 models) {
        super(new ItemModel(Textures.DUPLET), models);
        this.inHand = true;
    }

    @Override
    public void renderSpecial(ItemStack2 stack) {
        // The 0.1 scale is set on the current GL matrix before renderModel runs, so every part
        // drawn in inventory mode is shrunk by it.
        float scale = 0.1F;
        GL11.glScalef(scale, scale, scale);
        renderModel(stack, DisplayContext.Mode.INVENTORY);
        postRender(stack, DisplayContext.Mode.INVENTORY);
    }

    @Override
    public void renderModel(ItemStack2 stack, DisplayContext.Mode mode) {

        RenderBuffer buffer = RenderManager.getBuffer(false);

        Textures.models.duplet.bind(buffer, false, 0);
        ModelRegistry.render("duplet", buffer);
        RenderHelper.finish(buffer);

        // Attachment slots are read only when the stack reports attachments; otherwise only the
        // base model is drawn before the reset.
        if (stack.hasAttachments()) {
            resetFirstPerson(mode);
            if (getAttachment(stack, AttachmentSlots.PartType.butt).equals("prik_duplet")) {
                Textures.models.duplet.bind(buffer, false, 0);
                ModelRegistry.render("prik_duplet", buffer);
                RenderHelper.finish(buffer);
            }
            if (getAttachment(stack, AttachmentSlots.PartType.muzzle).equals("stvol_duplet_silencer")) {
                Textures.models.duplet.bind(buffer, false, 0);
                ModelRegistry.render("stvol_duplet_silencer", buffer);
                RenderHelper.finish(buffer);
            }
            final String scope = getAttachment(stack, AttachmentSlots.PartType.scope);
            // The 1.5 scale and translate go straight onto the current matrix with no push or pop
            // in this method, so they are not undone here; scope_rusarm is moved 0.9 along z and
            // scope_pk06 only 0.6.
            if (scope.equals("scope_rusarm")) {
                setFirstPersonAiming(true, mode);
                Textures.attachments.sightA.bind(buffer, true, 1);
                GL11.glScalef(1.5F, 1.5F, 1.5F);
                GL11.glTranslatef(0.0F, -0.75f, 0.9f);
                ModelRegistry.render("scope_rusarm", buffer);
                RenderHelper.finish(buffer);
            }
            if (scope.equals("scope_pk06")) {
                setFirstPersonAiming(true, mode);
                Textures.attachments.sightA.bind(buffer, true, 1);
                GL11.glScalef(1.5F, 1.5F, 1.5F);
                GL11.glTranslatef(0.0F, -0.75f, 0.6f);
                ModelRegistry.render("scope_pk06", buffer);
                RenderHelper.finish(buffer);
            }
            // scope_col_open gets no extra scale or offset and binds sightB instead of sightA.
            if (scope.equals("scope_col_open")) {
                setFirstPersonAiming(true, mode);
                Textures.attachments.sightB.bind(buffer, true, 1);
                ModelRegistry.render("scope_col_open", buffer);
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
    
    @Override
    public void fireWeapon(ItemStack2 stack, DisplayContext.Mode mode, EntityPlayer2 player) {
        Vector3f leftHand, rightHand;
        // The first hand pair is used only outside EQUIPPED mode with idleTicks at zero or below;
        // with swayX 0.4 it gives leftHand x -0.2 and rightHand z about -0.365, while the other
        // pair adds 0.45 for rightHand z about 0.085.
        if (mode != DisplayContext.Mode.EQUIPPED && Game.player.idleTicks <= 0) {
            leftHand = new Vector3f(-0.3f + Camera.swayX / 4f, -0.1f, 0.4f);
            rightHand = new Vector3f(+1.2f, Camera.swayX / 10f, -0.6f + Camera.swayX / 1.7f);
        }
        else {
            leftHand = new Vector3f(-0.28f + Camera.swayX / 4f, -0.18f, 0.48000002f);
            rightHand = new Vector3f(+1.7f, Camera.swayX / 10f, -0.6f + Camera.swayX / 1.7f + 0.45f);
        }
        spawnShellCasing(stack, rightHand, leftHand, false, ShellCasingRenderer.SleeveType.SLEEVE_1270, player);
    }

    @Override
    public boolean startAction(ItemStack2 stack, ReloadPhase phase, int ammo, int potAmmo) {
        // eject one casing per spent barrel
        Vector3f rightHand = new Vector3f(+1.7f, Camera.swayX / 10f, -0.6f + Camera.swayX / 1.7f + 0.45f);
        // Spawns 2 - ammo casings. Ammo 0 gives two, ammo 1 gives one, and ammo 2 or more gives
        // none because the loop bound is zero or negative. Each casing gets its own copy of
        // rightHand, and all of them are spawned before the base class handles the phase.
        for (int i = 0; i < 2 - ammo; i++) {
            ShellCasingEntity casing = new ShellCasingEntity(Game.world, Game.player, true, new Vector3f(rightHand.x, rightHand.y, rightHand.z), ShellCasingRenderer.SleeveType.SLEEVE_1270, 0.0f);
            Game.world.spawnEntity(casing);
        }
        return super.startAction(stack, phase, ammo, potAmmo);
    }

    @Override
    public void onReloadComplete() {
        // Clears the inherited shooting flag once the reload ends.
        this.shooting = false;
    }
}
