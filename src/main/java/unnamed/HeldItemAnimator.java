/*
 * Draws a held item model in first-person, equipped, inventory and entity modes, each by a chain
 * of GL translate, rotate and scale calls driven by configurable TransformVector fields. In first
 * person it first advances the right-click and hit AnimationStates. Each state's progress vector,
 * times that state's weight for a channel, is summed by sumOffsetX/Y/Z and added to the whole view
 * (channels 0–1), the gun (2–3), the left hand (4–5) and the right hand (6–7). init() must run
 * after construction. A swing runs from startSwing until resetSwing sees the last hit step
 * finished.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

@Keep
public abstract class HeldItemAnimator extends HeldItemBase implements DisplayContext, ConfigSource {
    /**
     * Filled by getConfigFile with config.getName(), giving dataDir/renderer/<name>_cfg.json.
     */
    private static final String CONFIG_PATH_FORMAT = ClientPaths.dataDir + "/renderer/%s_cfg.json";

    public ItemModel model;
    public RenderConfig config;
    public boolean swinging;
    public boolean blocking;

    /**
     * applyAnimations looks entries up by their getId() in this same list, so each id must be a
     * valid index here.
     */
    @NbtKey(key = "rightClickAnimations")
    @Keep
    public List<AnimationState> rightClickAnimations = new ArrayList<>();
    @NbtKey(key = "hitAnimations")
    @Keep
    public List<AnimationState> hitAnimations = new ArrayList<>();


    /**
     * Does not call init(); callers must do so before rendering.
     */
    public HeldItemAnimator(ItemModel model, RenderConfig config) {
        this.model = model;
        this.config = config;
    }

    public void init() {
        // Loading comes first so that the loaded states are then initialised, each rebuilding its
        // easing type from the ordinal and resetting its progress.
        load();
        for (AnimationState state : rightClickAnimations) {
            state.init();
        }
        for (AnimationState state : hitAnimations) {
            state.init();
        }
        // The HUD vectors are the only non-final transforms, so they are refilled with their
        // defaults if they are null after load().
        if (this.inHudPosition == null)
            this.inHudPosition = new TransformVector(23, 7, -700);
        if (this.inHudRotation == null)
            this.inHudRotation = new TransformVector(0, 80, -176);
        if (this.inHudScale == null)
            this.inHudScale = new TransformVector(5, 5, 5);

    }

    @Override
    public boolean shouldUseRenderer(ItemStack2 item, DisplayContext.Mode modelTransformationMode) {
        // Claims every item in every mode.
        return true;
    }

    @Override
    public boolean shouldUseRendererTransform(DisplayContext.Mode mode, ItemStack2 item, DisplayContext.Extra variant) {
        return false;
    }

    public abstract void renderHeld(ItemStack2 item);

    public abstract void renderModel();


    /**
     * Whole first-person scene transform; channel 0 offsets add to its position and channel 1
     * offsets to its rotation.
     */
    @NbtKey(key = "allPosition")
    @Keep
    public final TransformVector allPosition = new TransformVector(0,0,0);
    @NbtKey(key = "allRotation")
    @Keep
    public final TransformVector allRotation = new TransformVector(0, 0, 0);
    @NbtKey(key = "allScale")
    @Keep
    public final TransformVector allScale = new TransformVector(1, 1, 1);

    @NbtKey(key = "gunPosition")
    @Keep
    public final TransformVector gunPosition = new TransformVector(0, 0, 1.75f);
    @NbtKey(key = "gunRotation")
    @Keep
    public final TransformVector gunRotation = new TransformVector(0, 0, 0);
    @NbtKey(key = "gunScale")
    @Keep
    public final TransformVector gunScale = new TransformVector(1, 1, 1);

    /**
     * Fixed base rotations of 28° about Z and then 86° about Y come first, and every configured
     * rotation after them is applied in X, Z, Y order. For example, allPosition.x = 0.5 and one
     * state with weights[0].x = 2 and animation.x = 0.25 translate X by 0.5 + 0.5 = 1.0.
     */
    public void renderFirstPerson(ItemStack2 item) {
        GL11.glRotatef(28.0F, 0.0F, 0.0F, 1.0F);
        GL11.glRotatef(86, 0, 1, 0);


        GL11.glTranslatef(allPosition.x + sumOffsetX(0), allPosition.y + sumOffsetY(0), allPosition.z + sumOffsetZ(0));
        GL11.glScalef(allScale.x, allScale.y, allScale.z);


        GL11.glRotatef(allRotation.x + sumOffsetX(1), 1, 0, 0);
        GL11.glRotatef(allRotation.z + sumOffsetZ(1), 0, 0, 1);
        GL11.glRotatef(allRotation.y + sumOffsetY(1), 0, 1, 0);

        // The push isolates the gun transform, so after the pop the hands are drawn in the scene
        // space only.
        GL11.glPushMatrix();
        GL11.glTranslatef(gunPosition.x + sumOffsetX(2), gunPosition.y + sumOffsetY(2), gunPosition.z + sumOffsetZ(2));
        GL11.glRotatef(gunRotation.x + sumOffsetX(3), 1, 0, 0);
        GL11.glRotatef(gunRotation.z + sumOffsetZ(3), 0, 0, 1);
        GL11.glRotatef(gunRotation.y + sumOffsetY(3), 0, 1, 0);

        GL11.glScalef(gunScale.x, gunScale.y, gunScale.z);
        GL11.glEnable(GL11.GL_BLEND);
        // The blend function is set only outside the secondary pass; in that pass blending is
        // enabled with whatever function is current.
        if (!RenderManager.secondaryPass)
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        renderModel();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
        // The right hand is drawn before the left, both after the gun.
        renderRightHand();
        renderLeftHand();
    }

    @NbtKey(key = "equippedPosition")
    @Keep
    public final TransformVector equippedPosition = new TransformVector(0, 0, 0);
    @NbtKey(key = "equippedRotation")
    @Keep
    public final TransformVector equippedRotation = new TransformVector(0, 0, 0);
    @NbtKey(key = "equippedScale")
    @Keep
    public final TransformVector equippedScale = new TransformVector(1, 1, 1);

    /**
     * Fixed rotations of −2° about X, 35° about Z and 85° about Y come before the configured
     * transform. No push or pop and no animation offsets are applied here, so the matrix stays
     * changed for the caller.
     */
    public void renderEquipped(ItemStack2 item) {
        GL11.glRotatef(-2, 1, 0, 0);
        GL11.glRotatef(35, 0, 0, 1);
        GL11.glRotatef(85, 0, 1, 0);
        GL11.glTranslatef(equippedPosition.x, equippedPosition.y, equippedPosition.z);
        GL11.glRotatef(equippedRotation.x, 1, 0, 0);
        GL11.glRotatef(equippedRotation.z, 0, 0, 1);
        GL11.glRotatef(equippedRotation.y, 0, 1, 0);

        GL11.glScalef(equippedScale.x, equippedScale.y, equippedScale.z);
        renderModel();
    }

    @NbtKey(key = "inventoryPosition")
    @Keep
    public final TransformVector inventoryPosition = new TransformVector(6.3f, 7f, 0);
    @NbtKey(key = "inventoryRotation")
    @Keep
    public final TransformVector inventoryRotation = new TransformVector(0, -90, -220);
    @NbtKey(key = "inventoryScale")
    @Keep
    public final TransformVector inventoryScale = new TransformVector(1, 1, 1);

    /**
     * Applies the configured transform with no base rotation, no offsets and no matrix push.
     */
    public void renderInventory(ItemStack2 item) {
        GL11.glTranslatef(inventoryPosition.x, inventoryPosition.y, inventoryPosition.z);
        GL11.glRotatef(inventoryRotation.x, 1, 0, 0);
        GL11.glRotatef(inventoryRotation.z, 0, 0, 1);
        GL11.glRotatef(inventoryRotation.y, 0, 1, 0);

        GL11.glScalef(inventoryScale.x, inventoryScale.y, inventoryScale.z);
        renderModel();
    }

    @NbtKey(key = "entityPosition")
    @Keep
    public final TransformVector entityPosition = new TransformVector(0, 0, 0);
    @NbtKey(key = "entityRotation")
    @Keep
    public final TransformVector entityRotation = new TransformVector(0, 0, 0);
    @NbtKey(key = "entityScale")
    @Keep
    public final TransformVector entityScale = new TransformVector(1, 1, 1);

    /**
     * Same pattern as the inventory view, using the entity fields.
     */
    public void renderEntity(ItemStack2 item) {
        GL11.glTranslatef(entityPosition.x, entityPosition.y, entityPosition.z);
        GL11.glRotatef(entityRotation.x, 1, 0, 0);
        GL11.glRotatef(entityRotation.z, 0, 0, 1);
        GL11.glRotatef(entityRotation.y, 0, 1, 0);

        GL11.glScalef(entityScale.x, entityScale.y, entityScale.z);
        renderModel();
    }

    @NbtKey(key = "leftHandPosition")
    @Keep
    public final TransformVector leftHandPosition = new TransformVector(0.6f, 0.6f, 0.2f);
    @NbtKey(key = "leftHandRotation")
    @Keep
    public final TransformVector leftHandRotation = new TransformVector(90, 5, 25);
    @NbtKey(key = "leftHandScale")
    @Keep
    public final TransformVector leftHandScale = new TransformVector(1.5f, 2.5f, 1.5f);

    /**
     * Unlike the gun, scale is applied before rotation here, so the scale follows the
     * untransformed axes. Channel 4 offsets the position and channel 5 the rotation. The begin and
     * end calls bracket the matrix push and pop.
     */
    public void renderLeftHand() {
        RenderManager.beginHandRender(true);
        GL11.glPushMatrix();
        GL11.glTranslatef(leftHandPosition.x + sumOffsetX(4), leftHandPosition.y + sumOffsetY(4), leftHandPosition.z + sumOffsetZ(4));
        GL11.glScaled(leftHandScale.x, leftHandScale.y, leftHandScale.z);
        GL11.glRotatef(leftHandRotation.x + sumOffsetX(5), 1f, 0f, 0f);
        GL11.glRotatef(leftHandRotation.z + sumOffsetZ(5), 0f, 0f, 1f);
        GL11.glRotatef(leftHandRotation.y + sumOffsetY(5), 0f, 1f, 0f);
        handRenderer.drawLeftArm();
        GL11.glPopMatrix();
        RenderManager.endHandRender();
    }

    @NbtKey(key = "rightHandPosition")
    @Keep
    public final TransformVector rightHandPosition = new TransformVector(-0.2f, 0.6f, 0.3f);
    @NbtKey(key = "rightHandRotation")
    @Keep
    public final TransformVector rightHandRotation = new TransformVector(80, 0, -5);
    @NbtKey(key = "rightHandScale")
    @Keep
    public final TransformVector rightHandScale = new TransformVector(1.5f, 2.5f, 1.5f);

    /**
     * Mirrors renderLeftHand with channel 6 for position and channel 7 for rotation.
     */
    public void renderRightHand() {
        RenderManager.beginHandRender(true);
        GL11.glPushMatrix();
        GL11.glTranslatef(rightHandPosition.x + sumOffsetX(6), rightHandPosition.y + sumOffsetY(6), rightHandPosition.z + sumOffsetZ(6));
        GL11.glScaled(rightHandScale.x, rightHandScale.y, rightHandScale.z);
        GL11.glRotatef(rightHandRotation.x + sumOffsetX(7), 1f, 0f, 0f);
        GL11.glRotatef(rightHandRotation.z + sumOffsetZ(7), 0f, 0f, 1f);
        GL11.glRotatef(rightHandRotation.y + sumOffsetY(7), 0f, 1f, 0f);
        handRenderer.drawRightArm();
        GL11.glPopMatrix();
        RenderManager.endHandRender();
    }

    /**
     * These three fields are not final, so init() can replace them when they are null.
     */
    @NbtKey(key = "inHudPosition")
    @Keep
    public TransformVector inHudPosition = new TransformVector(23, 7, -700);
    @NbtKey(key = "inHudRotation")
    @Keep
    public TransformVector inHudRotation = new TransformVector(0, 80, -176);
    @NbtKey(key = "inHudScale")
    @Keep
    public TransformVector inHudScale = new TransformVector(5, 5, 5);

    /**
     * Draws through model.render inside its own push and pop; renderItem never calls this method.
     */
    public void renderHud(RenderBuffer r) {
        GL11.glPushMatrix();
        GL11.glTranslatef(inHudPosition.x, inHudPosition.y, inHudPosition.z);
        GL11.glScaled(inHudScale.x, inHudScale.y, inHudScale.z);
        GL11.glRotatef(inHudRotation.x, 1f, 0, 0);
        GL11.glRotatef(inHudRotation.z, 0, 0, 1f);
        GL11.glRotatef(inHudRotation.y, 0, 1f, 0);
        model.render(r);
        GL11.glPopMatrix();
    }


    // Plays the right-click animations while the item is in use (or blocking) and rewinds them otherwise;
    // a finished swing attacks the entity under the cursor.
    private void applyAnimations() {
        // Either an active item use or the blocking flag plays the right-click animations forward.
        if (Game.player.getItemInUseCount() > 0 || blocking) {
            int index = 0;
            for (AnimationState state : this.rightClickAnimations) {
                TransformVector v = state.getSpeed();
                // The step index is the list position, while the vector advanced belongs to the
                // entry at getId(). They are the same entry only when each id equals its position.
                animateStep(index++, rightClickAnimations.get(state.getId()).getAnimation(), v.x, v.y, v.z, state.getType());
            }
        } else {
            for (AnimationState state : this.rightClickAnimations) {
                TransformVector v = state.getSpeed();
                // Negative speeds run each state backwards with its own easing type.
                animate(state.getAnimation(), -v.x, -v.y, -v.z, state.getType());
            }
            // Hit flags are cleared only when every state in both lists is back at zero.
            if (this.isIdle()) {
                this.clearHitFlags();
            }
        }
        if (swinging) {
            int index = 0;
            for (AnimationState state : this.hitAnimations) {
                TransformVector v = state.getSpeed();
                animateStep(index++, hitAnimations.get(state.getId()).getAnimation(), v.x, v.y, v.z, state.getType());
            }
            // Checks the flag of the last hit step. For example, three hit states check
            // stepsFinished[2], and an empty list falls back to index 0.
            resetSwing(index > 0 ? index - 1 : 0);
            // Only false here if resetSwing just ended the swing, so the strike fires at the end
            // of a swing.
            if (!swinging) {
                strikeEntityUnderCrosshair();
            }
        } else {
            for (AnimationState animator : this.hitAnimations) {
                // Hit states always rewind at −0.1 with SlowEnd, whatever their own speed and
                // type.
                animate(animator.getAnimation(), -0.1f, -0.1f, -0.1f, EasingType.SlowEnd);
            }
            if (this.isIdle()) {
                this.clearHitFlags();
                // A non-zero start time marks a running measurement. The elapsed milliseconds are
                // stored and the start time is zeroed so they are recorded once; for example, a
                // start at 1000 and a current time of 1450 store 450.
                if (this.animationStartTime != 0) {
                    this.lastAnimationDuration = System.currentTimeMillis() - this.animationStartTime;
                    this.animationStartTime = 0;
                }
            }
        }
    }

    @Override
    public void renderItem(DisplayContext.Mode mode, ItemStack2 item, Object... data) {
        // Partial ticks are captured before dispatch so that the animation steps in this frame can
        // use them.
        deltaTime = Timer.getPartialTicks();
        switch (mode) {

            case EQUIPPED_FIRST_PERSON:
                // Animations advance only outside the secondary pass, so a frame drawn twice moves
                // them once and the second pass reuses the same offsets.
                if (!RenderManager.secondaryPass)
                    applyAnimations();
                renderFirstPerson(item);
                break;
            case EQUIPPED:
                renderEquipped(item);
                break;
            case INVENTORY:
                renderInventory(item);
                break;
            case ENTITY:
                renderEntity(item);
                break;

        }
    }

    @Override
    public void renderItemExtra(DisplayContext.Mode mode, ItemStack2 item, Object... data) {

    }

    /**
     * Sums weights[channel].x × animation.x over both lists, and an empty list adds 0. For
     * example, weights 1 and −0.5 with progress 10 and 4 give 10 − 2 = 8. The channel must be
     * below the weights array length, which is 15 by default.
     */
    public float sumOffsetX(int channel) {
        float s = 0;
        for (AnimationState state : this.rightClickAnimations) {
            s += state.getWeights()[channel].x * state.getAnimation().x;
        }
        for (AnimationState state : this.hitAnimations) {
            s += state.getWeights()[channel].x * state.getAnimation().x;
        }
        return s;
    }

    /**
     * Same weighted sum as sumOffsetX, using the y components.
     */
    public float sumOffsetY(int chanel) {
        float s = 0;
        for (AnimationState state : rightClickAnimations) {
            s += state.getWeights()[chanel].y * state.getAnimation().y;
        }
        for (AnimationState state : hitAnimations) {
            s += state.getWeights()[chanel].y * state.getAnimation().y;
        }
        return s;
    }

    /**
     * Same weighted sum as sumOffsetX, using the z components.
     */
    public float sumOffsetZ(int chanel) {
        float s = 0;
        for (AnimationState state : rightClickAnimations) {
            s += state.getWeights()[chanel].z * state.getAnimation().z;
        }
        for (AnimationState state : hitAnimations) {
            s += state.getWeights()[chanel].z * state.getAnimation().z;
        }
        return s;
    }

    /**
     * Uses an exact zero test on vector length, so a state whose progress stops just short of zero
     * keeps this false.
     */
    public boolean isIdle() {
        for (AnimationState state : this.rightClickAnimations) {
            if (state.getAnimation().length() != 0) {
                return false;
            }
        }
        for (AnimationState state : this.hitAnimations) {
            if (state.getAnimation().length() != 0) {
                return false;
            }
        }

        return true;
    }

    public void clearHitFlags() {
        // The fixed count of 15 matches the number of weight channels each AnimationState creates.
        for (int i = 0; i < 15; i++) {
            this.stepsFinished[i] = false;
        }
    }

    /**
     * Ends the swing and clears every flag only when the given step has finished; otherwise
     * nothing changes.
     */
    public void resetSwing(int channel) {
        if (this.stepsFinished[channel]) {
            this.swinging = false;
            this.clearHitFlags();
        }
    }

    /**
     * True only when no swing is running and every animation has returned to zero.
     */
    public boolean isReadyToSwing() {
        return !this.swinging && this.isIdle();
    }

    /**
     * Does not check isReadyToSwing; callers do that before starting.
     */
    public void startSwing() {
        this.swinging = true;
        SoundPlayer.play(SoundEffect.KNIFE_SWING);
    }

    public List<AnimationState> getHitAnimations() {
        return hitAnimations;
    }

    public List<AnimationState> getRightClickAnimations() {
        return rightClickAnimations;
    }

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    public boolean isBlocking() {
        return blocking;
    }

    public boolean isSwinging() {
        return swinging;
    }

    public void setSwinging(boolean swinging) {
        this.swinging = swinging;
    }

    @Override
    public File getConfigFile() {
        // For example, a config named "rifle" maps to dataDir/renderer/rifle_cfg.json.
        return new File(String.format(CONFIG_PATH_FORMAT, config.getName()));
    }

    public ItemModel getModel() {
        return model;
    }

    public RenderConfig getConfig() {
        return config;
    }

    public TransformVector getRightHandScale() {
        return rightHandScale;
    }

    public TransformVector getRightHandPosition() {
        return rightHandPosition;
    }

    public TransformVector getRightHandRotation() {
        return rightHandRotation;
    }

    public TransformVector getEntityRotation() {
        return entityRotation;
    }

    public TransformVector getInventoryRotation() {
        return inventoryRotation;
    }

    @Override
    public long getHitDuration() {
        // Delegates unchanged to the superclass.
        return super.getHitDuration();
    }

    public TransformVector getAllScale() {
        return allScale;
    }

    public TransformVector getAllRotation() {
        return allRotation;
    }

    public TransformVector getAllPosition() {
        return allPosition;
    }

    public TransformVector getEntityScale() {
        return entityScale;
    }

    public TransformVector getEquippedRotation() {
        return equippedRotation;
    }

    public TransformVector getEntityPosition() {
        return entityPosition;
    }

    public TransformVector getEquippedPosition() {
        return equippedPosition;
    }

    public TransformVector getEquippedScale() {
        return equippedScale;
    }

    public TransformVector getGunScale() {
        return gunScale;
    }

    public TransformVector getGunPosition() {
        return gunPosition;
    }

    public TransformVector getGunRotation() {
        return gunRotation;
    }

    public TransformVector getInHudScale() {
        return inHudScale;
    }

    public TransformVector getInHudPosition() {
        return inHudPosition;
    }

    @Override
    public long getTimeStamp() {
        return super.getTimeStamp();
    }

    public TransformVector getLeftHandScale() {
        return leftHandScale;
    }

    public TransformVector getLeftHandRotation() {
        return leftHandRotation;
    }

    public TransformVector getLeftHandPosition() {
        return leftHandPosition;
    }

    public TransformVector getInHudRotation() {
        return inHudRotation;
    }

    public TransformVector getInventoryScale() {
        return inventoryScale;
    }

    public TransformVector getInventoryPosition() {
        return inventoryPosition;
    }

    @Override
    public Vector3f[] getAnimationOffsets() {
        // Returns the superclass value unchanged.
        return super.getAnimationOffsets();
    }
}
