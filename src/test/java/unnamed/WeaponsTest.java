/*
 * Drives the client's weapon and effect code end to end through the shared Minecraft singleton:
 * first-person gun and knife rendering, shooting with recoil, casings and smoke, scoping, reload
 * animation steps, melee, the animation editor, particles, attached effects, config loading and
 * the server's effect packet. Most tests call holding() to put a fresh world and player in the
 * singleton. They then advance time with run, runTick or runFrame, or queue keyboard and mouse
 * events that the client loop consumes. The results are read back from renderer fields, world
 * entities, played sounds and per-frame vertex counts. boot() and restore() bracket every test so
 * that the singleton's player, world, screen, view settings, mouse button and timer do not leak
 * into the next one. Tests that change inventory, config files or a reflected field put them back
 * in finally blocks.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.util.vector.Vector3f;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

import unnamed.DisplayContext.Mode;

class WeaponsTest {
    /**
     * One client instance is shared by every test, so any field a test sets on it must be reset in
     * restore() or a finally block.
     */
    private static final Minecraft game = Minecraft.getInstance();

    @BeforeEach
    void boot() throws Exception {
        Booted.containers();
        // Sets the reload modifier on whichever PlayerData GameClient currently holds. The
        // snapshot test swaps in a fresh PlayerData afterwards, so that one keeps its base values.
        GameClient.instance.getPlayerData().setStat(StatType.WEAPON_RELOAD_MOD, 1.0, 0);
    }

    @AfterEach
    void restore() {
        // Clears everything holding() and the tests set on the singleton, so a test that fails
        // midway cannot hand a player, world or open screen to the next test.
        game.player = null;
        game.renderViewEntity = null;
        game.world = null;
        game.currentScreen = null;
        game.hitResult = null;
        game.gameSettings.fov = 70.0F;
        game.gameSettings.sensitivity = 0.5F;
        // The aiming test holds the right button down; releasing it here stops a failed run from
        // leaving the next test scoped in.
        Mouse.setButton(1, false);
        Timer.delta = 0.0F;
        Timer.partialTicks = 0.0F;
    }

    /** A client world with a player in it holding the stack. */
    private static EntityPlayer2 holding(ItemStack2 stack) {
        // Each call installs a brand-new world, so a second call in one test replaces the earlier
        // world, player and every entity spawned in it.
        ClientWorld world = new ClientWorld();
        game.world = world;
        EntityPlayer2 player = new EntityPlayer2(world);
        player.name = "Player";
        // Block centre at height 70; other tests place their targets relative to this, two blocks
        // ahead along z.
        player.setPosition(0.5, 70.0, 0.5);
        player.setHeldItem(stack);
        game.player = player;
        game.renderViewEntity = player;
        return player;
    }

    /** Counts the wrist watch's questions for a timer to show. */
    public static class WatchListener {
        /**
         * Incremented once per ConfigurableEntity event the bus delivers while the listener is
         * registered.
         */
        int asked;

        @SubscribeEvent
        public void onWatch(ConfigurableEntity event) {
            asked++;
        }
    }

    /** The shipped wrist watch drawn with a gun: an arm, five lamps and four digits, and the other arm, a unit cube each. */
    private static final int WATCH = 11 * 36;

    private static int verticesOfOneFrame() {
        // The vertex list is cleared first, so the returned size covers only the vertices this one
        // frame added.
        Tessellator.instance.vertices.clear();
        game.runFrame();
        return Tessellator.instance.vertices.size();
    }

    @Test
    void aHeldGunIsDrawnInFirstPersonByItsRendererEachFrameWithItsOwnBolt() {
        // Checks the registry wiring the rest of the file relies on: the item type, the renderer
        // class for two guns, and the first two attachments in registration order.
        assertInstanceOf(ModelLoader2.class, Registry.findItem("item.ak"));
        assertInstanceOf(AkItemRenderer.class, ItemRendererRegistry.getRenderer(ClientWeapons.ak));
        assertInstanceOf(AkModelRenderer.class, ItemRendererRegistry.getRenderer(ClientWeapons.aksu));
        assertEquals(List.of("scope_rusarm", "scope_okr3"), AttachmentRegistry.attachments.stream().limit(2).map(ItemBase::getName).toList());

        holding(new ItemStack2(ClientWeapons.ak, 1));
        // Baseline taken before the frame, because the hand renderer's counter accumulates across
        // tests.
        int arms = HeldItemBase.handRenderer.rightArmsDrawn;
        WatchListener watch = new WatchListener();
        EventBusProvider.bus.register(watch);
        // 2 × 36 + 396 = 468 vertices. The listener is registered only around this one frame, so
        // the count of asks covers just that frame.
        assertEquals(2 * 36 + WATCH, verticesOfOneFrame(), "the body and the bolt of the shipped ak.tlo, a unit cube each");
        EventBusProvider.bus.unregister(watch);
        assertEquals(arms + 1, HeldItemBase.handRenderer.rightArmsDrawn, "and the hands");
        assertEquals(1, watch.asked, "with the watch on the wrist, whose display asks for a timer to show");

        // A new world and a pistol in hand; one frame is enough to switch the current model away
        // from the ak's.
        holding(new ItemStack2(ClientWeapons.pm, 1));
        game.runFrame();
        assertEquals("pm.tlo", ModelRegistry.getModel().getName(), "the pm's own bolt, not the ak's");
    }

    @Test
    void aShotRecoilsFlashesAndThrowsACasingThatFallsAndIsGoneAfterAMinute() {
        ItemStack2 stack = new ItemStack2(ClientWeapons.groza, 1);
        EntityPlayer2 player = holding(stack);
        // A 16 × 16 stone floor at y 60, spanning x and z from -8 to 7 around the player, so the
        // ejected casing has something to land on at y 61.
        for (int x = -8; x < 8; x++) {
            for (int z = -8; z < 8; z++) {
                game.world.setBlock(x, 60, z, Blocks.STONE);
            }
        }
        GrozaRenderer renderer = (GrozaRenderer) ItemRendererRegistry.getRenderer(ClientWeapons.groza);
        // Baseline 468 vertices with the gun idle, against which the extra flash, casing and smoke
        // vertices are measured after the shot.
        assertEquals(2 * 36 + WATCH, verticesOfOneFrame(), "the gun; no flash before a shot");

        player.setSprinting(true);
        // tryShoot returns false while the player sprints, and true once sprinting is off.
        assertFalse(renderer.tryShoot(stack, Mode.EQUIPPED_FIRST_PERSON), "no shot while sprinting");
        player.setSprinting(false);
        assertTrue(renderer.tryShoot(stack, Mode.EQUIPPED_FIRST_PERSON));
        // The recoil offset starts at exactly 1.0 right after the shot; it falls below 1 on the
        // next frame and reaches 0.0 within 40 ticks.
        assertEquals(1.0F, renderer.fireOffset.x);
        // The world is fresh, so the casing is the first loaded entity.
        ShellCasingEntity casing = (ShellCasingEntity) game.world.getLoadedEntities().get(0);
        assertSame(ShellCasingRenderer.SleeveType.SLEEVE_545, casing.getSleeveType());

        // 468 + 4 + 36 + 4 = 512: the flash and the smoke add a quad each and the casing adds one
        // cube.
        assertEquals(2 * 36 + WATCH + 4 + 36 + 4, verticesOfOneFrame(), "the gun, the muzzle flash's quad, the shipped casing and the smoke");
        assertTrue(renderer.fireOffset.x < 1.0F, "the recoil eases off frame by frame");
        double startY = casing.posY;
        game.run(40);
        // The floor's top face is at 61.0, so a landed casing rests exactly there, below the
        // height it was spawned at.
        assertTrue(casing.onGround && casing.posY == 61.0 && casing.posY < startY, "it lands on the stone");
        assertEquals(0.0F, renderer.fireOffset.x);
        // After LIFETIME more ticks the casing and the smoke are both gone, leaving no loaded
        // entities.
        game.run(ShellCasingEntity.LIFETIME);
        assertTrue(game.world.getLoadedEntities().isEmpty());
    }

    @Test
    void aimingZoomsTheViewWithTheScopeSoundAndLettingGoRestoresIt() {
        ItemStack2 stack = new ItemStack2(ClientWeapons.aksu, 1);
        // The scope is chosen by its registered name in the stack's "scope" tag.
        stack.setTag(new NbtCompound());
        stack.getTag().setString("scope", "scope_2x");
        holding(stack);
        game.run(1); // the gun is drawn, with its sound
        // Taken after the equip sound from the first tick, so index sounds is the first sound
        // caused by aiming.
        int sounds = game.getSoundManager().played.size();
        Mouse.setButton(1, true);
        game.run(30);
        assertTrue(WeaponBase.scoping);
        // With a 2x scope the base 70 narrows to 70 / 4 = 17.5.
        assertEquals(70.0F / 4.0F, game.gameSettings.fov, 0.001F, "a 2x scope: twice the plain aim's zoom");
        assertEquals("metro:sounds/scope_in.ogg", ((FileSound) game.getSoundManager().played.get(sounds)).path);

        Mouse.setButton(1, false);
        game.run(30);
        assertFalse(WeaponBase.scoping);
        assertEquals(70.0F, game.gameSettings.fov);
        // Letting go restores both the base field of view and the mouse sensitivity; the
        // sensitivity is compared with a tolerance.
        assertEquals(0.5F, game.gameSettings.sensitivity, 0.001F);

        // let go before the scope is in: it sounds out, and the view widens back to the base and no further
        sounds = game.getSoundManager().played.size();
        // Held for only 3 ticks, so the release comes while the zoom is still under way.
        Mouse.setButton(1, true);
        game.run(3);
        Mouse.setButton(1, false);
        float widest = 0.0F;
        // Records the widest view over 30 single ticks; a maximum of exactly 70 shows the view
        // never widened past the base on its way back.
        for (int i = 0; i < 30; i++) {
            game.run(1);
            widest = Math.max(widest, game.gameSettings.fov);
        }
        assertEquals(70.0F, widest);
        assertEquals(70.0F, game.gameSettings.fov);
        // Exactly two sounds for the short press, in and then out, even though the scope never
        // finished coming in.
        assertEquals(List.of("metro:sounds/scope_in.ogg", "metro:sounds/scope_out.ogg"), game.getSoundManager().played.subList(sounds, game.getSoundManager().played.size())
                .stream().map(sound -> ((FileSound) sound).path).toList());
    }

    @Test
    void reloadStepsRunOneAfterAnotherMoveTheGunAndRewindWhenDone() {
        ItemStack2 stack = new ItemStack2(ClientWeapons.ak, 1);
        holding(stack);
        // A separately constructed renderer, so the steps added below never reach the registered
        // ak renderer that other tests draw.
        AkItemRenderer renderer = new AkItemRenderer(ClientWeapons.ak);
        renderer.init();
        // Two steps, given 0 and 1 as their second argument. Only the first step carries a weight,
        // 2.0 along x in slot 2 of its weights array.
        AnimationState first = new AnimationState(EasingType.Defualt, 0);
        AnimationState second = new AnimationState(EasingType.Defualt, 1);
        first.getWeights()[2] = new TransformVector(2.0F, 0.0F, 0.0F);
        renderer.getReloadAnimationNodes().addAll(List.of(first, second));

        // Starts a load action. A second action is refused with false until the renderer is idle
        // again.
        assertTrue(renderer.startAction(stack, ReloadPhase.LOAD, 0, 30));
        assertFalse(renderer.startAction(stack, ReloadPhase.UNLOAD, 1, 0), "one action at a time");
        // Five frames bring the first step to 0.5, so each frame advances it by 0.1.
        frames(renderer, stack, 5);
        assertEquals(0.5F, first.getAnimation().x, 0.001F);
        assertEquals(0.0F, second.getAnimation().x, "the second step waits for the first");
        // Matches the first step's weight scaled by its progress: 2.0 × 0.5 = 1.0.
        assertEquals(1.0F, renderer.totalXOffset(2), 0.001F, "the first step's weight moves the gun");
        frames(renderer, stack, 5);
        assertEquals(1.0F, first.getAnimation().x);
        // By frame ten the first step is at 1.0 and the second has taken its first 0.1.
        assertEquals(0.1F, second.getAnimation().x, 0.001F);
        frames(renderer, stack, 11);
        // After 21 frames the loading flag is off, but the renderer does not report idle until 11
        // more frames have rewound the steps.
        assertFalse(renderer.loading, "the last step's end ends the reload");
        assertFalse(renderer.isIdle());
        frames(renderer, stack, 11);
        assertTrue(renderer.isIdle());
        // Once idle, a new action is accepted again.
        assertTrue(renderer.startAction(stack, ReloadPhase.UNLOAD, 1, 0));
    }

    /**
     * Each iteration advances the shared Timer before a single first-person render call, mirroring
     * one pass of the render loop.
     */
    private static void frames(FirstPersonItemRenderer renderer, ItemStack2 stack, int count) {
        for (int i = 0; i < count; i++) {
            Timer.update();
            renderer.renderItem(Mode.EQUIPPED_FIRST_PERSON, stack);
        }
    }

    @Test
    void easingsShapeTheTrackAndNeverPassItsEnds() {
        AkItemRenderer renderer = new AkItemRenderer(ClientWeapons.ak);
        // A fixed delta of 1.0 makes every animate call take the same step, independent of real
        // time.
        renderer.deltaTime = 1.0F;
        Vector3f track = new Vector3f();
        renderer.animate(track, 0.5F, 0.0F, 0.0F, EasingType.SlowEnd);
        float first = track.x;
        renderer.animate(track, 0.5F, 0.0F, 0.0F, EasingType.SlowEnd);
        // The second SlowEnd step is shorter than the first: with a step of 0.5 the track covers
        // less ground as it nears its end.
        assertTrue(track.x - first < first, "slower towards the end");

        track.set(0.0F, 0.0F, 0.0F);
        // With XZOnY, only y moves at first (to 0.6) while x and z hold at 0. animate returns
        // false because the track has not finished.
        assertFalse(renderer.animate(track, 0.6F, 0.6F, 0.6F, EasingType.XZOnY));
        assertEquals(new Vector3f(0.0F, 0.6F, 0.0F), track, "x and z wait for y");
        assertFalse(renderer.animate(track, 0.6F, 0.6F, 0.6F, EasingType.XZOnY));
        // FastXOnYZ carries x to its end of 1.0 while z stays at 0.6, and animate still returns
        // false.
        assertTrue(renderer.animate(track, 0.6F, 0.6F, 0.6F, EasingType.FastXOnYZ) == false && track.x == 1.0F && track.z == 0.6F);
        // Negative steps drive every component back and stop at 0, never below. animate returns
        // true once the whole track sits at its end.
        assertTrue(renderer.animate(track, -5.0F, -5.0F, -5.0F, EasingType.Defualt));
        assertEquals(new Vector3f(), track);
    }

    @Test
    void attachmentsOnTheStackChangeWhatIsDrawnAndWhereTheScopeSits() {
        ItemStack2 stack = new ItemStack2(ClientWeapons.ak9, 1);
        holding(stack);
        stack.setTag(new NbtCompound());
        stack.getTag().setString("muzzle", "stvol_ak_silencer");
        stack.getTag().setString("scope", "scope_okr3");
        Ak9ItemRenderer renderer = (Ak9ItemRenderer) ItemRendererRegistry.getRenderer(ClientWeapons.ak9);
        assertTrue(ClientWeapons.ak9.hasSuppressor(stack));
        // Temporarily moves the shared renderer's second scope position so the identity check is
        // meaningful; it is zeroed again at the end of the test.
        renderer.aimPositionScopes[1].set(0.5F, 0.25F, 0.0F);
        // getScopePosition returns the very array element belonging to the stack's scope, not a
        // copy.
        assertSame(renderer.aimPositionScopes[1], renderer.getScopePosition(stack), "okr3 is the second scope registered");

        game.runFrame();
        // Drawing with the sight fitted switches the renderer into first-person aiming.
        assertTrue(renderer.firstPersonAiming, "a collimator sight aims");
        assertTrue(renderer.tryShoot(stack, Mode.EQUIPPED_FIRST_PERSON));
        // 468 + 36 + 4 = 508: the suppressor removes the flash quad, while the casing cube and
        // smoke quad remain.
        assertEquals(2 * 36 + WATCH + 36 + 4, verticesOfOneFrame(), "the gun, the casing and the smoke; no flash from a silenced gun");
        assertTrue(renderer.kickback < 1.0F);
        renderer.aimPositionScopes[1].set(0.0F, 0.0F, 0.0F);
    }

    @Test
    void aFinishedSwingAttacksTheEntityUnderTheCursorUnlessItIsNotAttackable() {
        // A plain ItemBase named "knife", so nothing from the weapon registry takes part.
        ItemStack2 stack = new ItemStack2(new ItemBase().setName("knife"), 1);
        EntityPlayer2 player = holding(stack);
        // The drawing methods are emptied, so renderItem only advances the swing and its hit
        // logic.
        HeldItemAnimator knife = new HeldItemAnimator(new ItemModel(new ResourceLocation("guns:models/knife.tlo")), () -> "knife") {
            @Override
            public void renderHeld(ItemStack2 item) {
            }

            @Override
            public void renderModel() {
            }
        };
        // A single hit step; the swing ends when this step does.
        knife.getHitAnimations().add(new AnimationState(EasingType.Defualt, 0));
        EntityPlayer target = new EntityPlayer(game.world);
        // The hit result's entity is what a finished swing attacks.
        game.hitResult = new HitResult(0, 0, 0, 0, null);
        game.hitResult.entity = target;
        Timer.partialTicks = 1.0F;
        // Baseline for the interaction manager's attack list, which is shared across tests.
        int attacked = game.interactionManager.attacked.size();

        assertTrue(knife.isReadyToSwing());
        knife.startSwing();
        // Ten render calls take the swing through its step; the attack is recorded exactly once,
        // at its end.
        for (int i = 0; i < 10; i++) {
            knife.renderItem(Mode.EQUIPPED_FIRST_PERSON, stack);
        }
        assertFalse(knife.isSwinging());
        assertEquals(List.of(target), game.interactionManager.attacked.subList(attacked, attacked + 1));
        // Sixty further calls rewind the step, after which a new swing can start.
        for (int i = 0; i < 60; i++) {
            knife.renderItem(Mode.EQUIPPED_FIRST_PERSON, stack);
        }
        assertTrue(knife.isReadyToSwing(), "rewound");

        // An entity type that implements NonAttackableEntity; the second swing must leave the
        // attack list unchanged.
        class Marker extends EntityPlayer implements NonAttackableEntity {
        }
        game.hitResult.entity = new Marker();
        knife.startSwing();
        for (int i = 0; i < 10; i++) {
            knife.renderItem(Mode.EQUIPPED_FIRST_PERSON, stack);
        }
        assertEquals(attacked + 1, game.interactionManager.attacked.size());
        // The player installed by holding() is still the singleton's player after both swings.
        assertSame(player, game.player);
    }

    @Test
    void theAnimationKeyOpensTheAnimationScreenForTheHeldGunsRenderer() {
        holding(new ItemStack2(ClientWeapons.groza, 1));
        // Starting the binding opens an AnimationScreen whose target is the renderer of the held
        // gun.
        new AnimationKeyBinding(new KeyBind("key.animation", 73, "key.categories.guns")).start();
        AnimationScreen screen = assertInstanceOf(AnimationScreen.class, game.currentScreen);
        assertSame(ItemRendererRegistry.getRenderer(ClientWeapons.groza), screen.target);

        game.currentScreen = null;
        // With nothing in hand, the same binding leaves the current screen null.
        holding(null);
        new AnimationKeyBinding(new KeyBind("key.animation", 73, "key.categories.guns")).start();
        assertEquals(null, game.currentScreen, "an empty hand opens nothing");
    }

    @Test
    void smokeFadesInThenOutSpinningSlowerAndGrowingThenLeavesTheWorld() {
        holding(null);
        // Spawned with 0.05 and 0.2; the later checks measure the spin and size against these
        // values.
        SmokeParticle smoke = new SmokeParticle(game.world, 1.0, 71.0, 1.0, 0.05F, 0.2F);
        game.world.spawnEntity(smoke);
        // One quad of four vertices, turned to face the view.
        assertEquals(4, verticesOfOneFrame(), "a quad facing the view");
        game.run(40);
        assertTrue(smoke.fadedIn);
        // After 40 ticks the spin in transform.x has slowed below 0.05 and the size in transform.w
        // has grown past 0.2.
        assertTrue(smoke.transform.x < 0.05F && smoke.transform.w > 0.2F);
        // At tick 100 the smoke is still fading out and still in the world; by tick 120 it is dead
        // and removed.
        game.run(60);
        assertTrue(game.world.getLoadedEntities().contains(smoke), "still fading out");
        game.run(20);
        assertTrue(smoke.isDead);
        assertFalse(game.world.getLoadedEntities().contains(smoke));
        // The spin reads 0.0 once the particle is dead.
        assertEquals(0.0F, smoke.transform.x, "the spin has stopped");
    }

    @Test
    void anAttachedEffectFollowsItsEntityUntilTheEntityIsGoneAndPausesWithTheTracker() {
        holding(null);
        EntityPlayer followed = new EntityPlayer(game.world);
        followed.setPosition(3.0, 64.0, -2.0);
        game.world.spawnEntity(followed);
        NbtCompound nbt = new NbtCompound();
        nbt.setString("Texture", "metro:textures/effects/spark.png");
        // The effect is linked to its followed entity through that entity's id.
        nbt.setInt("EntityID", followed.getEntityId());
        AttachedEntity effect = AttachedEntity.fromNbt(nbt, game.world);
        // Tracked under id 7; the map lookups and removeById below use this id.
        EntityTracker.instance.add(7, effect);

        game.runTick();
        // One tick copies the followed entity's x of 3.0 into the effect and counts one tick.
        assertEquals(3.0F, effect.x);
        assertEquals(1, effect.ticks);
        // While the tracker is paused, a tick leaves the effect's tick count unchanged.
        EntityTracker.instance.pauseAll();
        game.runTick();
        assertEquals(1, effect.ticks, "paused");
        EntityTracker.instance.resumeAll();
        followed.isDead = true;
        game.runTick();
        // Once the followed entity is dead, the effect manager stops keeping the effect.
        assertFalse(game.getEffectManager().shouldKeep(effect));
        // removeUnseen drops the finished effect, and a later removeById for the same id leaves
        // the map empty without failing.
        EntityTracker.instance.removeUnseen();
        assertFalse(EntityTracker.instance.entitiesById.containsKey(7), "an effect that is done is dropped");
        EntityTracker.instance.removeById(7);
        assertTrue(EntityTracker.instance.entitiesById.isEmpty());
    }

    @Test
    void aSpriteParticleRunsThroughItsSheetFallsAndIsDrawnTwoSidedUntilItsLifeEnds() throws Exception {
        holding(null);
        java.io.File sheet = java.io.File.createTempFile("sheet", ".png");
        sheet.deleteOnExit();
        // An 8 × 4 transparent PNG, which holds two 4 × 4 cells side by side.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 4, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", sheet);
        SpriteParticleData data = new SpriteParticleData();
        data.texturePath = sheet.getPath();
        data.y = 72.0;
        data.width = 4;
        data.height = 4;
        // A new cell every 2 ticks, with looping on.
        data.animationInterval = 2;
        data.animEndAge = 100;
        data.looping = true;
        data.gravityFactor = 0.02F;
        // The particle lives for 9 ticks in all.
        data.maxAge = 9;
        SpriteParticle particle = SpriteParticle.fromData(data, game.world, null);
        game.effectRenderer.addEffect(particle);

        // Two quads, one per side, so 8 vertices.
        assertEquals(8, verticesOfOneFrame(), "a quad for each side");
        game.runTick();
        game.runTick();
        // After 2 ticks cellX moves 4 pixels to the second cell; after 4 ticks the next cell would
        // start at 8, the sheet's width, so it wraps to 0.
        assertEquals(4, particle.cellX, "the next frame of the sheet");
        game.runTick();
        game.runTick();
        assertEquals(0, particle.cellX, "back to the first, past the sheet's edge");
        assertTrue(particle.posY < 72.0 && particle.motionY < 0.0, "it falls");
        // 4 ticks already run plus 5 more reaches maxAge 9; the effect renderer then drops the
        // dead particle.
        game.run(5);
        assertTrue(particle.isDead);
        assertFalse(game.effectRenderer.particles.contains(particle));
    }

    /** A press and release of the key, taken by the client loop, then the ticks for the key's binding to act. */
    private static void key(int key) {
        // Press and release are queued as events. The two ticks let the loop consume them and the
        // bound action run.
        Keyboard.addEvent(key, true);
        Keyboard.addEvent(key, false);
        game.run(2);
    }

    /** A left click taken by the client loop with no screen open. */
    private static void leftClick() {
        // Button 0 pressed and released at the origin, then consumed in a single tick.
        Mouse.addEvent(0, true, 0, 0);
        Mouse.addEvent(0, false, 0, 0);
        game.run(1);
    }

    @Test
    void aLeftClickFiresEachGunWithItsCasingAndSmokeAndTheReloadKeyFillsItsMagazineFromTheRoundsCarried() {
        ItemRegistry inventory = GameClient.instance.getWallet().getRegistry();
        // 40 rounds for the ak's calibre and 5 for the pistol's, in the wallet's first two slots.
        inventory.setStack(0, new ItemStack2(ClientWeapons.ammo545, 40));
        inventory.setStack(1, new ItemStack2(ClientWeapons.ammo9, 5));
        try {
            // Each row: the gun, the casing type it ejects, and the rounds expected in its
            // magazine after reloading.
            Object[][] guns = {{ClientWeapons.ak, ShellCasingRenderer.SleeveType.SLEEVE_545, 30}, {ClientWeapons.pm, ShellCasingRenderer.SleeveType.SLEEVE_9, 5}};
            for (Object[] gun : guns) {
                ItemStack2 stack = new ItemStack2((ModelLoader2) gun[0], 1);
                holding(stack);
                FirstPersonItemRenderer renderer = (FirstPersonItemRenderer) ItemRendererRegistry.getRenderer((ModelLoader2) gun[0]);
                // One tick first, so a frame has drawn the gun before the click.
                game.run(1);
                leftClick();
                // In a fresh world the casing is the first spawned entity and the smoke the
                // second.
                List<EntityPlayer> spawned = game.world.getLoadedEntities();
                assertSame(gun[1], ((ShellCasingEntity) spawned.get(0)).getSleeveType());
                assertInstanceOf(SmokeParticle.class, spawned.get(1));
                float kick = renderer.recoilKick;
                assertTrue(kick > 0.0F && kick < 1.0F, "the bolt kicked back");
                game.run(2);
                // Two more ticks bring the kick below its first reading.
                assertTrue(renderer.recoilKick < kick, "and comes forward frame by frame");
                key(Keyboard.KEY_R);
                assertFalse(renderer.reloading, "a reload without animation steps ends at once");
                // The ak takes 30 of the 40 rounds carried; the pistol takes all 5 that are
                // carried.
                assertEquals(gun[2], stack.getTag().getInt("ammo"), "the magazine takes the rounds carried, as many as fit");
                // Twenty ticks are enough for the flash and the kick to finish and the renderer to
                // report idle.
                game.run(20);
                assertTrue(renderer.isIdle() && renderer.kickback <= 0.0F, "the flash and the recoil are over");
            }
            // a click in the very tick a new gun is taken up, before a frame has given its stack a tag, fires it too
            holding(new ItemStack2(ClientWeapons.ak, 1));
            leftClick();
            assertInstanceOf(ShellCasingEntity.class, game.world.getLoadedEntities().get(0));
            // Lets this last shot's flash and recoil run out before the slots are cleared.
            game.run(20);
        } finally {
            // The wallet is shared, so its rounds are taken away again even when an assertion
            // fails.
            inventory.setStack(0, null);
            inventory.setStack(1, null);
        }
    }

    @Test
    void aGunTakenInHandIsEquippedWithItsSoundOnceAndTheMeleeKeyStrikesWithIt() {
        // loadWorld creates the player itself, so holding() is not used here and the gun is placed
        // in an inventory slot instead.
        game.loadWorld(new ClientWorld());
        FirstPersonItemRenderer renderer = (FirstPersonItemRenderer) ItemRendererRegistry.getRenderer(ClientWeapons.ak);
        List<ControlledSound> played = game.getSoundManager().played;
        try {
            game.player.inventory.mainInventory[1] = new ItemStack2(ClientWeapons.ak, 1);
            int before = played.size();
            key(3); // the "2" key picks the second slot
            game.run(5);
            // Five ticks after the slot change exactly one sound is played: the equip sound, not
            // repeated.
            assertEquals(List.of("metro:sounds/weapon_equip.ogg"), played.subList(before, played.size()).stream().map(sound -> ((FileSound) sound).path).toList());
            // getState is read per player; the player who drew the gun has a fade of 1.0.
            assertEquals(1.0F, renderer.getState(game.player).fade, "the player's drawn gun has its own state");
            // a mob two blocks ahead of the player, who looks along z
            EntityLivingBase target = new EntityLivingBase(game.world);
            // Same height as the player, 2.0 further along z.
            target.setPosition(game.player.posX, game.player.posY, game.player.posZ + 2.0);
            game.world.spawnEntity(target);
            int attacked = game.interactionManager.attacked.size();
            key(Keyboard.KEY_F);
            // The F key makes exactly one attack, and it hits the target.
            assertEquals(List.of(target), game.interactionManager.attacked.subList(attacked, game.interactionManager.attacked.size()));
            assertFalse(renderer.isMeleeing(), "the strike is over: the gun fires, reloads and aims again");
        } finally {
            // Empties the slot and unloads the world, so the player made by loadWorld does not
            // reach other tests.
            game.player.inventory.mainInventory[1] = null;
            game.loadWorld(null);
        }
    }

    @Test
    void aLeftClickSwingsTheHeldKnifeByItsConfigAndTheSwingHitsTheEntityUnderTheCrosshair() {
        holding(new ItemStack2(ClientWeapons.knife, 1));
        HeldItemAnimator knife = assertInstanceOf(HeldItemAnimator.class, ItemRendererRegistry.getRenderer(ClientWeapons.knife));
        // The registered knife renderer loads one swing step from its config file.
        assertEquals(1, knife.getHitAnimations().size(), "the swing's track from item.knife_cfg.json");
        // a mob two blocks ahead of the player, who looks along z, behind a puff of smoke the look passes through
        EntityLivingBase target = new EntityLivingBase(game.world);
        target.setPosition(0.5, 70.0, 2.5);
        game.world.spawnEntity(target);
        // A smoke particle at z 1.2, between the player at z 0.5 and the target at 2.5, standing
        // on the line of the look.
        game.world.spawnEntity(new SmokeParticle(game.world, 0.5, 70.0, 1.2, 0.0F, 1.0F));
        Timer.partialTicks = 1.0F;
        int attacked = game.interactionManager.attacked.size();

        leftClick();
        assertTrue(knife.isSwinging());
        // Ten ticks finish the swing, which then attacks the target behind the smoke and nothing
        // else.
        game.run(10);
        assertFalse(knife.isSwinging());
        assertEquals(List.of(target), game.interactionManager.attacked.subList(attacked, game.interactionManager.attacked.size()));
    }

    @Test
    void aGunHeldBeforeTheServersSnapshotIsDrawnFrameAfterFrameWithTheStatsAtTheirBaseValues() throws ReflectiveOperationException {
        // playerData is private, so reflection is used to swap in a fresh PlayerData; the original
        // object is put back in finally.
        Field field = GameClient.class.getDeclaredField("playerData");
        field.setAccessible(true);
        Object snapshot = field.get(GameClient.instance);
        field.set(GameClient.instance, new PlayerData());
        try {
            holding(new ItemStack2(ClientWeapons.ak, 1));
            // Three ticks of drawing with stats at their base values must complete without an
            // exception.
            assertDoesNotThrow(() -> game.run(3));
        } finally {
            field.set(GameClient.instance, snapshot);
        }
    }

    @Test
    void aGunsPositionSavedThroughTheAnimationEditorLoadsBackWhenItsRendererStartsAgain() throws Exception {
        File config = new File("config/renderer/item.ak_cfg.json");
        // The shipped config bytes are kept so that the file the editor writes can be restored
        // exactly.
        byte[] shipped = Files.readAllBytes(config.toPath());
        AkItemRenderer renderer = (AkItemRenderer) ItemRendererRegistry.getRenderer(ClientWeapons.ak);
        try {
            holding(new ItemStack2(ClientWeapons.ak, 1));
            // Key 73 is the code the animation binding uses, and it opens the editor for the held
            // ak.
            key(73);
            AnimationScreen editor = assertInstanceOf(AnimationScreen.class, game.currentScreen);
            // Button 1 is clicked, up to 40 times, until the last drawn line is the gunPosition
            // field. This avoids depending on where that field sits in the editor's list.
            for (int i = 0; i < 40 && !lastDrawn().startsWith("gunPosition"); i++) {
                click(editor, 1);
            }
            assertEquals("gunPosition: 0.0 0.0 1.75", lastDrawn());
            // Two clicks on button 3 and one on 6 change the field from 0.0 0.0 1.75 to 0.1 0.0
            // 1.7.
            click(editor, 3);
            click(editor, 3);
            click(editor, 6);
            assertEquals("gunPosition: 0.1 0.0 1.7", lastDrawn());
            click(editor, 8);

            AkItemRenderer restarted = new AkItemRenderer(ClientWeapons.ak);
            // A newly built renderer's init() reads 0.1 0.0 1.7 from the file, and its other
            // values match the running renderer's.
            restarted.init();
            assertEquals(new TransformVector(0.1F, 0.0F, 1.7F), restarted.gunPosition);
            assertEquals(renderer.aimPosition, restarted.aimPosition, "the other values as they were");
        } finally {
            Files.write(config.toPath(), shipped);
            // Both the file and the registered renderer's in-memory position go back to the
            // shipped 0.0 0.0 1.75.
            renderer.gunPosition.set(0.0F, 0.0F, 1.75F);
        }
    }

    private static String lastDrawn() {
        List<String> drawn = game.fontRenderer.drawn;
        // The last string the font renderer drew; it throws if nothing has been drawn yet.
        return drawn.get(drawn.size() - 1);
    }

    /** A click on the screen's button with the id, taken by the client loop, then a frame. */
    private static void click(PlayerContext screen, int id) {
        // Finds the button by id and fails fast if the screen has none with that id.
        ClickEvent button = screen.buttons.stream().filter(b -> b.id == id).findFirst().orElseThrow();
        // Mouse y counts up from the bottom of the display, so the button's top-down y is flipped;
        // the +1 and -2 put the point just inside the button's corner.
        Mouse.addEvent(0, true, button.xPosition + 1, game.displayHeight - 2 - button.yPosition);
        Mouse.addEvent(0, false, button.xPosition + 1, game.displayHeight - 2 - button.yPosition);
        game.run(1);
    }

    @Test
    void aConfigKeepsItsCommentLinesAndAnUnreadableOneLeavesTheDefaults() throws Exception {
        File file = File.createTempFile("base_attributes", ".json");
        file.deleteOnExit();
        MetroConfig config = MetroConfig.INSTANCE;
        try {
            // Lines starting with // are accepted, so the values 120 and 80 load.
            Files.writeString(file.toPath(), "{\n  // the base health\n  \"maxHealth\": 120,\n  \"capacity\": 80\n}\n");
            config.loadFrom(config, file);
            assertEquals(120.0, config.maxHealth);
            assertEquals(80.0, config.capacity);
            // The colon after "capacity" is missing; the failed parse leaves maxHealth at the 120
            // loaded before it.
            Files.writeString(file.toPath(), "{\n  \"maxHealth\": 150,\n  \"capacity\" 90\n}\n");
            config.loadFrom(config, file);
            assertEquals(120.0, config.maxHealth, "a syntax error: nothing changes");
        } finally {
            // Reloads the shipped file, which gives the 100 checked after the try.
            config.load();
        }
        assertEquals(100.0, config.maxHealth, "config/shared/metro/base_attributes.json");
    }

    /** The game server's effect packet of the kind, its fields written by the writer. */
    private static void deliverEffect(int kind, java.util.function.Consumer<ByteBuf> fields) {
        // The packet starts with the handler id the boot registered for EffectPacket, then the
        // kind byte, then whatever the writer adds.
        ByteBuf packet = Unpooled.buffer().writeInt(Booted.handlerId(EffectPacket.class)).writeByte(kind);
        fields.accept(packet);
        // Delivered as raw bytes on the named channel, as the server would send them.
        GameServer.deliver("xlvscore", ByteBufUtil.getBytes(packet));
    }

    private static void particle(ByteBuf out, String sheet) {
        // A JSON particle description at height 72 lasting 3 ticks, followed by an int of -1.
        PacketIo.writeString(out, "{\"texturePath\": \"" + sheet + "\", \"y\": 72.0, \"width\": 4, \"height\": 4, \"maxAge\": 3}");
        out.writeInt(-1);
    }

    @Test
    void theServersEffectPacketShowsItsParticleAndAttachesItsEffectToItsEntity() {
        holding(null);
        EntityPlayer followed = new EntityPlayer(game.world);
        // Put straight into the world's id map, so the packet's EntityID can resolve it without
        // the entity being spawned.
        game.world.entities.put(followed.getEntityId(), followed);

        deliverEffect(0, out -> particle(out, "sheet.png"));
        // The particle from the packet is the last one in the effect renderer's list, placed at
        // the height its JSON gave.
        SpriteParticle particle = assertInstanceOf(SpriteParticle.class, game.effectRenderer.particles.get(game.effectRenderer.particles.size() - 1));
        assertEquals(72.0, particle.posY);
        java.util.function.Consumer<ByteBuf> spark = out -> {
            // Tracker id 7, then the NBT gzip-compressed and prefixed with its length as a short.
            out.writeInt(7);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(TradeTest.nbt(TradeTest.compound("Texture", "metro:textures/effects/spark.png", "EntityID", followed.getEntityId())));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            out.writeShort(bytes.size()).writeBytes(bytes.toByteArray());
        };
        deliverEffect(1, spark);
        assertSame(followed, EntityTracker.instance.entitiesById.get(7).followedEntity);

        // the same id again: the new effect takes the old one's place, which is no longer drawn
        AttachedEntity first = EntityTracker.instance.entitiesById.get(7);
        deliverEffect(1, spark);
        // Sending id 7 again puts a new effect in the map; the effect manager keeps the new one
        // and no longer keeps the first.
        AttachedEntity second = EntityTracker.instance.entitiesById.get(7);
        assertTrue(second != first && game.getEffectManager().shouldKeep(second));
        assertFalse(game.getEffectManager().shouldKeep(first), "the old effect is taken off");
    }
}
