/*
 * Draws one weapon model in each display mode by stacking OpenGL transforms built from
 * configurable TransformVector fields and then handing the draw to the abstract renderModel. The
 * modes are first person, equipped, inventory, dropped entity and 2D GUI. renderItem is the main
 * entry point. On the primary pass it makes sure the stack has a tag, refreshes deltaTime and,
 * when the local player holds that exact stack, runs the WeaponBase tick chain in a fixed order
 * before switching on the mode. First-person drawing nests its transforms: whole-view aim and
 * sprint blending, random recoil jitter, the gun's own placement, then the muzzle flash and both
 * hands. kickback, deltaTime and the scope, aim, fire and reload offset vectors are state
 * inherited from WeaponBase and shared by the tick chain and these render methods.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

import unnamed.AttachmentSlots.PartType;
import unnamed.DisplayContext.Mode;

/**
 * Subclasses supply renderModel and renderSpecial, and may override the onTransform and postRender
 * hooks; every placement value is a public field annotated with an NbtKey.
 */
@Exposed
public abstract class FirstPersonItemRenderer extends WeaponBase {
    /**
     * Passed to ModelRegistry.setModel at the start of renderItem and renderGui, before any
     * drawing happens.
     */
    public ItemModel model;
    /**
     * When true, the equipped and entity hand passes repeat the item transform and call
     * onTransform; when false they skip both.
     */
    public boolean inHand;

    /**
     * Fills all 15 scope aim slots with zero vectors. getScopePosition indexes this array by a
     * scope's position in the attachment registry, so any scope at index 15 or later falls back to
     * aimPositionScope.
     */
    public FirstPersonItemRenderer(ItemModel model, ModelLoader2 itemClass) {
        super(itemClass);
        this.model = model;
        aimPositionScopes = new TransformVector[15];
        for (int i = 0; i < aimPositionScopes.length; i++)
            aimPositionScopes[i] = new TransformVector(0, 0, 0);
    }


    /**
     * overwriting for default values
     */
    @Override
    public void init() {
        // The base class initialises first, then every HUD and flash vector still null gets the
        // same default as its field initialiser, so later code can read them without null checks.
        super.init();
        if (inHudPosition == null)
            inHudPosition = new TransformVector(23, 7, -700f);
        if (inHudRotation == null)
            inHudRotation = new TransformVector(0f, 80f, -176f);
        if (inHudScale == null)
            inHudScale = new TransformVector(5, 5, 5);
        if (flashRotationVector == null)
            flashRotationVector = new TransformVector(0, 0, 0);
    }

    /**
     * gunPosition config
     */
    @NbtKey(key = "gunPosition")
    @Exposed
    final public TransformVector gunPosition = new TransformVector(0.0f, 0.0f, 1.75f);
    /**
     * Applied in renderFirstPerson as X, then Z, then Y rotations, each plus the offset from slot
     * 3. Because GL right-multiplies, changing this order changes the final pose.
     */
    @NbtKey(key = "gunRotation")
    @Exposed
    final public TransformVector gunRotation = new TransformVector(0.0f, 0.0f, 0.0f);
    @NbtKey(key = "gunScale")
    @Exposed
    final public TransformVector gunScale = new TransformVector(1.0f, 1.0f, 1.0f);
    /**
     * In first person, x sets how far one unit of fireOffset.x pushes the view back when no scope
     * is active; with a scope the factor is fixed at 0.02. y and z scale the random sideways and
     * vertical jitter, so their zero defaults turn jitter off.
     */
    @NbtKey(key = "maxKnockAnimation")
    @Exposed
    final public TransformVector maxKnockAnimation = new TransformVector(0.333f, 0.0f, 0.0f);
    /**
     * Degrees subtracted from the whole-view X rotation per unit of fireOffset.x. With the default
     * 1.5, fireOffset.x = 2 gives -3 degrees.
     */
    @NbtKey(key = "maxKnockRotation")
    @Exposed
    final public TransformVector maxKnockRotation = new TransformVector(1.5f, 0.0f, 0.0f);

    /**
     * main method for rendering firstPerson weaponBase
     */
    public void renderFirstPerson(ItemStack2 itemStack) {
        // Stays false for a null or invalid stack, so the flash is still drawn in that case.
        boolean isFlashSuppressed = false;
        if (itemStack != null && itemStack.getItem() != null && itemStack.isValid()) {
            // While the action state is at least 2 and the scope is engaged, nothing is drawn and
            // kickback only decays. For example, deltaTime 1 lowers kickback by 0.06.
            if (((ModelLoader2) itemStack.getItem()).getActionState(itemStack) >= 2.0f && scopeEngaged) {
                kickback -= deltaTime * 0.06f;
                return;
            }
            // Decides whether renderFirstPersonFlash draws the flash or only decays kickback.
            isFlashSuppressed = ((ModelLoader2) itemStack.getItem()).hasSuppressor(itemStack);
        }
        // Runs before the outermost push, so these view transforms are left on the caller's
        // current matrix after this method returns.
        applyAllTransforms(itemStack);
        GL11.glPushMatrix();

        // Each of the first two components is a random value in [-0.5, 0.5) times a fire offset
        // times a knock factor. The x shift uses the y components and the y shift uses the z
        // components. Example: fireOffset.y = 1 and maxKnockAnimation.y = 0.2 give an x shift in
        // [-0.1, 0.1). The z term is -fireOffset.x * 0.333 by default.
        GL11.glTranslatef((Game.world.random.nextFloat() - 0.5f) * fireOffset.y * maxKnockAnimation.y, (Game.world.random.nextFloat() - 0.5f) * fireOffset.z * maxKnockAnimation.z, -fireOffset.x * (scopeActive ? 0.02f : maxKnockAnimation.x));
        GL11.glPushMatrix();
        // Gun placement uses offset slot 2 for position and slot 3 for rotation, and sits inside
        // the jitter matrix so recoil shakes the gun.
        GL11.glTranslatef(gunPosition.x + totalXOffset(2), gunPosition.y + totalYOffset(2), gunPosition.z + totalZOffset(2));
        GL11.glRotatef(gunRotation.x + totalXOffset(3), 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(gunRotation.z + totalZOffset(3), 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(gunRotation.y + totalYOffset(3), 0.0f, 1.0f, 0.0f);

        // This inner push keeps gunScale away from the flash, so the flash is placed in the gun's
        // rotated but unscaled space.
        GL11.glPushMatrix();
        GL11.glScalef(gunScale.x, gunScale.y, gunScale.z);
        GL11.glEnable(GL11.GL_BLEND);
        // On the secondary pass the blend function already in effect is kept.
        if (!RenderManager.secondaryPass)
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        renderModel(itemStack, Mode.EQUIPPED_FIRST_PERSON);
        GL11.glPopMatrix();
        renderFirstPersonFlash(itemStack, isFlashSuppressed);
        // Popping back to the jitter matrix means both hands are placed relative to the shaken
        // view, not to the gun's transform.
        GL11.glPopMatrix();

        renderRightHand();
        renderLeftHand();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }


    /**
     * fp
     */
    @NbtKey(key = "allPosition")
    @Exposed
    final public TransformVector allPosition = new TransformVector(0.0f, 0.0f, 0.0f);
    @NbtKey(key = "allRotation")
    @Exposed
    final public TransformVector allRotation = new TransformVector(0.0f, 0.0f, 0.0f);
    @NbtKey(key = "allScale")
    @Exposed
    final public TransformVector allScale = new TransformVector(1.0f, 1.0f, 1.0f);
    @NbtKey(key = "sprintingTranslate")
    @Exposed
    final public TransformVector sprintingTranslate = new TransformVector(-0.15f, 0.3f, -0.2f);
    @NbtKey(key = "sprintingRotation")
    @Exposed
    final public TransformVector sprintingRotation = new TransformVector(1.0f, 15.0f, -20.0f);
    @NbtKey(key = "aimPosition")
    @Exposed
    public final TransformVector aimPosition = new TransformVector(0.995f, 0.375f, 0.03f);
    @NbtKey(key = "aimRotation")
    @Exposed
    public final TransformVector aimRotation = new TransformVector(-0.5f, 3.0f, -0.6f);
    @NbtKey(key = "aimPositionScope")
    @Exposed
    final public TransformVector aimPositionScope = new TransformVector(0, 0, 0);
    @NbtKey(key = "aimPositionScopes")
    @Exposed
    public final TransformVector[] aimPositionScopes;

    /**
     * main first-person GLTransformation method
     */
    public void applyAllTransforms(ItemStack2 itemStack) {

        // These two fixed rotations come before every configurable term, so all the position and
        // rotation values below are expressed in this pre-rotated frame.
        GL11.glRotatef(27.0f, 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(86.0f, 0.0f, 1.0f, 0.0f);
        // allScale is applied after allPosition, so it scales the aim, sprint and reload
        // translations that follow, but not allPosition.
        GL11.glTranslatef(allPosition.x + totalXOffset(0), allPosition.y + totalYOffset(0), allPosition.z + totalZOffset(0));
        GL11.glScalef(allScale.x, allScale.y, allScale.z);
        // The X angle sums the base rotation, the scope blend times aimRotation, minus the recoil,
        // the sprint blend times sprintingRotation, and slot 1. Example: scopeOffset.x = 1 with
        // other offsets zero gives -0.5 degrees. scopeOffset.x and aimOffset.x act as single blend
        // factors for all three rotation axes.
        GL11.glRotatef(allRotation.x + scopeOffset.x * aimRotation.x - fireOffset.x * maxKnockRotation.x + aimOffset.x * sprintingRotation.x + totalXOffset(1), 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(allRotation.z + scopeOffset.x * aimRotation.z + aimOffset.x * sprintingRotation.z + totalZOffset(1), 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(allRotation.y + aimOffset.x * sprintingRotation.y + scopeOffset.x * aimRotation.y + totalYOffset(1), 0.0f, 1.0f, 0.0f);
        // In the aiming and holding states the target comes from getScopePosition, which is called
        // once per axis. Otherwise the target is aimPosition, and recoil also pulls z back. In
        // both branches reloadOffset.y lowers the view: 0.5 gives -1 on y.
        if (firstPersonAiming || firstPersonHolding) {
            GL11.glTranslatef(scopeOffset.x * getScopePosition(itemStack).x + aimOffset.x * sprintingTranslate.x,
                    scopeOffset.x * getScopePosition(itemStack).y + aimOffset.y * sprintingTranslate.y + reloadOffset.y * -2f,
                    scopeOffset.x * getScopePosition(itemStack).z + aimOffset.z * sprintingTranslate.z);
        } else {
            GL11.glTranslatef(scopeOffset.x * aimPosition.x + aimOffset.x * sprintingTranslate.x,
                    scopeOffset.x * aimPosition.y + aimOffset.y * sprintingTranslate.y + reloadOffset.y * -2f,
                    scopeOffset.x * aimPosition.z + aimOffset.z * sprintingTranslate.z - fireOffset.x * maxKnockAnimation.x);
        }
    }

    /**
     * third person methods
     */
    @NbtKey(key = "equippedPosition")
    @Exposed
    final public TransformVector equippedPosition = new TransformVector(0.0f, 0.0f, 0.0f);
    /**
     * Applied in applyEquippedTransform after its fixed tilt, in X, Z, Y order.
     */
    @NbtKey(key = "equippedRotation")
    @Exposed
    final public TransformVector equippedRotation = new TransformVector(0.0f, 0.0f, 0.0f);
    @NbtKey(key = "equippedScale")
    @Exposed
    final public TransformVector equippedScale = new TransformVector(1.0f, 1.0f, 1.0f);

    /**
     * A fixed 17, 10 and 18 degree tilt comes before the configurable placement. The fade value
     * then pulls the model back along Z: fade 10 gives -0.5. The scale comes last, so it does not
     * shrink that pull-back.
     */
    private void applyEquippedTransform(ItemState itemRenderState) {
        GL11.glRotatef(17.0f, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(10.0f, 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(18.0f, 0.0f, 1.0f, 0.0f);
        GL11.glTranslatef(equippedPosition.x, equippedPosition.y, equippedPosition.z);
        GL11.glRotatef(equippedRotation.x, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(equippedRotation.z, 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(equippedRotation.y, 0.0f, 1.0f, 0.0f);
        GL11.glTranslatef(0.0f, 0.0f, -itemRenderState.fade / 20.0f);
        GL11.glScalef(equippedScale.x, equippedScale.y, equippedScale.z);
    }

    /**
     * Works on the caller's matrix with no push or pop of its own, so the transform stays active
     * after it returns.
     */
    public void renderEquipped(ItemStack2 itemStack, ItemState itemRenderState) {
        applyEquippedTransform(itemRenderState);

        renderModel(itemStack, Mode.EQUIPPED);
        postRender(itemStack, Mode.EQUIPPED);
    }

    /**
     * for hands rendering on equipped
     */
    public void renderEquippedHand(ItemStack2 itemStack, ItemState itemRenderState) {
        // Repeats the model's exact transform so that anything drawn in onTransform lines up with
        // the equipped model. The third-person flash is drawn whether or not inHand is set.
        if (inHand) {
            applyEquippedTransform(itemRenderState);
            onTransform(Mode.EQUIPPED);
        }

        renderThirdPersonFlash(itemStack, itemRenderState);
    }

    /**
     * third person inventory rendering
     */
    @NbtKey(key = "inventoryPosition")
    @Exposed
    final public TransformVector inventoryPosition = new TransformVector(6.3f, 7.0f, 0.0f);
    /**
     * Rotations are applied as X, Z, Y about the matching axes, like the other placement groups.
     */
    @NbtKey(key = "inventoryRotation")
    @Exposed
    final public TransformVector inventoryRotation = new TransformVector(0.0f, -90.0f, -220.0f);
    @NbtKey(key = "inventoryScale")
    @Exposed
    public final TransformVector inventoryScale = new TransformVector(1f, 1f, 1f);

    /**
     * The negative X scale mirrors the model; y and z keep inventoryScale as configured.
     */
    public void renderInventory(ItemStack2 itemStack) {
        GL11.glTranslatef(inventoryPosition.x, inventoryPosition.y, inventoryPosition.z);
        GL11.glRotatef(inventoryRotation.x, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(inventoryRotation.z, 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(inventoryRotation.y, 0.0f, 1.0f, 0.0f);
        GL11.glScalef(-inventoryScale.x, inventoryScale.y, inventoryScale.z);

        renderModel(itemStack, Mode.INVENTORY);
        postRender(itemStack, Mode.INVENTORY);
    }

    /**
     * 2d inventory rendering
     */
    public void renderGui(ItemStack2 itemStack) {
        // Scales first and applies no inventoryPosition, unlike renderInventory, then mirrors with
        // a separate -1 X scale just before drawing.
        GL11.glScalef(inventoryScale.x, inventoryScale.y, inventoryScale.z);
        ModelRegistry.setModel(model);

        if (!RenderManager.secondaryPass) {
            // A tag must exist because getAttachment reads attachment names straight from it.
            if (itemStack.getTag() == null) {
                itemStack.setTag(new NbtCompound());
            }
            deltaTime = Timer.getDelta();
            if (isPlayerHolding(Mode.INVENTORY, itemStack)) {
                tickItem(itemStack, Mode.INVENTORY);
                decayReloadOffset();
                onTick(itemStack);
                updateAim(itemStack);
                applyReloadSpeed();
                updateAnimationNodes(itemStack);
                onReloadComplete();
            }
        }
        GL11.glRotatef(inventoryRotation.x, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(inventoryRotation.z, 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(inventoryRotation.y, 0.0f, 1.0f, 0.0f);
        GL11.glScalef(-1, 1, 1);
        renderModel(itemStack, Mode.INVENTORY);
    }

    /**
     * third person entity rendering
     */
    @NbtKey(key = "entityPosition")
    @Exposed
    final public TransformVector entityPosition = new TransformVector(0.0f, 0.0f, 0.0f);
    /**
     * Applied in applyEntityTransform after entityPosition, in X, Z, Y order.
     */
    @NbtKey(key = "entityRotation")
    @Exposed
    final public TransformVector entityRotation = new TransformVector(0.0f, 0.0f, 0.0f);
    @NbtKey(key = "entityScale")
    @Exposed
    final public TransformVector entityScale = new TransformVector(1.0f, 1.0f, 1.0f);

    /**
     * Translate, rotate, then scale, so entityScale affects only the geometry drawn afterwards,
     * not entityPosition.
     */
    private void applyEntityTransform() {
        GL11.glTranslatef(entityPosition.x, entityPosition.y, entityPosition.z);
        GL11.glRotatef(entityRotation.x, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(entityRotation.z, 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(entityRotation.y, 0.0f, 1.0f, 0.0f);
        GL11.glScalef(entityScale.x, entityScale.y, entityScale.z);
    }

    /**
     * Like renderEquipped, this leaves its transform on the caller's matrix.
     */
    public void renderEntity(ItemStack2 itemStack) {
        applyEntityTransform();

        renderModel(itemStack, Mode.ENTITY);
        postRender(itemStack, Mode.ENTITY);
    }

    /**
     * for rendering hands on entity
     */
    public void renderEntityHand(ItemStack2 itemStack) {
        // Applies the entity transform and runs onTransform only when inHand is set; otherwise
        // nothing is done.
        if (inHand) {
            applyEntityTransform();
            onTransform(Mode.ENTITY);
        }
    }

    public abstract void renderSpecial(ItemStack2 itemStack);

    /**
     * flash3rd rendering
     */
    @NbtKey(key = "flash3rdPosition")
    @Exposed
    final public TransformVector flash3rdPosition = new TransformVector(0.0f, 0.0f, 0.0f);
    /**
     * Applied after flash3rdScale in renderThirdPersonFlash, so it rotates in scaled space.
     */
    @NbtKey(key = "flash3rdRotation")
    @Exposed
    final public TransformVector flash3rdRotation = new TransformVector(0.0f, 0.0f, 0.0f);
    /**
     * With a non-uniform scale, the rotations that follow it skew the flash instead of turning it
     * rigidly.
     */
    @NbtKey(key = "flash3rdScale")
    @Exposed
    final public TransformVector flash3rdScale = new TransformVector(1.0f, 1.0f, 1.0f);
    /**
     * When true, both flash paths pass a fixed 0.7 to renderFlash in place of the fade or kickback
     * value.
     */
    public boolean aimed;

    /**
     * Uses the same early return as renderFirstPerson, so in the same action state and scope
     * condition this path also decays kickback and draws nothing.
     */
    public void renderThirdPersonFlash(final ItemStack2 itemStack, ItemState itemRenderState) {
        boolean isFlashSuppressed = false;

        if (itemStack != null && itemStack.getItem() != null && itemStack.isValid()) {
            if (((ModelLoader2) itemStack.getItem()).getActionState(itemStack) >= 2.0f && scopeEngaged) {
                kickback -= deltaTime * 0.06f;
                return;
            }
            isFlashSuppressed = ((ModelLoader2) itemStack.getItem()).hasSuppressor(itemStack);
        }

        GL11.glPushMatrix();
        GL11.glTranslatef(flash3rdPosition.x, flash3rdPosition.y, flash3rdPosition.z);
        GL11.glScalef(flash3rdScale.x, flash3rdScale.y, flash3rdScale.z);
        GL11.glRotatef(flash3rdRotation.x, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(flash3rdRotation.z, 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(flash3rdRotation.y, 0.0f, 1.0f, 0.0f);
        // Set on every pass here, unlike renderFirstPerson, which skips it on the secondary pass.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        if (!isFlashSuppressed) {
            // The item state's fade and spinAngle are passed in, unlike the first-person flash,
            // which uses kickback and the renderer's own spinAngle.
            renderFlash(aimed ? 0.7f : itemRenderState.fade, itemRenderState.spinAngle, itemStack);
        }
        GL11.glPopMatrix();

    }

    @NbtKey
    @Exposed
    final public TransformVector flashPosition = new TransformVector(-0.0f, 0.25f, 1.3f);
    /**
     * Not final so that init can replace a null value with a zero rotation.
     */
    @NbtKey
    @Exposed
    public TransformVector flashRotationVector = new TransformVector(-0.0f, 0.0f, 0.0f);
    /**
     * The default 0.1, 0.1, 1 stretches the flash along Z relative to X and Y.
     */
    @NbtKey
    @Exposed
    final public TransformVector flashScale = new TransformVector(0.1f, 0.1f, 1.0f);

    /**
     * Called by renderFirstPerson inside the gun's rotated matrix, after the gunScale matrix has
     * been popped.
     */
    public void renderFirstPersonFlash(ItemStack2 itemStack, boolean isFlashSuppressed) {
        if (!isFlashSuppressed) {
            GL11.glPushMatrix();
            GL11.glTranslatef(flashPosition.x, flashPosition.y, flashPosition.z);
            GL11.glScalef(flashScale.x, flashScale.y, flashScale.z);
            GL11.glRotatef(flashRotationVector.x, 1.0f, 0.0f, 0.0f);
            GL11.glRotatef(flashRotationVector.z, 0.0f, 0.0f, 1.0f);
            GL11.glRotatef(flashRotationVector.y, 0.0f, 1.0f, 0.0f);
            // kickback is the first argument here, so the flash follows the weapon's current
            // kickback.
            renderFlash(aimed ? 0.7f : kickback, spinAngle, itemStack);
            GL11.glPopMatrix();
        } else {
            // A suppressed flash still lets kickback decay, by 0.06 per unit of deltaTime.
            kickback -= deltaTime * 0.06f;
        }
    }

    /**
     * handsRendering
     */
    @NbtKey
    @Exposed
    final public TransformVector leftHandPosition = new TransformVector(0.3f, -0.2f, 1.3f);
    /**
     * Rotations are applied after leftHandScale, with slot 5 offsets added to each axis.
     */
    @NbtKey
    @Exposed
    final public TransformVector leftHandRotation = new TransformVector(90.0f, 0.0f, 25.0f);
    /**
     * Scales the arm by 1.5, 2.5 and 1.5 before it is rotated.
     */
    @NbtKey
    @Exposed
    final public TransformVector leftHandScale = new TransformVector(1.5f, 2.5f, 1.5f);

    /**
     * Uses offset slot 4 for position and slot 5 for rotation. The push and pop keep the hand and
     * watch drawing from changing the view matrix.
     */
    public void renderLeftHand() {
        GL11.glPushMatrix();
        GL11.glTranslatef(leftHandPosition.x + totalXOffset(4), leftHandPosition.y + totalYOffset(4), leftHandPosition.z + totalZOffset(4));
        GL11.glScaled(leftHandScale.x, leftHandScale.y, leftHandScale.z);
        GL11.glRotatef(leftHandRotation.x + totalXOffset(5), 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(leftHandRotation.z + totalZOffset(5), 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(leftHandRotation.y + totalYOffset(5), 0.0f, 1.0f, 0.0f);
        handRenderer.renderLeftArm();
        watchRenderer.renderLeft();
        GL11.glPopMatrix();
        RenderManager.restore();
    }

    @NbtKey
    @Exposed
    final public TransformVector rightHandPosition = new TransformVector(-0.2f, -0.2f, 1.0f);
    /**
     * Rotations are applied after rightHandScale, with slot 7 offsets added.
     */
    @NbtKey
    @Exposed
    final public TransformVector rightHandRotation = new TransformVector(80.0f, 0.0f, -5.0f);
    /**
     * Same default arm scale as the left hand.
     */
    @NbtKey
    @Exposed
    final public TransformVector rightHandScale = new TransformVector(1.5f, 2.5f, 1.5f);

    /**
     * Uses offset slots 6 and 7, and renderFirstPerson draws this hand before the left one.
     */
    public void renderRightHand() {
        GL11.glPushMatrix();
        GL11.glTranslatef(rightHandPosition.x + totalXOffset(6), rightHandPosition.y + totalYOffset(6), rightHandPosition.z + totalZOffset(6));
        GL11.glScaled(rightHandScale.x, rightHandScale.y, rightHandScale.z);
        GL11.glRotatef(rightHandRotation.x + totalXOffset(7), 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(rightHandRotation.z + totalZOffset(7), 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(rightHandRotation.y + totalYOffset(7), 0.0f, 1.0f, 0.0f);
        handRenderer.renderRightArm();
        watchRenderer.renderRight();
        GL11.glPopMatrix();
        RenderManager.restore();
    }

    /**
     * The single draw call every render path ends in. Each path has already set up the matrix for
     * the given mode.
     */
    public abstract void renderModel(ItemStack2 itemStack, Mode mode);

    /**
     * Hook for drawing in the item's frame. It is called only from the hand passes, and only when
     * inHand is true.
     */
    public void onTransform(Mode mode) {
    }

    /**
     * Runs after renderModel in the equipped, inventory and entity paths, but not in first person
     * or the GUI.
     */
    public void postRender(ItemStack2 itemStack, Mode mode) {
    }

    /**
     * Compares by reference, so only the exact stack object the player holds counts. First person
     * always qualifies. EQUIPPED qualifies only while no screen is open. Every other mode returns
     * false.
     */
    private boolean isPlayerHolding(Mode mode, final ItemStack2 itemStack) {
        if (Game.player.getHeldItem() == itemStack) {
            if (mode == Mode.EQUIPPED_FIRST_PERSON) {
                return true;
            }
            return mode == Mode.EQUIPPED && Game.currentScreen == null;
        }
        return false;
    }

    @Override
    public void renderItem(Mode mode, ItemStack2 itemStack, Object... args) {
        // Set before the tick chain and the draw, so both see this renderer's model.
        ModelRegistry.setModel(model);
        if (!RenderManager.secondaryPass) {
            if (itemStack.getTag() == null) {
                itemStack.setTag(new NbtCompound());
            }

            // deltaTime must be set before the tick calls below, which run in this fixed order.
            deltaTime = Timer.getDelta();
            if (isPlayerHolding(mode, itemStack)) {
                tickItem(itemStack, mode);
                decayReloadOffset();
                onTick(itemStack);
                clampFireOffset();
                updateAim(itemStack);
                applyReloadSpeed();
                updateAnimationNodes(itemStack);
                onReloadComplete();
            }
            // EQUIPPED callers must pass at least two args. The instanceof test also rejects a
            // null args[1].
            if (mode == Mode.EQUIPPED && args[1] instanceof EntityPlayer2)
                decayState((EntityPlayer2) args[1]);
        }
        // Any mode not listed here returns without drawing anything.
        switch (mode) {
            case EQUIPPED_FIRST_PERSON:
                renderFirstPerson(itemStack);
                return;
            case EQUIPPED:
                renderEquipped(itemStack, getState(args[1]));
                return;
            case INVENTORY:
                renderInventory(itemStack);
                return;
            case ENTITY:
                renderEntity(itemStack);
                return;
        }
    }

    @Override
    public void renderItemExtra(Mode mode, final ItemStack2 itemStack, Object... args) {
        // Hands and flash are drawn only on the primary pass. Modes other than EQUIPPED and ENTITY
        // draw nothing.
        if (!RenderManager.secondaryPass) {
            switch (mode) {
                case EQUIPPED: {
                    renderEquippedHand(itemStack, getState(args[1]));
                    break;
                }
                case ENTITY: {
                    renderEntityHand(itemStack);
                    break;
                }
            }
        }
    }

    /**
     * hudPos and hudRot
     */
    @NbtKey
    @Exposed
    public TransformVector inHudPosition = new TransformVector(23, 7, -700f);
    /**
     * Not final so that init can restore a default if the value is null.
     */
    @NbtKey
    @Exposed
    public TransformVector inHudRotation = new TransformVector(0f, 80f, -176f);
    @NbtKey
    @Exposed
    public TransformVector inHudScale = new TransformVector(5f, 5f, 5f);

    public ItemModel getModel() {
        return model;
    }


    public TransformVector getAimPosition() {
        return aimPosition;
    }

    /**
     * Reads the attached scope name from the tag. It then builds the list of scope names in
     * registry order on every call and uses the name's index as the slot. Example: the third scope
     * in the registry maps to aimPositionScopes[2]. No scope, an unknown name (index -1) or an
     * index of 15 or more all return aimPositionScope.
     */
    public TransformVector getScopePosition(ItemStack2 itemStack) {
        String currentScope = getAttachment(itemStack, PartType.scope);
        if (!currentScope.isEmpty() && aimPositionScopes != null) {
            List<String> availableScopes = AttachmentRegistry.attachments.stream().filter(part -> part.getPartType() == PartType.scope).map(AttachmentSlots::getName).collect(Collectors.toList());
            int scopeIndex = availableScopes.indexOf(currentScope);
            if (scopeIndex >= 0 && scopeIndex < aimPositionScopes.length) {
                return aimPositionScopes[scopeIndex];
            } else
                return aimPositionScope;
        } else
            return aimPositionScope;
    }

    public TransformVector getAimRotation() {
        return aimRotation;
    }

    public TransformVector getAllPosition() {
        return allPosition;
    }

    public TransformVector getAllRotation() {
        return allRotation;
    }

    public TransformVector getAllScale() {
        return allScale;
    }

    public TransformVector getGunPosition() {
        return gunPosition;
    }

    public TransformVector getGunRotation() {
        return gunRotation;
    }

    public TransformVector getGunScale() {
        return gunScale;
    }

    public TransformVector getSprintingTranslate() {
        return sprintingTranslate;
    }

    public TransformVector getSprintingRotation() {
        return sprintingRotation;
    }

    public boolean isAimed() {
        return aimed;
    }

    public void setAimed(boolean aimed) {
        this.aimed = aimed;
    }

    public TransformVector getEquippedScale() {
        return equippedScale;
    }

    public TransformVector getEquippedPosition() {
        return equippedPosition;
    }

    public TransformVector getEquippedRotation() {
        return equippedRotation;
    }

    public TransformVector getInventoryPosition() {
        return inventoryPosition;
    }

    public TransformVector getMaxKnockAnimation() {
        return maxKnockAnimation;
    }

    public TransformVector getMaxKnockRotation() {
        return maxKnockRotation;
    }

    /**
     * This override and the similar ones below return exactly what WeaponBase returns.
     */
    @Override
    public long getTimeStamp() {
        return super.getTimeStamp();
    }


    @Override
    public File getConfigFile() {
        return super.getConfigFile();
    }

    @Override
    public float getKickback() {
        return super.getKickback();
    }

    @Override
    public float getSpinAngle() {
        return super.getSpinAngle();
    }

    public TransformVector getEntityPosition() {
        return entityPosition;
    }

    @Override
    public long getHitDuration() {
        return super.getHitDuration();
    }

    public TransformVector getInventoryRotation() {
        return inventoryRotation;
    }

    public TransformVector getEntityRotation() {
        return entityRotation;
    }

    public TransformVector getInventoryScale() {
        return inventoryScale;
    }

    public TransformVector getEntityScale() {
        return entityScale;
    }

    public TransformVector getFlash3rdPosition() {
        return flash3rdPosition;
    }

    public TransformVector getFlash3rdRotation() {
        return flash3rdRotation;
    }

    public TransformVector getFlash3rdScale() {
        return flash3rdScale;
    }

    public TransformVector getFlashPosition() {
        return flashPosition;
    }

    public TransformVector getFlashRotationVector() {
        return flashRotationVector;
    }

    public TransformVector getFlashScale() {
        return flashScale;
    }

    public TransformVector getRightHandPosition() {
        return rightHandPosition;
    }

    public TransformVector getRightHandRotation() {
        return rightHandRotation;
    }

    public TransformVector getRightHandScale() {
        return rightHandScale;
    }

    @Override
    public List<AnimationState> getReloadAnimationNodes() {
        return super.getReloadAnimationNodes();
    }

    @Override
    public List<AnimationState> getFullReloadAnimationNodes() {
        return super.getFullReloadAnimationNodes();
    }

    public TransformVector getInHudRotation() {
        return inHudRotation;
    }

    public TransformVector getLeftHandPosition() {
        return leftHandPosition;
    }

    public TransformVector getLeftHandRotation() {
        return leftHandRotation;
    }

    public TransformVector getLeftHandScale() {
        return leftHandScale;
    }

    public TransformVector getInHudPosition() {
        return inHudPosition;
    }

    public TransformVector getInHudScale() {
        return inHudScale;
    }

    public void setModel(ItemModel model) {
        this.model = model;
    }

    public void setInHand(boolean inHand) {
        this.inHand = inHand;
    }

    public boolean isInHand() {
        return inHand;
    }

    @Override
    public Vector3f[] getAnimationOffsets() {
        return super.getAnimationOffsets();
    }

    @Override
    public boolean shouldUseRenderer(ItemStack2 itemStack, Mode mode) {
        return super.shouldUseRenderer(itemStack, mode);
    }

    @Override
    public boolean isScoping() {
        return super.isScoping();
    }

    @Override
    public boolean isForceScope() {
        return super.isForceScope();
    }

    @Override
    public boolean isForceAim() {
        return super.isForceAim();
    }

    @Override
    public boolean isMeleeing() {
        return super.isMeleeing();
    }

    @Override
    public boolean hasAmmoLoaded() {
        return super.hasAmmoLoaded();
    }

    @Override
    public boolean tryMelee(ItemStack2 itemStack, Mode mode) {
        return super.tryMelee(itemStack, mode);
    }

    @Override
    public boolean startAction(ItemStack2 itemStack, ReloadPhase phase, int first, int second) {
        return super.startAction(itemStack, phase, first, second);
    }

    @Override
    public boolean tryShoot(ItemStack2 itemStack, Mode mode) {
        return super.tryShoot(itemStack, mode);
    }

    @Override
    public boolean shouldUseRendererTransform(Mode mode, ItemStack2 itemStack, DisplayContext.Extra extra) {
        return super.shouldUseRendererTransform(mode, itemStack, extra);
    }

    @Override
    public List<AnimationState> getUnloadAnimationNodes() {
        return super.getUnloadAnimationNodes();
    }

    @Override
    public void resetFlags() {
        super.resetFlags();
    }

    @Override
    public void fireWeapon(ItemStack2 itemStack, Mode mode, EntityPlayer2 player) {
    }

    @Override
    public void onMelee(ItemStack2 itemStack, Mode mode) {
        super.onMelee(itemStack, mode);
    }

    @Override
    public void setKickback(float kickback) {
        super.setKickback(kickback);
    }

    @Override
    public void setForceScope(boolean forceScope) {
        super.setForceScope(forceScope);
    }

    @Override
    public void setForceAim(boolean forceAim) {
        super.setForceAim(forceAim);
    }

    @Override
    public void setShooting(boolean shooting) {
        super.setShooting(shooting);
    }

    @Override
    public void setItemStates(Map<String, ItemState> itemStates) {
        super.setItemStates(itemStates);
    }

    /**
     * Uses the part type's toString as the tag key. The stack's tag must not be null, which
     * renderItem and renderGui ensure on the primary pass.
     */
    public String getAttachment(ItemStack2 itemStack, PartType partType) {
        return itemStack.getTag().getString(partType.toString());
    }

    /**
     * Returns the same value as getAttachment for the same stack and part type.
     */
    public String getPartName(ItemStack2 itemStack, PartType partType) {
        return getAttachment(itemStack, partType);
    }
}
