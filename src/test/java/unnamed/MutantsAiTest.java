/*
 * Drives the mob AI on a small stone floor, one tick at a time through world.updateEntities(). The
 * tests cover paths around walls and lava, steering along a path, door breaking under the
 * mobGriefing rule, chasing and striking a target, the hit-and-run and retreat goals, despawning
 * and sounds, and posture. Each test builds a fresh world with floor() and lands its entities with
 * place(), which MutantsTest reuses. Goals that roll dice are pinned with random.setSeed so they
 * choose the same spot on every run.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MutantsAiTest {
    /** A daylit world with a stone floor at y 0 from -8 to 8 on x and z. */
    static World floor() {
        World world = new World();
        // Both bounds are inclusive, so the floor is 17 by 17 blocks, and an entity placed at x
        // and z of 0.5 stands on the centre of its block.
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                world.setBlock(x, 0, z, Blocks.STONE);
            }
        }
        return world;
    }

    /** The entity dropped onto the floor at the place. */
    static <T extends Entity> T place(World world, T entity, double x, double z) {
        entity.setPosition(x, 1.5, z);
        // The entity starts half a block above the floor top and moves down a full block, so
        // collision stops it on the floor; the first test shows that getPath depends on the
        // resulting onGround.
        entity.moveEntity(0, -1, 0);
        world.spawnEntity(entity);
        return entity;
    }

    /**
     * Returns true at the first point that shares the block x and z, whatever its y; an empty path
     * gives false.
     */
    static boolean passes(Path path, int x, int z) {
        for (int i = 0; i < path.getCurrentPathLength(); i++) {
            if (path.getPathPointFromIndex(i).blockX == x && path.getPathPointFromIndex(i).blockZ == z) {
                return true;
            }
        }
        return false;
    }

    @Test
    void pathsGoAroundWallsAndStopAtTheClosestPointWhenShutOut() {
        World world = floor();
        // A wall two blocks high at x 2, from z -2 to 2, cuts the straight line from x 0 to x 5,
        // so the path has to swing round one end.
        for (int z = -2; z <= 2; z++) {
            world.setBlock(2, 1, z, Blocks.STONE);
            world.setBlock(2, 2, z, Blocks.STONE);
        }
        // Lava takes the place of the floor block next to the z 3 end of the wall, so the detour
        // must avoid it too.
        world.setBlock(1, 0, 3, Blocks.LAVA);
        BadgeSource npc = place(world, new BadgeSource(world), 0.5, 0.5);
        // getPath takes block coordinates, and y 1 is the air block standing on the floor.
        Path path = npc.getNavigator().getPath(5, 1, 0);
        assertTrue(path.isDestination(BlockPos.of(5, 1, 0)));
        for (int z = -2; z <= 2; z++) {
            assertFalse(passes(path, 2, z));
        }
        assertFalse(passes(path, 1, 3));

        // These loops close a two-high ring of stone round column (7, 0): walls at x 6 and x 8
        // across z -1 to 1, and at z -1 and z 1 across x 6 to 8.
        for (int z = -1; z <= 1; z++) {
            world.setBlock(6, 1, z, Blocks.STONE);
            world.setBlock(6, 2, z, Blocks.STONE);
            world.setBlock(8, 1, z, Blocks.STONE);
            world.setBlock(8, 2, z, Blocks.STONE);
        }
        for (int x = 6; x <= 8; x++) {
            world.setBlock(x, 1, -1, Blocks.STONE);
            world.setBlock(x, 2, -1, Blocks.STONE);
            world.setBlock(x, 1, 1, Blocks.STONE);
            world.setBlock(x, 2, 1, Blocks.STONE);
        }
        Path shutOut = npc.getNavigator().getPath(7, 1, 0);
        // Even when shut out, the navigator returns a path, but that path ends short of the
        // target.
        assertNotNull(shutOut);
        assertFalse(shutOut.isDestination(BlockPos.of(7, 1, 0)));

        // Without ground under it, the npc gets no path at all.
        npc.onGround = false;
        assertNull(npc.getNavigator().getPath(5, 1, 0));
    }

    @Test
    void theNavigatorStearsAlongItsPathAndDropsItWhenStuck() {
        World world = floor();
        BadgeSource npc = place(world, new BadgeSource(world), 0.5, 0.5);
        assertTrue(npc.getNavigator().moveTo(5, 1, 0, 1.1));
        world.updateEntities();
        // One tick is enough for the navigator to pass its speed and its aim on to the move
        // helper, here 5.5, the centre of block 5.
        assertEquals(1.1, npc.getMoveHelper().speed);
        assertEquals(5.5, npc.getMoveHelper().x);
        for (int i = 0; i < 100; i++) {
            world.updateEntities();
        }
        assertTrue(npc.getNavigator().isDone());
    }

    @Test
    void aZombieBreaksTheDoorOnItsPathWhenMobsMayGrief() {
        // The same setup runs once with the rule on and once with it off, and the assertions below
        // switch on that flag.
        for (boolean griefing : new boolean[] {true, false}) {
            World world = floor();
            world.getGameRules().setBoolean("mobGriefing", griefing);
            world.setBlock(3, 1, 0, Blocks.WOODEN_DOOR);
            world.setBlock(3, 2, 0, Blocks.WOODEN_DOOR);
            EntityLivingBase zombie = place(world, new EntityLivingBase(world), 2.5, 0.5);
            // Both door halves fill column (3, 0), right beside the zombie at 2.5, and without
            // door opening the path never enters that column.
            assertFalse(passes(zombie.getNavigator().getPath(5, 1, 0), 3, 0));
            // Once doors count as passable, the path to x 5 runs through the door.
            zombie.getNavigator().setCanOpenDoors(true);
            assertTrue(zombie.getNavigator().moveTo(5, 1, 0, 1.0));
            BreakBlockGoal goal = new BreakBlockGoal(zombie);
            zombie.goals.add(goal);
            world.updateEntities();
            assertEquals(griefing, zombie.isRunning(goal));
            for (int i = 0; i < 241; i++) {
                world.updateEntities();
            }
            assertEquals(griefing ? Blocks.AIR : Blocks.WOODEN_DOOR, world.getBlock(3, 2, 0));
            // breakProgress is keyed by entity id: it holds -1 after the break has finished, and
            // no entry at all when no break ever started.
            assertEquals(griefing ? -1 : null, world.breakProgress.get(zombie.getEntityId()));
            assertFalse(zombie.isRunning(goal));
        }
    }

    @Test
    void anNpcChasesItsTargetWithItsOwnAttackGoalAndHitsItWithinReach() {
        World world = floor();
        BadgeSource npc = place(world, new BadgeSource(world), 0.5, 0.5);
        EntityPlayer2 player = place(world, new EntityPlayer2(world), 6.5, 0.5);
        npc.setAttackTarget(player);
        npc.config.chaseMode = 1;
        npc.config.chaseRange = 3;
        TargetChaseGoal goal = (TargetChaseGoal) npc.getChaseGoal();
        assertTrue(npc.goals.contains(goal));
        // The player is six blocks off, twice the range of 3 that mode 1 enforces, so the goal
        // refuses.
        assertFalse(goal.canUse(), "out of its chase range");

        // Mode 0 lifts the range limit, so the first tick starts the goal, turns the npc's look to
        // the player and moves it along the path.
        npc.config.chaseMode = 0;
        world.updateEntities();
        assertTrue(npc.isRunning(goal));
        assertEquals(AttributeDefaults.FOLLOW_RANGE, npc.getAttribute(MobAttributes.FOLLOW_RANGE).getValue());
        assertSame(player, npc.getLookHelper().lookTarget);
        assertTrue(npc.posX > 0.5, "moved along its path");
        assertEquals(20.0F, player.health);
        // At 5.5 the npc is one block from the player at 6.5, which is within reach, so the next
        // tick lands a hit of 2, taking health from 20 to 18.
        npc.setPosition(5.5, 1, 0.5);
        world.updateEntities();
        assertEquals(18.0F, player.health);
        // The hit starts the attack delay, so the following tick deals no damage.
        assertFalse(goal.isReadyToAttack());
        world.updateEntities();
        assertEquals(18.0F, player.health);

        player.isDead = true;
        world.updateEntities();
        assertFalse(npc.isRunning(goal));
        assertNull(npc.getTarget());
    }

    @Test
    void aHitAndRunNpcSeeksASpotAwayOnlyAfterItHasStruck() {
        World world = floor();
        BadgeSource npc = place(world, new BadgeSource(world), 0.5, 0.5);
        EntityPlayer2 player = place(world, new EntityPlayer2(world), 3.5, 0.5);
        npc.setAttackTarget(player);
        npc.config.attackStyle = AttackStyle.HitNRun;
        // The seek goal is the entry at index 3 of the npc's goal list.
        TargetSeekGoal goal = (TargetSeekGoal) npc.goals.get(3);
        // Seed 4 fixes the spot the goal would roll, and before any strike the goal still refuses.
        npc.random.setSeed(4);
        assertFalse(goal.canUse());

        world.updateEntities();
        npc.attackEntity(player);
        // Reseeding with 4 repeats the same roll, so the recorded strike alone turns the answer to
        // true.
        npc.random.setSeed(4);
        assertTrue(goal.canUse());
        assertSame(player, goal.target);

        // Seed 132 rolls a spot nearer the target than the npc, and the goal rejects that spot
        // even after a strike.
        npc.random.setSeed(132);
        assertFalse(goal.canUse(), "a spot nearer the target than the npc");
    }

    @Test
    void anNpcRetreatsOnlyWhileRidingWithItsAttackReady() {
        World world = floor();
        BadgeSource npc = place(world, new BadgeSource(world), 0.5, 0.5);
        npc.setAttackTarget(place(world, new EntityPlayer2(world), 3.5, 0.5));
        TargetChaseGoal attack = (TargetChaseGoal) npc.getChaseGoal();
        RetreatGoal goal = (RetreatGoal) npc.goals.get(1);
        assertFalse(goal.canUse());
        npc.ridingEntity = new Saddle(world);
        // The npc is riding, but attackDelay 5 means its attack is still cooling down, so it stays
        // put.
        attack.attackDelay = 5;
        assertFalse(goal.canUse());
        attack.attackDelay = 0;
        // With the attack ready and seed 0 fixing the roll, the goal sends the navigator to block
        // (2, 1, 0).
        npc.random.setSeed(0);
        assertTrue(goal.canUse());
        goal.startExecuting();
        assertTrue(npc.getNavigator().getPath().isDestination(BlockPos.of(2, 1, 0)));
    }

    @Test
    void aMobSoundsItsHurtAndDeathAndOneThatMayDespawnIsGoneFarFromEveryPlayer() {
        World world = floor();
        NosachMob nosach = place(world, new NosachMob(world), 200.5, 0.5);
        EntityLivingBase far = place(world, new EntityLivingBase(world), 200.5, 0.5);
        EntityLivingBase near = place(world, new EntityLivingBase(world), 100.5, 0.5);
        // Despawning is measured from a player, so this first tick, with no player in the world,
        // removes nothing.
        world.updateEntities();
        assertTrue(world.getLoadedEntities().contains(far), "with no player at all none despawns");
        // With a player at the origin, the next tick removes the mob 200 blocks away but keeps the
        // one at 100, and keeps the nosach even at 200.
        place(world, new EntityPlayer2(world), 0.5, 0.5);
        world.updateEntities();
        assertFalse(world.getLoadedEntities().contains(far));
        assertTrue(world.getLoadedEntities().containsAll(List.of(near, nosach)), "a nosach never despawns");

        world.playedSounds.clear();
        nosach.damage(DamageKind.generic, 1.0F);
        // The 1-point hit only hurts and plays the damage sound; the 30-point hit kills and plays
        // only the death sound, so the list holds exactly two entries.
        nosach.damage(DamageKind.generic, 30.0F);
        assertEquals(List.of("redshop:nosach_damage", "redshop:nosach_death"), world.playedSounds);
    }

    @Test
    void anNpcTakesThePostureItsStateCallsFor() {
        World world = floor();
        BadgeSource npc = place(world, new BadgeSource(world), 0.5, 0.5);
        npc.goals.add(new PostureGoal(npc));
        npc.config.pose = Posture.CRAWLING;
        world.updateEntities();
        assertEquals(Posture.CRAWLING, npc.posture);

        // A ranged weapon while hurt outranks the CRAWLING pose from config and gives AIMING.
        npc.stats.hasRangedWeapon = true;
        npc.hurtTime = 10;
        world.updateEntities();
        assertEquals(Posture.AIMING, npc.posture);

        // Death outranks the rest: the npc is still recently hurt after this tick, yet it lies
        // down.
        npc.isDead = true;
        world.updateEntities();
        assertTrue(npc.isRecentlyHurt());
        assertEquals(Posture.LYING, npc.posture);
    }
}
