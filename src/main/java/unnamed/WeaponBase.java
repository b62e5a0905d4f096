/*
 * Client-side base for a held gun: it gates shooting, melee, load, unload and reload behind a set
 * of busy flags and moves the offset vectors that rendering reads. tryShoot, startAction and
 * tryMelee start an action only when no other action is running and every animation vector is at
 * rest. The update methods (tickItem, updateAim, updateAnimationNodes, clampFireOffset,
 * decayReloadOffset) then ease those vectors and clear the flags once a step sequence reports
 * done. Aiming lowers the shared game FOV and sensitivity, and static pending counters track the
 * amount taken so recoverZoom can give it back. Per-player equip state lives in itemStates, keyed
 * by player name.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;
import org.lwjglx.input.Mouse;

@Saved
public abstract class WeaponBase extends HeldItemBase implements DisplayContext, ConfigSource
{
    /**
     * Steps played while loading is set; updateAnimationNodes uses this list for LOAD, not for
     * RELOAD.
     */
    @NbtKey
    @Saved
    public List<AnimationState> fullReloadAnimationNodes = new ArrayList<>();

    @NbtKey
    @Saved
    public List<AnimationState> reloadAnimationNodes = new ArrayList<>();

    @NbtKey
    @Saved
    public List<AnimationState> unloadAnimationNodes = new ArrayList<>();

    /**
     * Filled with the game's name in getConfigFile, giving one JSON config per weapon under the
     * renderer data directory.
     */
    private static final String configPathFormat = ClientPaths.dataDir + "/renderer/%s_cfg.json";

    public boolean firstPersonAiming = false;
    public boolean firstPersonHolding = false;
    public float recoilKick;
    public Vector3f fireOffset = new Vector3f();
    public Vector3f scopeOffset = new Vector3f();
    public Vector3f aimOffset = new Vector3f();
    public Vector3f recoilScale = new Vector3f();
    public Vector3f reloadOffset = new Vector3f();
    /**
     * One flag per step index, 0 to 14, set by notifyOnce so each step's event is posted at most
     * once until resetFlags clears it.
     */
    public boolean[] sentFlags = new boolean[15];
    public boolean hasAmmo;
    /**
     * Static, so every weapon instance shares one scoping state and one scope-sound state.
     */
    public static boolean scoping;
    public static boolean scopeActive;
    public boolean shooting;
    public boolean unloading;
    public boolean loading;
    public boolean reloading;
    public boolean inspecting;
    public boolean meleeing;
    public float kickback;
    public float spinAngle;
    public int initialAmmo;
    public int ammoCount;
    public int pendingAmmo;
    public int unloadCount;
    public int ammoPresent;
    public boolean scopeEngaged;
    public final ModelLoader2 game;
    /**
     * Static counters of how much FOV and sensitivity aiming has taken away; updateZoom adds to
     * them and recoverZoom drains them.
     */
    public static float fovRecoveryPending;
    public static float sensitivityRecoveryPending;
    public static float baseFov;
    public static float baseSensitivity;

    /**
     * Records the current FOV and sensitivity as the baseline that zooming returns to.
     */
    public WeaponBase(ModelLoader2 game)
    {
        this.game = game;

        // All 15 offsets are allocated, though isIdle checks only the first 10.
        for (int i = 0; i < 15; i++) {
            animationOffsets[i] = new Vector3f();
        }

        baseFov = Game.gameSettings.fov;
        baseSensitivity = Game.gameSettings.sensitivity;
    }

    /**
     * load() runs first, so the nodes initialised are those present after loading; only the
     * full-reload list is replaced by an empty list if it is null.
     */
    public void init()
    {
        this.load();

        for (AnimationState animation : reloadAnimationNodes) {
            animation.init();
        }

        for (AnimationState animation : unloadAnimationNodes) {
            animation.init();
        }

        if (fullReloadAnimationNodes == null) {
            fullReloadAnimationNodes = new ArrayList<>();
        }

        for (AnimationState animation : fullReloadAnimationNodes) {
            animation.init();
        }
    }

    public void onTick(ItemStack2 itemStack)
    {
    }

    public abstract void fireWeapon(ItemStack2 itemStack, Mode mode, EntityPlayer2 player);

    /**
     * Posts the event for step i only after that step has finished and only once; for example,
     * calling it every frame for step 3 posts a single event until resetFlags runs.
     */
    public void notifyOnce(int i, String key)
    {
        if (!sentFlags[i] && stepsFinished[i]) {
            sentFlags[i] = true;
            GameClient.instance.getEventBus().post(new AnimationEvent(key));
        }
    }

    /**
     * Clears both the sent flags and the finished flags, so later steps can report completion and
     * post their events again.
     */
    public void resetFlags()
    {
        for (int i = 0; i < 15; i++) {
            sentFlags[i] = false;
            stepsFinished[i] = false;
        }
    }

    /**
     * True only when the first ten offsets and every node of all three lists have zero length; one
     * non-zero vector anywhere blocks new actions.
     */
    public boolean isIdle()
    {
        for (int i = 0; i < 10; i++) {
            if (animationOffsets[i].length() != 0.0F) {
                return false;
            }
        }

        for (AnimationState animation : reloadAnimationNodes) {
            if (animation.getAnimation().length() != 0.0F) {
                return false;
            }
        }

        for (AnimationState animation : unloadAnimationNodes) {
            if (animation.getAnimation().length() != 0.0F) {
                return false;
            }
        }

        for (AnimationState animation : fullReloadAnimationNodes) {
            if (animation.getAnimation().length() != 0.0F) {
                return false;
            }
        }

        return true;
    }

    /**
     * Posts a zero recoil event carrying the player's current yaw and pitch, then puts the recoil
     * scale back to 1 on every axis.
     */
    public void resetRecoilScale(ItemStack2 itemStack)
    {
        GameClient.instance.getEventBus().post(
                new RecoilEvent(0.0F, Game.player.rotationYaw, Game.player.rotationPitch, GameClient.sessionId));

        recoilScale.x = 1.0F;
        recoilScale.y = 1.0F;
        recoilScale.z = 1.0F;
    }

    /**
     * Shooting is refused while sprinting, during any other action, while anything is still
     * animating, or while reloadOffset.y is non-zero after resetRecoil; scoping does not block it.
     */
    public boolean tryShoot(ItemStack2 itemStack, Mode mode)
    {
        if (!Game.player.isSprinting() && !loading && !unloading && !shooting && !inspecting && !meleeing && !reloading && isIdle() && reloadOffset.y == 0.0F) {
            // Looks up a key built from the current ammo count; an ammo tag of 3, for example,
            // tests for the key "ammo3", and a missing tag gives 0.
            ammoPresent = itemStack.getTag() != null && itemStack.getTag().hasKey("ammo" + itemStack.getTag().getInt("ammo")) ? 1 : 0;
            // These are all set to 1 so that clampFireOffset and tickItem can ease them back down
            // to zero.
            fireOffset.x = 1.0F;
            fireOffset.y = 1.0F;
            fireOffset.z = 1.0F;
            recoilKick = 1.0F;
            kickback = 1.0F;
            spinAngle = Game.world.random.nextFloat() * 360.0F;
            shooting = true;
            fireWeapon(itemStack, mode, Game.player);
            // The shot's smoke puffs up at the muzzle, a block before the eyes, slowly turning one way or the other.
            BlockPos look = Game.player.getLookVector();
            // The horizontal drift is (nextFloat - 0.5) * 0.1, which stays between -0.05 and 0.05.
            Game.world.spawnEntity(new SmokeParticle(Game.world, Game.player.posX + look.x, Game.player.posY + Game.player.getEyeHeight() + look.y,
                    Game.player.posZ + look.z, (Game.world.random.nextFloat() - 0.5F) * 0.1F, 0.2F));
            return true;
        }

        return false;
    }

    /**
     * The parameter i is the unload count, used only by UNLOAD, and i1 is the ammo count, used by
     * RELOAD and LOAD. Unlike tryShoot, this also refuses while scoping. An unlisted phase sets no
     * flag but still returns true.
     */
    public boolean startAction(ItemStack2 itemStack, ReloadPhase phase, int i, int i1)
    {
        if (!scoping && !loading && !shooting && !meleeing && !unloading && !inspecting && !reloading && isIdle() && reloadOffset.y == 0.0F)  {
            switch (phase) {
                case RELOAD:
                    reloading = true;
                    ammoCount = i1;
                    pendingAmmo = i1;
                    break;
                case UNLOAD:
                    unloading = true;
                    unloadCount = i;
                    break;
                case LOAD:
                    loading = true;
                    ammoCount = i1;
                    pendingAmmo = i1;
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    public boolean tryMelee(ItemStack2 itemStack, Mode mode)
    {
        // Unlike tryShoot, this does not wait for reloadOffset.y to return to zero.
        if (!Game.player.isSprinting() && !loading && !unloading && !shooting && !meleeing && !inspecting && !reloading && isIdle()) {
            meleeing = true;
            return true;
        }


        return false;
    }

    /**
     * Item names for which registerItem skips the equip handler.
     */
    private final ArrayList<String> silentItemIds = new ArrayList<String> (Arrays.asList(
            new String[]{
                    "item.helsing",
                    "item.tihar"
            }
            ));

    /**
     * Replaces any earlier entry for this player's name. Other players' weapons get fireWeapon
     * with Mode.EQUIPPED, while the local player's weapon does not.
     */
    public void registerItem(ItemStack2 itemStack, EntityPlayer2 player, boolean silent)
    {
        ItemState itemState = new ItemState(Game.world.random.nextFloat() * 360.0F, 1.0F);
        this.itemStates.put(player.getName(), itemState);

        if (itemStack.getItem() != null && !silentItemIds.contains(itemStack.getItem().getName()) && !silent) {
            EquipHandler.onEquip(player);
        }

        if (Game.player != player) {
            this.fireWeapon(itemStack, Mode.EQUIPPED, player);
        }
    }

    public Map<String, ItemState> itemStates = new HashMap<>();

    /**
     * Lowers the player's fade by 0.08 per deltaTime unit and drops the entry once it goes below
     * zero. Starting at 1 with deltaTime 1, it reaches about 0.04 after 12 calls and is removed on
     * the 13th.
     */
    public void decayState(EntityPlayer2 player)
    {
        String key = player.getName();
        ItemState itemState = itemStates.get(key);

        if (itemState != null) {
            if (itemState.fade > 0.0F) {
                itemState.fade -= 0.08F * deltaTime;
            }

            if (itemState.fade < 0.0F) {
                itemStates.remove(key);
            }

            if (itemState.fade == 0.0F) {
                itemStates.put(key, itemState);
            }
        }
    }

    /**
     * Shared instance returned by getState for any non-player or any unknown name, so every such
     * caller gets the same object.
     */
    static ItemState emptyState = new ItemState(0.0F, 0.0F);

    public ItemState getState(Object o)
    {
        if (o instanceof EntityPlayer2) {
            ItemState itemState = itemStates.get(((EntityPlayer2) o).getName());
            if (itemState != null) {
                return itemState;
            }
        }
        return emptyState;
    }

    /**
     * Has the item itself re-apply its reload to the stack for the local player.
     */
    private void refreshItem(ItemStack2 itemStack)
    {
        ((ModelLoader2) itemStack.getItem()).applyReload(itemStack, Game.world,
                Game.player, true);
    }

    /**
     * Does nothing until step i has finished. It then ends loading and shooting, clears the flags,
     * and, if an unload or reload was running, ends it and refreshes the item.
     */
    public void onAnimationDone(int i, ItemStack2 itemStack)
    {
        if (stepsFinished[i]) {
            loading = false;
            shooting = false;

            resetFlags();

            if (unloading || reloading) {
                reloading = false;
                unloading = false;

                refreshItem(itemStack);
            }
        }
    }

    /** A sequence of count steps has run this frame: done once its last step is, at once when it has none. */
    private void onStepsRun(int count, ItemStack2 itemStack)
    {
        // count 3 checks index 2; count 0 marks index 0 finished, so onAnimationDone fires at
        // once.
        stepsFinished[Math.max(count - 1, 0)] |= count == 0;
        onAnimationDone(Math.max(count - 1, 0), itemStack);
    }

    /**
     * For other players, the caller's offset vector is moved in place up to eye height minus 0.1
     * and 0.5 forward. A casing is spawned only when first-person casings are allowed, and not
     * while the player is both holding and scope-engaged.
     */
    public void spawnShellCasing(ItemStack2 itemStack, Vector3f vec, Vector3f offset, boolean allowFirstPerson,
                                 ShellCasingRenderer.SleeveType sleeveType, EntityPlayer2 player)
    {
        if (Game.player != player) {
            offset.y += player.getEyeHeight() - 0.1F;
            offset.z += 0.5F;
        }

        if (allowFirstPerson && (!firstPersonHolding || !scopeEngaged)) {
            ShellCasingEntity casing = new ShellCasingEntity(Game.world,
                    player, true, new Vector3f(vec.x, vec.y, vec.z),
                    sleeveType, 0.0F);
            Game.world.spawnEntity(casing);
        }
    }

    /**
     * The baseline is re-read only when nothing is pending, so the already-lowered FOV is never
     * taken as the new base. Example: base 70 and zoom 4 give lowFov 17.5 and half the base
     * sensitivity.
     */
    public void updateZoom(ItemStack2 itemStack)
    {
        if (fovRecoveryPending == 0.0F) {
            baseFov = Game.gameSettings.fov;
            baseSensitivity = Game.gameSettings.sensitivity;
        }
        float cooldown = ((ModelLoader2) itemStack.getItem()).getZoom(itemStack);
        float lowFov = baseFov / cooldown;
        float lowSensitivity = baseSensitivity / (cooldown / 2.0F);

        if ((firstPersonAiming || firstPersonHolding) && Game.gameSettings.fov > lowFov) {
            // The step grows with zoom; zoom 4 with deltaTime 1 takes 5 FOV per call, so 70 drops
            // to 65, 60, and so on.
            float step = 1.0F + cooldown * deltaTime;
            Game.gameSettings.fov -= step;
            Game.gameSettings.sensitivity -= step / 100.0F;
            fovRecoveryPending += step;
            sensitivityRecoveryPending += step / 100.0F;
            // On overshoot, the FOV is set to lowFov and the pending total is cut by the excess,
            // so it equals exactly what was removed: 70 - 17.5 = 52.5.
            if (Game.gameSettings.fov <= lowFov) {
                fovRecoveryPending -= lowFov - Game.gameSettings.fov;
                Game.gameSettings.fov = lowFov;
            }
            if (Game.gameSettings.sensitivity <= lowSensitivity) {
                sensitivityRecoveryPending -= lowSensitivity - Game.gameSettings.sensitivity;
                Game.gameSettings.sensitivity = lowSensitivity;
            }
        }
    }

    /**
     * Gives back 20 FOV per deltaTime unit until pending is used up, capping the FOV at 110, then
     * snaps the FOV to the saved baseline. Sensitivity pending is drained by twice the amount that
     * sensitivity is raised.
     */
    public void recoverZoom()
    {
        float f = 20.0F * deltaTime;
        if (fovRecoveryPending > 0.0F) {
            Game.gameSettings.fov += f;
            fovRecoveryPending -= f;
            if (Game.gameSettings.fov > 110.0F) {
                Game.gameSettings.fov = 110.0F;
            }
            if (fovRecoveryPending < 0.0F) {
                Game.gameSettings.fov += fovRecoveryPending;
                fovRecoveryPending = 0.0F;
                if (Game.gameSettings.fov != baseFov) {
                    Game.gameSettings.fov = baseFov;
                }
            }
        }

        if (sensitivityRecoveryPending > 0.0F) {
            Game.gameSettings.sensitivity += f;
            sensitivityRecoveryPending -= f * 2.0F;
            if (sensitivityRecoveryPending < 0.0F) {
                Game.gameSettings.sensitivity += sensitivityRecoveryPending;
                sensitivityRecoveryPending = 0.0F;
                if (Game.gameSettings.sensitivity != baseSensitivity) {
                    Game.gameSettings.sensitivity = baseSensitivity;
                }
            }
        }
    }

    public void updateAim(ItemStack2 itemStack)
    {
        // Right mouse button with no screen open and no blocking action, or forceScope, holds the
        // scope in.
        if ((Mouse.isButtonDown(1) && Game.currentScreen == null && !meleeing && !loading && !unloading
                && !reloading && !Game.player.isSprinting()) || forceScope) {

            // While scopeOffset is still easing, scoping stays false, so this is reached again;
            // the scopeActive check in playScopeIn keeps the sound from repeating.
            if (!scoping) {
                playScopeIn();
                scopeActive = true;
            }

            // scoping follows animate's result rather than the button, so zoom starts even while
            // the scope vector is still moving.
            scopeEngaged = animate(scopeOffset, 0.1F, 1.0F, 1.0F, EasingType.Defualt);
            scoping = scopeEngaged;
            updateZoom(itemStack);

        } else {

            // The scope-out sound plays once, and the zoom then recovers step by step instead of
            // jumping back.
            if (scopeActive) {
                playScopeOut();
                scopeActive = false;
            }

            scoping = false;
            animate(scopeOffset, -0.1F, -1.0F, -1.0F, EasingType.SlowEnd);
            scopeEngaged = false;
            recoverZoom();
        }
    }

    public void playScopeIn()
    {
        if (!scopeActive) {
            SoundPlayer.play(SoundEffect.SCOPE_IN);
        }
    }

    public void playScopeOut()
    {
        if (scopeActive) {
            SoundPlayer.play(SoundEffect.SCOPE_OUT);
        }
    }

    /**
     * Eases reloadOffset.y down to zero. tryShoot and startAction stay blocked until it reaches
     * zero, so it acts as a cooldown after resetRecoil.
     */
    public void decayReloadOffset()
    {
        if (reloadOffset.y > 0.0F) {
            animate(reloadOffset, 0.0F, decayRate(), 0.0F, EasingType.Defualt);
        }

        if (reloadOffset.y < 0.0F) {
            reloadOffset.y = 0.0F;
        }
    }

    private float decayRate()
    {
        // The decay rate scales with the inverse of recovery time: 500 ms gives -0.025 * 2 = -0.05
        // per step, and 1000 ms gives -0.025.
        return -0.025F * (1000.0F / this.game.getRecoveryTime());
    }

    /**
     * Starts the cooldown at 1 and restores FOV and sensitivity at once, but leaves the pending
     * counters unchanged.
     */
    public void resetRecoil()
    {
        reloadOffset.y = 1.0F;
        Game.gameSettings.fov = baseFov;
        Game.gameSettings.sensitivity = baseSensitivity;
    }

    /**
     * Keeps easing all three axes down while any axis is positive; the axes can pass below zero,
     * and those are clamped on a later call.
     */
    public void clampFireOffset()
    {
        if (fireOffset.x > 0.0F || fireOffset.y > 0.0F || fireOffset.z > 0.0F) {
            animate(fireOffset, -0.1F, -0.1F, -0.1F, EasingType.SlowEnd);
        } else {
            if (fireOffset.x < 0.0F) {
                fireOffset.x = 0.0F;
            }

            if (fireOffset.y < 0.0F) {
                fireOffset.y = 0.0F;
            }

            if (fireOffset.z < 0.0F) {
                fireOffset.z = 0.0F;
            }
        }
    }

    private void animateAim(boolean scoping)
    {
        if (scoping) {
            animate(aimOffset, 0.06F, 0.06F, 0.06F, EasingType.SlowEnd);
        } else {
            animate(aimOffset, -0.06F, -0.06F, -0.06F, EasingType.SlowEnd);
        }
    }

    /**
     * Aim offset and ammo are refreshed only when no load, unload or melee is running. initialAmmo
     * keeps the first non-zero count seen, and a count of 0 leaves it to be retried.
     */
    public void tickItem(ItemStack2 itemStack, Mode mode)
    {
        if (!loading && !unloading && !meleeing) {
            animateAim(Game.player.isSprinting() || forceAim);

            if (itemStack.getTag() != null) {
                this.ammoCount = itemStack.getTag().getInt("ammo");
                this.hasAmmo = this.ammoCount > 0;
                this.ammoCount = itemStack.getTag().getInt("ammo");

                if (initialAmmo == 0) {
                    initialAmmo = ammoCount;
                }
            }
        }

        if (meleeing) {
            onMelee(itemStack, mode);
        }

        // Starting from 1 with deltaTime 1, the recoil kick reaches zero on the seventh tick.
        if (recoilKick > 0.0F) {
            this.recoilKick -= deltaTime * 0.15F;
            if (recoilKick < 0.0F) {
                recoilKick = 0.0F;
            }
        }
    }

    /** A melee strikes the entity under the crosshair once, as a melee weapon's swing does, and is over. */
    public void onMelee(ItemStack2 itemStack, Mode mode) {
        // The flag is cleared before the strike, so each successful tryMelee produces exactly one
        // strike.
        meleeing = false;
        strikeEntityUnderCrosshair();
    }

    /**
     * Multiplies deltaTime in place by the weapon's reload speed and the player's reload stat, so
     * each call compounds on the previous value.
     */
    public void applyReloadSpeed()
    {
        double modifier = GameClient.instance
                .getPlayerData().getStat(StatType.WEAPON_RELOAD_MOD).getValue();
        deltaTime *= this.game.getReloadSpeed() * modifier;
    }

    /**
     * Each branch advances its list step by step with the running index, then lets onStepsRun
     * judge completion. Every node's id must be a valid index into its own list, because
     * get(getId()) looks the node up there.
     */
    public void updateAnimationNodes(ItemStack2 itemStack)
    {
        if (loading) {
            int i = 0;
            for (AnimationState nodeState : reloadAnimationNodes) {
                TransformVector vec = nodeState.getSpeed();
                animateStep(i++, reloadAnimationNodes
                        .get(nodeState.getId()).getAnimation(), vec.x, vec.y, vec.z, nodeState.getType());
            }
            // Completion is judged by the last step; an empty list counts as done.
            onStepsRun(i, itemStack);
        } else if (unloading) {
            int i = 0;
            for (AnimationState nodeState : unloadAnimationNodes) {
                TransformVector vec = nodeState.getSpeed();
                animateStep(i++, unloadAnimationNodes
                        .get(nodeState.getId()).getAnimation(), vec.x, vec.y, vec.z, nodeState.getType());
            }
            onStepsRun(i, itemStack);
        } else if (reloading) {
            int i = 0;
            for (AnimationState nodeState : fullReloadAnimationNodes) {
                TransformVector vec = nodeState.getSpeed();
                animateStep(i++, fullReloadAnimationNodes.get(nodeState.getId()).getAnimation(),
                        vec.x, vec.y, vec.z, nodeState.getType());
            }
            onStepsRun(i, itemStack);
        } else {
            // Not actively reloading
            for (AnimationState nodeState : reloadAnimationNodes) {
                // With no action running, every node of every list is pushed back toward zero,
                // which is what makes isIdle true again.
                animate(nodeState.getAnimation(), -0.1F, -0.1F, -0.1F, nodeState.getType());
            }
            for (AnimationState nodeState : unloadAnimationNodes) {
                animate(nodeState.getAnimation(), -0.1F, -0.1F, -0.1F, nodeState.getType());
            }
            for (AnimationState nodeState : fullReloadAnimationNodes) {
                animate(nodeState.getAnimation(), -0.1F, -0.1F, -0.1F, nodeState.getType());
            }

            // Once everything is at rest, the flags are cleared and, if an animation start time
            // was recorded, its elapsed milliseconds are stored and the start is reset.
            if (isIdle()) {
                resetFlags();
                if (animationStartTime != 0L) {
                    lastAnimationDuration = System.currentTimeMillis() - animationStartTime;
                    animationStartTime = 0L;
                }
            }
        }
    }

    public abstract void onReloadComplete();

    // DisplayContext overrides
    @Override
    public boolean shouldUseRenderer(ItemStack2 itemStack, Mode mode)
    {
        return true;
    }

    @Override
    public boolean shouldUseRendererTransform(Mode mode, ItemStack2 itemStack, Extra option)
    {
        return false;
    }
    @Override
    public void renderItem(Mode mode, ItemStack2 itemStack, Object... args) {}

    /**
     * UV corners of the current flash cell in a 4x4 sprite sheet, kept between renderFlash calls.
     */
    float flashU0 = 0.0F;
    float flashV0 = 0.0F;
    float flashU1 = 0.0F;
    float flashV1 = 0.0F;

    private static final ModelPart2 sparkTexture =
            new ModelPart2(new ResourceLocation("guns", "textures/part_iskry.tld"));

    public void renderFlash(float progress, float rotation, ItemStack2 itemStack)
    {
        // Nothing is drawn and kickback is not decayed when progress is zero or less or when
        // effects are skipped.
        if (progress <= 0.0F || RenderManager.skipEffects) {
            return;
        }
        RenderBuffer renderBuffer = RenderManager.getBuffer(true);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        // Additive blending with depth writes off, so the flash brightens what lies behind it
        // without hiding later geometry.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        GL11.glAlphaFunc(GL11.GL_GREATER, 1.0E-6F);
        GL11.glDepthMask(false);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glRotatef(rotation, 0.0F, 0.0F, 1.0F);
        ModelUtil.bindDiffuse(sparkTexture);
        ModelUtil.bindEmissive(sparkTexture, renderBuffer, 2.0F);


        // Pick the sprite sheet cell for the current flash frame
        int n = (int)((1.0F - progress) * 25.0F);
        // Frames 16 to 25 all reuse the bottom-right cell (0.75 to 1 on both axes).
        if (n > 15) {
            this.flashV1 = (this.flashU1 = (this.flashV0 = (this.flashU0 = 0.75F)));
            this.flashU1 = (this.flashV1 = 1.0F);
        }
        else {
            this.flashV1 = (this.flashU1 = (this.flashV0 = (this.flashU0 = 0.0F)));
            this.flashV1 = (this.flashU1 = 0.25F);
            // Each step moves one cell right and wraps to the next row when U1 would reach 1.25,
            // so frame n lands on column n % 4, row n / 4. Frame 5, for example, gives U 0.25 to
            // 0.5 and V 0.25 to 0.5. The quarter steps are exact in float, so the equality test
            // holds.
            for (int i = 0; i < n; ++i) {
                this.flashU0 += 0.25F;
                this.flashU1 += 0.25F;
                if (this.flashU1 == 1.25F) {
                    this.flashV0 += 0.25F;
                    this.flashV1 += 0.25F;
                    this.flashU0 = 0.0F;
                    this.flashU1 = 0.25F;
                }
            }
        }

        Tessellator tess = Tessellator.instance;
        tess.begin();
        tess.addVertex(-5.0, 5.0, 1.0, this.flashU0, this.flashV1);
        tess.addVertex(5.0, 5.0, 1.0, this.flashU1, this.flashV1);
        tess.addVertex(5.0, -5.0, 1.0, this.flashU1, this.flashV0);
        tess.addVertex(-5.0, -5.0, 1.0, this.flashU0, this.flashV0);
        tess.draw();
        // Restores the normal alpha test, blending, culling and depth writes so that later draws
        // are unaffected.
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1f);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDepthMask(true);
        // Kickback decays here, by 0.06 per deltaTime unit for each flash drawn.
        this.kickback -= deltaTime * 0.06F;
        renderBuffer.release(false);
        ModelUtil.reset();
        RenderManager.end();
    }

    /**
     * Sums weight[i].x times animation.x over all three lists; i must be within every node's
     * weight array. The Y and Z versions below work the same way.
     */
    public float totalXOffset(int i)
    {
        float sum = 0.0F;

        for (AnimationState state : reloadAnimationNodes) {
            sum += state.getWeights()[i].x * state.getAnimation().x;
        }

        for (AnimationState state : unloadAnimationNodes) {
            sum += state.getWeights()[i].x * state.getAnimation().x;
        }

        for (AnimationState state : fullReloadAnimationNodes) {
            sum += state.getWeights()[i].x * state.getAnimation().x;
        }

        return sum;
    }

    public float totalYOffset(int i)
    {
        float sum = 0.0F;

        for (AnimationState state : reloadAnimationNodes) {
            sum += state.getWeights()[i].y * state.getAnimation().y;
        }

        for (AnimationState state : unloadAnimationNodes) {
            sum += state.getWeights()[i].y * state.getAnimation().y;
        }

        for (AnimationState state : fullReloadAnimationNodes) {
            sum += state.getWeights()[i].y * state.getAnimation().y;
        }

        return sum;
    }

    public float totalZOffset(int i)
    {
        float sum = 0.0F;

        for (AnimationState state : reloadAnimationNodes) {
            sum += state.getWeights()[i].z * state.getAnimation().z;
        }

        for (AnimationState state : unloadAnimationNodes) {
            sum += state.getWeights()[i].z * state.getAnimation().z;
        }

        for (AnimationState state : fullReloadAnimationNodes) {
            sum += state.getWeights()[i].z * state.getAnimation().z;
        }

        return sum;
    }

    /**
     * Changes the flag only for first-person equipped mode; other modes leave it as it was. The
     * same holds for the aiming setter and the reset below.
     */
    public void setFirstPersonHolding(boolean holding, Mode mode)
    {
        if (mode == Mode.EQUIPPED_FIRST_PERSON) {
            this.firstPersonHolding = holding;
        }
    }

    public void setFirstPersonAiming(boolean aiming, Mode mode)
    {
        if (mode == Mode.EQUIPPED_FIRST_PERSON) {
            this.firstPersonAiming = aiming;
        }
    }

    public void resetFirstPerson(Mode mode)
    {
        if (mode == Mode.EQUIPPED_FIRST_PERSON) {
            firstPersonAiming = false;
            firstPersonHolding = false;
        }
    }

    public List<AnimationState> getReloadAnimationNodes()
    {
        return reloadAnimationNodes;
    }

    public List<AnimationState> getUnloadAnimationNodes()
    {
        return this.unloadAnimationNodes;
    }

    public float getKickback()
    {
        return kickback;
    }

    public List<AnimationState> getFullReloadAnimationNodes()
    {
        return fullReloadAnimationNodes;
    }

    @Override
    public long getTimeStamp()
    {
        return super.getTimeStamp();
    }

    @Override
    public File getConfigFile()
    {
        // For example, a game named "rifle" gives dataDir + "/renderer/rifle_cfg.json".
        return new File(String.format(configPathFormat, game.getName()));
    }

    public float getSpinAngle()
    {
        return spinAngle;
    }

    public Vector3f getAimOffset()
    {
        return aimOffset;
    }

    public Vector3f getReloadOffset()
    {
        return reloadOffset;
    }

    public boolean isScoping()
    {
        return scoping;
    }

    public boolean isForceScope()
    {
        return forceScope;
    }

    public boolean isForceAim()
    {
        return forceAim;
    }

    public boolean isMeleeing()
    {
        return meleeing;
    }

    public boolean hasAmmoLoaded()
    {
        return hasAmmo;
    }

    /**
     * Stores the given map as is, so later decayState and registerItem calls work on the caller's
     * map.
     */
    public void setItemStates(Map<String, ItemState> itemStates)
    {
        this.itemStates = itemStates;
    }

    public void setKickback(float kickback)
    {
        this.kickback = kickback;
    }

    /**
     * Keeps the scope in regardless of the mouse button or busy flags; see updateAim.
     */
    public boolean forceScope;
    public void setForceScope(boolean forceScope)
    {
        this.forceScope = forceScope;
    }

    /**
     * Passed to animateAim together with sprinting, so the aim offset moves toward its positive
     * end while either is true.
     */
    public boolean forceAim;
    public void setForceAim(boolean forceAim)
    {
        this.forceAim = forceAim;
    }

    public void setShooting(boolean shooting)
    {
        this.shooting = shooting;
    }
}
