/*
 * Checks the collide block the booted start registers: its registration, right clicks that move
 * the faces of its tile entity's box in sixteenths, placement from a stack, pick-block copying and
 * the key that shows the bounds. Most tests call the block's methods directly on a fresh World
 * with the tile entity placed at 10, 20, 30. Two drive the shared client through queued mouse or
 * key events and a run(1) tick; they restore the client's world, player, view entity or showBounds
 * flag in finally blocks, since Minecraft.getInstance() is shared across tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;


class CollideTest {
    /**
     * One sixteenth, the distance a single click moves a face.
     */
    private static final double STEP = 0.0625;

    /**
     * Looked up once after boot and shared by all tests; each test builds its own World, so no
     * state carries over through it.
     */
    private static Block block;

    /** Boots the start once in this JVM: another test class may already have booted it. */
    @BeforeAll
    static void boot() throws Exception {
        Booted.containers();
        block = Registry.findBlock("blockCollide");
    }

    private static EntityPlayer2 player(boolean creative, boolean sneaking) {
        EntityPlayer2 player = new EntityPlayer2();
        player.capabilities.isCreativeMode = creative;
        player.setSneaking(sneaking);
        return player;
    }

    /** A world with a collide block's tile entity, made by the block, at 10, 20, 30. */
    private static CollideTileEntity placed(World world) {
        // The tile entity comes from the block, so the test covers the block's own
        // createTileEntity.
        world.setTileEntity(10, 20, 30, block.createTileEntity(world, 0));
        return (CollideTileEntity) world.getTileEntity(10, 20, 30);
    }

    private static boolean click(World world, EntityPlayer2 player, int side) {
        // Always hits the middle of the clicked face; only the side number and the player vary.
        return block.onBlockActivated(world, 10, 20, 30, player, side, 0.5f, 0.5f, 0.5f);
    }

    @Test
    void preInitRegistersTheBlockItemAndTileEntityAndInitBindsTheRenderer() {
        assertSame(CollideBlocksMod.collideBlock, block);
        assertInstanceOf(CollideBlock.class, block);
        assertSame(CollideBlocksMod.collideItem, Registry.findItem(CollideBlocksMod.collideItem.getName()));
        assertSame(CollideTileEntity.class, Registry.findTileEntity("TileEntityBlockCollide"));
        assertSame(block, Block.registry.byId(Block.getId(block)), "numbered as it is registered");
        assertInstanceOf(CollideRenderer.class, TileEntityRegistry.getRenderer(CollideTileEntity.class));
    }

    @Test
    void rightClickMovesTheClickedFaceBySixteenthsWithinTheUnitCube() {
        World world = new World();
        CollideTileEntity collide = placed(world);
        EntityPlayer2 standing = player(true, false);
        EntityPlayer2 sneaking = player(true, true);

        // Side 1 is the top face; a standing click pulls it in from 1 to 15/16 and the click
        // reports false.
        assertFalse(click(world, standing, 1));
        assertEquals(1 - STEP, collide.maxY);
        // The collision box is the tile entity's bounds offset by the block position: 20 + 15/16.
        assertEquals(20 + 1 - STEP, block.getCollisionBox(world, 10, 20, 30).maxY);
        click(world, sneaking, 1);
        click(world, sneaking, 1);
        // Two sneaking clicks move it 15/16, then 1, then stay at 1.
        assertEquals(1, collide.maxY, "the top face stops at 1");

        click(world, standing, 0);
        // A standing click on the bottom face would go below 0, so minY stays 0.
        assertEquals(0, collide.minY, "the bottom face stops at 0");
        click(world, sneaking, 0);
        assertEquals(STEP, collide.minY, "sneaking moves a face toward the positive axis");
        BoundingBox box = block.getCollisionBox(world, 10, 20, 30);
        assertEquals(20 + STEP, box.minY);
        // Faces never clicked keep their full-cube bounds: x from 10, z up to 31.
        assertEquals(10, box.minX);
        assertEquals(31, box.maxZ);
    }

    @Test
    void aCreativePlayerPlacesTheBlockFromItsStackOnTheFloorWithItsTileEntityAndARightClickOnItsFaceMovesThatBound() {
        Minecraft client = Minecraft.getInstance();
        ClientWorld worldBefore = client.world;
        EntityPlayer2 playerBefore = client.player;
        ChunkPos2 viewBefore = client.renderViewEntity;
        try {
            ClientWorld world = new ClientWorld();
            client.world = world;
            client.player = player(true, false);
            // Stone at y 63 is the floor the new block is placed on top of.
            world.setBlock(10, 63, 30, Blocks.STONE);
            // above the floor, looking down at its top with the block's stack in hand
            ItemStack2 stack = new ItemStack2(block);
            client.player.setHeldItem(stack);
            client.player.setPosition(10.5, 65, 30.5);
            // A pitch of 90 looks straight down from y 65 onto the stone's top face, so the block
            // lands at y 64.
            client.player.rotationPitch = 90.0F;
            // The client's hit test traces from the view entity, so it must be this player.
            client.renderViewEntity = client.player;
            Mouse.addEvent(1, true, 0, 0);
            Mouse.addEvent(1, false, 0, 0);
            client.run(1);
            assertSame(block, world.getBlock(10, 64, 30), "stored by its id, it reads back as itself");
            CollideTileEntity collide = assertInstanceOf(CollideTileEntity.class, world.getTileEntity(10, 64, 30));
            assertEquals(1, stack.stackSize, "creative: the stack stays");
            // An empty hand is needed for the right click to move a face rather than place another
            // block.
            client.player.setHeldItem(null);

            // east of the block, looking west at its east face
            client.player.setPosition(12, 63, 30.5);
            // A yaw of 90 faces west, so from x 12 the ray hits the block's east face, side of
            // maxX.
            client.player.rotationYaw = 90.0F;
            client.player.rotationPitch = 0.0F;
            Mouse.addEvent(1, true, 0, 0);
            Mouse.addEvent(1, false, 0, 0);
            client.run(1);
            assertEquals(1 - STEP, collide.maxX);
            assertEquals(10 + 1 - STEP, block.getCollisionBox(world, 10, 64, 30).maxX);
        } finally {
            client.world = worldBefore;
            client.player = playerBefore;
            client.renderViewEntity = viewBefore;
        }
    }

    @Test
    void rightClickChangesNothingOutsideCreativeOrWithAnItemInHand() {
        World world = new World();
        CollideTileEntity collide = placed(world);
        EntityPlayer2 holding = player(true, false);
        holding.setHeldItem(new ItemStack2(CollideBlocksMod.collideItem, 1));

        // Neither a survival player nor a creative player with an item in hand moves the top face.
        click(world, player(false, false), 1);
        click(world, holding, 1);
        assertEquals(1, collide.maxY);
    }

    @Test
    void collisionBoxFollowsTheTileEntityOnTheClientAndElseTheBlockBounds() {
        World world = new World();
        world.isRemote = true;
        // The tile entity's bounds, not the full cube, set the box: 10 + 0.5.
        placed(world).maxX = 0.5;
        assertEquals(10.5, block.getCollisionBox(world, 10, 20, 30).maxX);

        // With no tile entity at the spot, the box is the full unit cube at 1, 2, 3, so maxZ is 4.
        BoundingBox plain = block.getCollisionBox(new World(), 1, 2, 3);
        assertEquals(1, plain.minX);
        assertEquals(4, plain.maxZ);
    }

    @Test
    void pickBlockCopiesTheTileEntityBoundsIntoTheStack() {
        World world = new World();
        CollideTileEntity collide = placed(world);
        collide.minX = STEP;
        // Two faces moved from their defaults to check that both minimum and maximum bounds are
        // copied.
        collide.maxZ = 1 - 2 * STEP;

        ItemStack2 stack = block.getPickBlock(null, world, 10, 20, 30, player(true, false));
        assertSame(CollideBlocksMod.collideBlock, stack.getBlock());
        CollideTileEntity copy = new CollideTileEntity();
        copy.readFromNBT(stack.getTagCompound());
        assertEquals(STEP, copy.minX);
        assertEquals(1 - 2 * STEP, copy.maxZ);
        // A bound left alone keeps its default of 1 in the copy.
        assertEquals(1, copy.maxY);
    }

    @Test
    void keySixTogglesBoundsDisplayForACreativePlayerOnThePressOnly() {
        Minecraft client = Minecraft.getInstance();
        EntityPlayer2 before = client.player;
        boolean shown = CollideRenderer.showBounds;
        try {
            client.player = null;
            // Key code 7 is the key under test; each case expects showBounds to flip only for a
            // creative player.
            press(client, 7);
            assertEquals(shown, CollideRenderer.showBounds, "no player: nothing happens");

            client.player = player(false, false);
            press(client, 7);
            assertEquals(shown, CollideRenderer.showBounds, "not creative: nothing happens");

            client.player = player(true, false);
            press(client, 8);
            assertEquals(shown, CollideRenderer.showBounds, "another key");
            press(client, 7);
            assertEquals(!shown, CollideRenderer.showBounds, "the press toggles, the release does not");
            // A second press flips it back, showing the toggle holds no other state.
            press(client, 7);
            assertEquals(shown, CollideRenderer.showBounds);
        } finally {
            client.player = before;
            // Restored because the flag is static and read by the renderer in other tests.
            CollideRenderer.showBounds = shown;
        }
    }

    /** Presses and releases a key, then runs one client tick, which hands both key events to the game bus. */
    private static void press(Minecraft client, int key) {
        Keyboard.addEvent(key, true);
        Keyboard.addEvent(key, false);
        client.run(1);
    }
}
