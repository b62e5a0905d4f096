/*
 * Checks the mob content from registration to screen. It covers each mob class's name, consecutive
 * entity id and renderer, models that leave the GL matrix stack as deep as they found it, and the
 * zombie renderer's choice of model and texture. It also runs the client loop over a ClientWorld
 * to watch mobs move, make sounds and burn. runWorld puts a world on the Minecraft singleton only
 * for the ticks it runs, and clears it in a finally block even when a tick throws. Mob AI acts
 * only after isRemote is cleared.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

class MutantsTest {
    @BeforeAll
    static void boot() throws Exception {
        // Runs once before any test in the class and fills the registries that the lookups below
        // read.
        Booted.containers();
    }

    /** Runs the client loop over a daylit world holding the given entities, then takes the world away again. */
    static void runWorld(ClientWorld world, int ticks) {
        Minecraft.getInstance().world = world;
        try {
            Minecraft.getInstance().run(ticks);
        } finally {
            Minecraft.getInstance().world = null;
        }
    }

    @Test
    void theContainerRegistersEachMobWithItsRendererAndAFreshId() {
        // The two lists run in parallel, so index i pairs a class with the name it must carry;
        // GuardianBigMob is registered under the kikimora name.
        List<Class<? extends EntityPlayer>> mobs = List.of(SpiderbugMob.class, GuardianMob.class, KrevetkaMob.class, LibrarianMob.class, NosachMob.class, GuardianBigMob.class);
        List<String> names = List.of("EntitySpiderBug", "EntityGuardian", "EntityKrevetka", "EntityLibrarian", "EntityNosach", "EntityKikimora");
        for (int i = 0; i < mobs.size(); i++) {
            assertEquals(names.get(i), EntityRegistry.NAMES.get(mobs.get(i)));
            assertTrue(RenderRegistry2.ENTITY_RENDERERS.get(mobs.get(i)) instanceof TexturedModelLayer);
            // Each id must be one more than the id of the class before it, so the six are
            // registered in this order with nothing in between.
            if (i > 0) {
                assertEquals(EntityRegistry.IDS.get(mobs.get(i - 1)) + 1, EntityRegistry.IDS.get(mobs.get(i)));
            }
        }
        TexturedModelLayer big = (TexturedModelLayer) RenderRegistry2.ENTITY_RENDERERS.get(GuardianBigMob.class);
        // Passing null shows that this texture does not depend on the entity.
        assertEquals("redshop:textures/models/mobs/kikimora/texture.png", big.getEntityTexture(null).toString());
        assertTrue(big.mainModel instanceof KikimoraModel);
        assertTrue(RenderRegistry2.ENTITY_RENDERERS.get(EntityLivingBase.class) instanceof ZombieRenderer);
    }

    @Test
    void everyMobModelRunsInTheFrameAndRestoresTheMatrixStack() {
        ClientWorld world = new ClientWorld();
        List<EntityPlayer> mobs = List.of(new SpiderbugMob(world), new GuardianMob(world), new KrevetkaMob(world), new LibrarianMob(world), new NosachMob(world), new GuardianBigMob(world));
        mobs.forEach(world::spawnEntity);
        // Recording the depth first means any push without its pop shows up as a difference after
        // the frames.
        int depth = GL11.getMatrixDepth();
        runWorld(world, 3);
        assertEquals(depth, GL11.getMatrixDepth());
        // GuardianBigMob is spawned last and so drawn last, which leaves the kikimora texture
        // bound.
        assertEquals("redshop:textures/models/mobs/kikimora/texture.png", Minecraft.getInstance().renderEngine.bound.toString(), "each drawn with its texture bound, the kikimora last");
        for (EntityPlayer mob : mobs) {
            ModelBase model = ((TexturedModelLayer) RenderRegistry2.ENTITY_RENDERERS.get(mob.getClass())).mainModel;
            // Each model is also called directly with three limb swing values at the usual
            // one-sixteenth scale, and the failure message names the model that left the stack
            // unbalanced.
            for (float swing : new float[] {0.0F, 0.7F, 2.5F}) {
                model.render(mob, swing, 1.0F, 10.0F, 0.0F, 0.0F, 0.0625F);
                assertEquals(depth, GL11.getMatrixDepth(), model.getClass().getSimpleName());
            }
        }
    }

    @Test
    void theZombieRendererPicksModelsAndTextureByKind() {
        ClientWorld world = new ClientWorld();
        EntityLivingBase villager = new EntityLivingBase(world);
        villager.villager = true;
        world.spawnEntity(villager);
        ZombieRenderer renderer = (ZombieRenderer) RenderRegistry2.ENTITY_RENDERERS.get(EntityLivingBase.class);
        runWorld(world, 1);
        // The villager flag picks the villager model, with its sub model as the inner layer.
        assertTrue(renderer.mainModel instanceof ModelZombieVillager);
        assertSame(renderer.villagerSubModel, renderer.innerModel);
        assertSame(ZombieRenderer.zombieVillagerTexture, renderer.getEntityTexture((EntityPlayer) villager));

        EntityLivingBase zombie = new EntityLivingBase(world);
        // Drawing a plain zombie afterwards switches both models back, so the choice is made per
        // entity on each call.
        renderer.doRender((EntityPlayer) zombie, 0, 0, 0, 0, 1);
        assertSame(renderer.defaultModel, renderer.mainModel);
        assertSame(renderer.normalModel, renderer.innerModel);
        assertSame(ZombieRenderer.zombieTexture, renderer.getEntityTexture((EntityPlayer) zombie));

        // The pig zombie carries the villager flag too, yet it still gets the pigman texture.
        EntityPigZombie pigman = new EntityPigZombie(world);
        pigman.villager = true;
        world.spawnEntity(pigman);
        // The pig zombie is drawn after the villager, so its texture is the one left bound.
        runWorld(world, 1);
        assertSame(ZombieRenderer.pigmanTexture, Minecraft.getInstance().renderEngine.bound, "a pig zombie drawn by the zombie renderer, its texture bound");
    }

    @Test
    void sixMobsNearThePlayerGoForItAlongPathsWithTheirSoundsWhereTheWorldRunsTheGamesLogic() {
        ClientWorld world = new ClientWorld();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) world.setBlock(x, 0, z, Blocks.STONE);
        }
        EntityPlayer2 player = MutantsAiTest.place(world, new EntityPlayer2(world), 0.5, 0.5);
        player.name = "mutants_prey";
        List<Creature> mobs = List.of(new SpiderbugMob(world), new GuardianMob(world), new KrevetkaMob(world), new LibrarianMob(world), new NosachMob(world), new GuardianBigMob(world));
        // Mob i is seeded with i and set on a circle of radius 5 around the player at 60-degree
        // steps. For example, i = 1 lands at x 3.0 and z about 4.83, well within the floor.
        for (int i = 0; i < mobs.size(); i++) {
            mobs.get(i).random.setSeed(i);
            MutantsAiTest.place(world, mobs.get(i), 0.5 + 5 * Math.cos(i * Math.PI / 3), 0.5 + 5 * Math.sin(i * Math.PI / 3));
        }
        // While the world is remote, one tick gives no mob a target.
        runWorld(world, 1);
        assertNull(mobs.get(0).entityToAttack, "the client's world leaves the mobs to the server");
        // From the next tick on, the world runs the game's logic, and each mob takes the player as
        // its target with a path to it.
        world.isRemote = false;
        runWorld(world, 1);
        for (Creature mob : mobs) {
            assertSame(player, mob.entityToAttack);
            assertNotNull(mob.pathToEntity);
        }
        // After 41 ticks in all, every mob must be within 3.5 blocks of the player.
        runWorld(world, 39);
        for (Creature mob : mobs) assertTrue(mob.distanceTo(player) < 3.5F, mob.getClass().getSimpleName() + " walked up to the player");
        assertTrue(world.playedSounds.contains("mob.zombie.step"));
        assertTrue(world.playedSounds.contains("redshop:guardian_alive"), world.playedSounds.toString());
    }

    @Test
    void aSpiderbugNearThePlayerIsDrawnWithItsModelAndByDayItsGoalTakesItUnderCover() {
        ClientWorld world = new ClientWorld();
        world.isRemote = false;
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                world.setBlock(x, 0, z, Blocks.STONE);
                // A roof at y 5 covers every column from x 1 up, so x 0 and below, where the mob
                // starts, stay under open sky.
                if (x >= 1) world.setBlock(x, 5, z, Blocks.STONE);
            }
        }
        MutantsAiTest.place(world, new EntityPlayer2(world), -6.5, 6.5).name = "spiderbug_prey";
        SpiderbugMob spiderbug = MutantsAiTest.place(world, new SpiderbugMob(world), -3.5, 0.5);
        spiderbug.random.setSeed(8);
        // The first WanderGoal in the list is the one that seeks cover.
        WanderGoal cover = (WanderGoal) spiderbug.goals.stream().filter(WanderGoal.class::isInstance).findFirst().orElseThrow();
        assertTrue(spiderbug.goals.stream().anyMatch(BreakBlockGoal.class::isInstance));

        List<Tessellator.Vertex> vertices = Tessellator.instance.vertices;
        // Only the vertices added by the coming frame are compared.
        int from = vertices.size();
        runWorld(world, 1);
        assertTrue(spiderbug.isRunning(cover));
        float[] body = SpiderbugModel.bodyPart.data.parts.get("body");
        List<List<Double>> bodyVertices = new java.util.ArrayList<>();
        // The body part stores five floats per vertex, x, y, z, u and v, in the same order that
        // the tessellator's vertices are read below.
        for (int i = 0; i < body.length; i += 5) bodyVertices.add(List.of((double) body[i], (double) body[i + 1], (double) body[i + 2], (double) body[i + 3], (double) body[i + 4]));
        List<List<Double>> drawn = vertices.subList(from, vertices.size()).stream().map(v -> List.of(v.x(), v.y(), v.z(), v.u(), v.v())).toList();
        // The body's vertices must appear as one unbroken run within the frame's output.
        assertTrue(java.util.Collections.indexOfSubList(drawn, bodyVertices) >= 0, "the frame drew its body's triangles");

        // Ticking stops as soon as the mob's column at y 1 loses sight of the sky, or after 100
        // ticks.
        for (int tick = 0; tick < 100 && world.canSeeSky(MathHelper.floor(spiderbug.posX), 1, MathHelper.floor(spiderbug.posZ)); tick++) {
            runWorld(world, 1);
        }
        assertFalse(world.canSeeSky(MathHelper.floor(spiderbug.posX), 1, MathHelper.floor(spiderbug.posZ)), "walked under the roof");
        // At time 13000 the goal refuses, matching the assertion's note that it stays out at
        // night.
        world.getWorldInfo().time = 13000;
        assertFalse(cover.canUse(), "at night it stays out");
    }

    @Test
    void aSpiderbugInDaylightBurnsUnlessItsHeadSlotTakesTheWear() {
        ClientWorld world = new ClientWorld();
        SpiderbugMob bare = new SpiderbugMob(world);
        SpiderbugMob hardHat = new SpiderbugMob(world);
        SpiderbugMob fragileHat = new SpiderbugMob(world);
        // Slot 4 is the head slot here; the hard stack can take 1000 points of wear, the fragile
        // one a single point.
        ItemStack2 hard = new ItemStack2(new ItemBase().setMaxDamage(1000), 1);
        ItemStack2 fragile = new ItemStack2(new ItemBase().setMaxDamage(1), 1);
        hardHat.setEquipment(4, hard);
        fragileHat.setEquipment(4, fragile);
        for (SpiderbugMob mob : List.of(bare, hardHat, fragileHat)) {
            // Giving all three the same seed leaves the head slot as their only difference.
            mob.random.setSeed(7);
            world.spawnEntity(mob);
        }
        runWorld(world, 200);
        assertTrue(bare.isBurning());
        assertFalse(hardHat.isBurning());
        // The hard stack is still in the slot, worn but whole, while the fragile one wore out and
        // left the slot empty.
        assertSame(hard, hardHat.getEquipment(4));
        assertTrue(hard.getDamage() > 0);
        assertNull(fragileHat.getEquipment(4));

        ClientWorld roofed = new ClientWorld();
        SpiderbugMob sheltered = new SpiderbugMob(roofed);
        // One stone above the column of the unplaced mob is enough to keep it from burning.
        roofed.setBlock(0, 5, 0, Blocks.STONE);
        roofed.spawnEntity(sheltered);
        runWorld(roofed, 200);
        assertFalse(sheltered.isBurning());
    }

    @Test
    void aDataEntityIsRegisteredAndKeepsItsString() throws Exception {
        Booted.containers();
        ClientWorld world = new ClientWorld();
        DataEntity named = new DataEntity(world, "first");
        assertEquals("first", named.getStringData());
        named.setStringData("second");
        assertEquals("second", named.getStringData());

        // the game makes a registered entity with the world-only constructor
        assertEquals("EntityData", EntityRegistry.NAMES.get(DataEntity.class));
        DataEntity plain = new DataEntity(world);
        // The world-only constructor starts with an empty string, and setStringData works on it
        // just as on the other.
        assertEquals("", plain.getStringData());
        plain.setStringData("x");
        assertEquals("x", plain.getStringData());
    }
}
