/*
 * Drives the client through outpost scenarios from end to end. Helpers build server packets byte
 * by byte and hand them to GameServer.deliver on the xlvscore channel, place controller blocks
 * whose tile-entity update names an outpost id, and queue mouse or keyboard events before running
 * ticks or frames. The tests then read the outcome from OutpostMod, the map's waypoints, the
 * tooltip, the recorded font and texture calls, or the open screen. Every test starts with a fresh
 * client world and player installed on the shared Minecraft instance. The saved world, player and
 * view are put back afterwards, along with several static flags and lists, so no test leaks state
 * into the next.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

class OutpostTest {
    /**
     * The one game instance shared by all tests; its world, player and view entity are swapped
     * before each test and put back by restore().
     */
    private final Minecraft mc = Minecraft.getInstance();
    /**
     * What the shared instance held before the test, saved here so restore() can reinstall it.
     */
    private ClientWorld world;
    private EntityPlayer2 player;
    private ChunkPos2 view;

    /**
     * Booted.containers() runs before the fields are saved, so restore() brings back whatever the
     * boot left; a fresh world and player then replace them, and the player also becomes the view
     * entity.
     */
    @BeforeEach
    void boot() throws Exception {
        Booted.containers();
        world = mc.world;
        player = mc.player;
        view = mc.renderViewEntity;
        mc.world = new ClientWorld();
        mc.player = new EntityPlayer2();
        mc.renderViewEntity = mc.player;
    }

    @AfterEach
    void restore() {
        // Besides the three saved fields, restore() resets the global state the tests change: the
        // open screen, the mark toggle, the bounds flag, the region list and the tooltip, so a
        // failed test can't leave a map open or a tooltip shown for the next one.
        mc.world = world;
        mc.player = player;
        mc.renderViewEntity = view;
        mc.currentScreen = null;
        mc.gameSettings.showOutpostMarks = true;
        CollideRenderer.showBounds = false;
        RegionManager.regions.clear();
        TooltipRenderer.shown = null;
    }

    /** The server's outpost states, as OutpostClientHandler reads them, on the client's channel. */
    static void sendOutpost(int id, String type, String status, int[] position, int[] reward) {
        // The layout the handler reads is the handler's id, a count of 1, the outpost id as a
        // short, and three strings, each prefixed by its byte length as a short (type, status and
        // the fixed reward kind). After them come the ints of the position and of the reward
        // position.
        ByteBuf body = Unpooled.buffer();
        body.writeInt(Booted.id(OutpostClientHandler.class));
        body.writeInt(1);
        body.writeShort(id);
        for (String name : new String[] {type, status, "REWARD_CHEST"}) {
            byte[] bytes = name.getBytes();
            body.writeShort(bytes.length).writeBytes(bytes);
        }
        // The arrays are written whole, so callers pass exactly three ints each, and
        // getRewardPosition later returns the second array as sent.
        for (int v : position) body.writeInt(v);
        for (int v : reward) body.writeInt(v);
        GameServer.deliver("xlvscore", ByteBufUtil.getBytes(body));
    }

    static ByteBuf waypointsPacket() {
        // Only the header is written here; the caller appends the entry count and then each entry
        // made with entry().
        return Unpooled.buffer().writeInt(Booted.handlerId(MapWaypointsPacket.class));
    }

    static void entry(ByteBuf out, int type, int outpostId, int markerId, String name, int rewards, int quests) {
        // Entry type byte, outpost id as a short, marker id as an int, then the ints 1, 2 and 3.
        // Type 1 with a known outpost id turns into two waypoints, the reward chest and the
        // outpost; the tests pass 0 with id -1 for plain markers.
        out.writeByte(type).writeShort(outpostId).writeInt(markerId).writeInt(1).writeInt(2).writeInt(3);
        // These three strings go through PacketIo.writeString, unlike the hand-prefixed strings of
        // sendOutpost.
        PacketIo.writeString(out, name);
        PacketIo.writeString(out, "WORLD_BOSS");
        PacketIo.writeString(out, "REWARD_CHEST");
        // The last two bytes are counts: rewards, each written as a stack() by the caller, and
        // quests, each written as three strings. The caller appends exactly that many right after,
        // before the next entry starts.
        out.writeShort(40).writeBoolean(true).writeByte(2).writeShort(10).writeByte(rewards).writeByte(quests);
    }

    /** A stack's NBT as the server sends it: short length, then the gzip-compressed compound with Count and quality. */
    static void stack(ByteBuf out, int quality) throws IOException {
        // Writes named binary tag data by hand. 10 opens the unnamed root compound, 1 a byte tag
        // Count holding 1, 10 the nested compound named tag, 3 an int tag quality, and the two 0
        // bytes close the nested compound and then the root.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream at the end of the try finishes the gzip trailer before bytes.size()
        // is read, so the short length prefix covers the whole compressed block.
        try (DataOutputStream nbt = new DataOutputStream(new GZIPOutputStream(bytes))) {
            nbt.writeByte(10);
            nbt.writeUTF("");
            nbt.writeByte(1);
            nbt.writeUTF("Count");
            nbt.writeByte(1);
            nbt.writeByte(10);
            nbt.writeUTF("tag");
            nbt.writeByte(3);
            nbt.writeUTF("quality");
            nbt.writeInt(quality);
            nbt.writeByte(0);
            nbt.writeByte(0);
        }
        out.writeShort(bytes.size()).writeBytes(bytes.toByteArray());
    }

    @Test
    void theStartLoadsTheOutpostContainerWithItsBlockEntityAndRenderer() {
        // Booting must have registered the module for the outpost screen kind, the controller
        // block, both tile-entity classes under their names, and the creature with its name and
        // renderer; the controller block itself must make a controller tile entity.
        OutpostMod mod = OutpostMod.instance;
        assertSame(mod, ScreenKind.OUTPOST.getModule());
        assertSame(mod.controllerBlock, Registry.findBlock("outpost_controller_block"));
        assertEquals(OutpostControllerTileEntity.class, Registry.findTileEntity("OutpostControllerTileEntity"));
        assertEquals("EntityOutpostCreature", EntityRegistry.NAMES.get(EntityOutpostCreature.class));
        assertInstanceOf(OutpostEntityRenderer.class, RenderRegistry2.ENTITY_RENDERERS.get(EntityOutpostCreature.class));
        assertInstanceOf(OutpostControllerTileEntity.class, mod.controllerBlock.createTileEntity(mc.world, 0));
        assertEquals(OutpostTileEntity.class, Registry.findTileEntity("OutpostTileEntity"));
    }

    /** The world's regions as the game server sends them: an OUTPOST region for each box (least x, y, z, greatest x, y, z). */
    static void sendRegions(int[]... boxes) {
        ByteBuf body = Unpooled.buffer();
        body.writeInt(Booted.id(RegionListHandler.class));
        // The count is the number of boxes; calling with no boxes sends 0, which the HUD test uses
        // to empty the region list.
        body.writeInt(boxes.length);
        for (int[] box : boxes) {
            // The type string gets a hand-set short length of 7, the byte length of OUTPOST, and
            // is followed by the six ints of its box.
            body.writeShort(7).writeBytes("OUTPOST".getBytes());
            for (int v : box) body.writeInt(v);
        }
        GameServer.deliver("xlvscore", ByteBufUtil.getBytes(body));
    }

    /** A controller block placed at the position, the game server's update of its tile entity naming its outpost. */
    private OutpostControllerTileEntity controller(int x, int y, int z, int outpostId) {
        // The block is set first so the tile entity the update targets exists. The chunk task
        // carries NBT with outpostId, and one tick runs so the update is applied before the tile
        // entity is read back; the cast fails if anything else sits there.
        mc.world.setBlock(x, y, z, OutpostMod.instance.controllerBlock);
        NbtCompound data = new NbtCompound();
        data.setInt("outpostId", outpostId);
        GameServer.deliver(new ChunkTask(x, y, z, 0, data));
        mc.run(1);
        return (OutpostControllerTileEntity) mc.world.getTileEntity(x, y, z);
    }

    /** The player uses what it looks at: the right button, pressed and let go in the next tick. */
    private void use() {
        // Button 1 is pressed and released before the tick, so both events are handled in that
        // single run.
        Mouse.addEvent(1, true, 0, 0);
        Mouse.addEvent(1, false, 0, 0);
        mc.run(1);
    }

    private boolean drawnInAFrame(String text) {
        // Clearing first keeps text from earlier frames out of the check, so a false result means
        // the line was not drawn in this frame.
        mc.fontRenderer.drawn.clear();
        mc.runFrame();
        return mc.fontRenderer.drawn.contains(text);
    }

    @Test
    void theHudsPanelShowsTheOutpostOfTheRegionTheServerPutsThePlayerIn() {
        // Outpost 31's controller at 305, 65, 305 and the player at 310, 66, 310 both lie inside
        // the box 300..320, 60..80, 300..320. The region therefore gives the player a current
        // outpost, and the HUD draws its type and status.
        sendOutpost(31, "WORLD_BOSS", "IN_PROGRESS", new int[] {300, 64, 300}, new int[] {302, 64, 302});
        controller(305, 65, 305, 31);
        mc.player.world = mc.world;
        mc.player.posX = 310;
        mc.player.posY = 66;
        mc.player.posZ = 310;
        sendRegions(new int[] {300, 60, 300, 320, 80, 320});
        assertTrue(drawnInAFrame("WORLD_BOSS: IN_PROGRESS"));
        // the server's next list replaces the regions
        sendRegions();
        assertFalse(drawnInAFrame("WORLD_BOSS: IN_PROGRESS"));
    }

    @Test
    void theMapDrawsTheServersOutpostMarksAClickOnOneShowsItsTooltipAndTheMapKeyClosesTheMap() {
        // the player on the surface, where the outposts' marks are
        mc.player.posX = -2000;
        // Outpost 41 sits at x -2000 like the player, and the click at the display's centre below
        // lands on its mark.
        sendOutpost(41, "WORLD_BOSS", "IN_PROGRESS", new int[] {-2000, 64, 0}, new int[] {-1990, 64, 0});
        // One entry of type 1 for outpost 41 with marker id 3 gives the map its mark.
        ByteBuf packet = waypointsPacket().writeInt(1);
        entry(packet, 1, 41, 3, "Outpost", 0, 0);
        GameServer.deliver("xlvscore", ByteBufUtil.getBytes(packet));
        // Key 50 is pressed and released; two ticks run before the map screen is checked.
        Keyboard.addEvent(50, true);
        Keyboard.addEvent(50, false);
        mc.run(2);
        assertInstanceOf(MapScreen.class, mc.currentScreen);
        // The texture id is fetched before the frame so the check can find it among the textures
        // bound while the map is drawn.
        int icon = mc.textureCache.getTextureId("./resources/assets/metro/textures/gui/icons/worldBoss.png");
        GL11.boundTextures.clear();
        mc.runFrame();
        assertTrue(GL11.boundTextures.contains(icon));

        // A left click at the centre hits outpost 41's mark and makes its state the tooltip, which
        // the next frame draws as type and status.
        Mouse.addEvent(0, true, mc.displayWidth / 2, mc.displayHeight / 2);
        Mouse.addEvent(0, false, mc.displayWidth / 2, mc.displayHeight / 2);
        mc.runTick();
        assertSame(OutpostMod.instance.getOutpostById(41), TooltipRenderer.shown);
        assertTrue(drawnInAFrame("WORLD_BOSS: IN_PROGRESS"));
        Mouse.addEvent(0, true, 5, mc.displayHeight / 2);
        Mouse.addEvent(0, false, 5, mc.displayHeight / 2);
        mc.runTick();
        assertNull(TooltipRenderer.shown, "a click beside the marks hides the tooltip");

        // The same key pressed again closes the map.
        Keyboard.addEvent(50, true);
        Keyboard.addEvent(50, false);
        mc.run(2);
        assertNull(mc.currentScreen);
    }

    @Test
    void outpostsFromTheServerAreKnownByIdAndTheCurrentOneIsFoundFromThePlayersRegion() {
        // The state is stored under its id, with the status parsed into the enum and the reward
        // position kept as sent.
        sendOutpost(7, "WORLD_BOSS", "IN_PROGRESS", new int[] {10, 64, 10}, new int[] {12, 64, 12});
        OutpostState outpost = OutpostMod.instance.getOutpostById(7);
        assertEquals(OutpostStatus.IN_PROGRESS, outpost.getStatus());
        assertArrayEquals(new int[] {12, 64, 12}, outpost.getRewardPosition());

        controller(105, 65, 105, 7);
        mc.player.posX = 110;
        mc.player.posY = 66;
        mc.player.posZ = 110;
        // With no region yet, the player at 110, 66, 110 has no outpost. Once an OUTPOST region
        // covers the controller at 105, 65, 105, the controller's outpostId 7 leads back to the
        // same state object. At x 130, outside the box, it is lost again.
        assertNull(OutpostMod.instance.getCurrentOutpost());
        RegionManager.regions.add(new Region(RegionType.OUTPOST, new BoundingBox(100, 60, 100, 120, 80, 120)));
        assertSame(outpost, OutpostMod.instance.getCurrentOutpost());
        mc.player.posX = 130;
        assertNull(OutpostMod.instance.getCurrentOutpost());
    }

    @Test
    void aRegionWithoutAControllerHasNoOutpostAndTheCacheKeepsOnlyFoundControllers() {
        // The fractional least x of 200.5 still covers the controller that is placed later at 210,
        // 70, 210.
        BoundingBox box = new BoundingBox(200.5, 60, 200, 220, 80, 220);
        // No controller has been placed yet, so this box yields no outpost.
        assertNull(OutpostMod.instance.getOutpostAt(box));
        OutpostControllerTileEntity controller = controller(210, 70, 210, 8);
        assertSame(controller, OutpostMod.instance.findControllerAt(box));
        // The world is swapped by assignment, not loaded, so the new world has no controller. The
        // second box differs from the first only in fractions, and the controller found before
        // still comes back for it.
        mc.world = new ClientWorld();
        assertSame(controller, OutpostMod.instance.findControllerAt(new BoundingBox(200, 60, 200.9, 220.2, 80, 220)));
        // a world loaded: its controllers are looked for anew
        mc.loadWorld(new ClientWorld());
        assertNull(OutpostMod.instance.findControllerAt(box));
    }

    @Test
    void theGameMakesAnOutpostCreatureInItsWorldAndTicksIt() throws Exception {
        // getConstructor only finds a public constructor, so this line fails unless the creature
        // class has a public constructor taking a World.
        EntityOutpostCreature creature = EntityOutpostCreature.class.getConstructor(World.class).newInstance(mc.world);
        mc.world.spawnEntity(creature);
        mc.run(1);
        // After a tick, the creature's navigator refers to the world the creature was spawned in.
        assertSame(mc.world, creature.getNavigator().world);
    }

    @Test
    void mapWaypointsFromTheServerReplaceTheMapsList() throws IOException {
        // Outpost 9 has position 30, 40, 50 and reward position 31, 41, 51; the outpost and chest
        // waypoints below take these coordinates.
        sendOutpost(9, "WORLD_BOSS", "CLEARED", new int[] {30, 40, 50}, new int[] {31, 41, 51});
        MapData map = (MapData) ScreenKind.MAP.getModule();
        // This pre-existing marker shows that the packet replaces the list rather than appending
        // to it. Four entries, one of them an outpost that adds its chest, make five waypoints.
        map.getWaypoints().add(OutpostMarker.create());

        ByteBuf packet = waypointsPacket().writeInt(4);
        entry(packet, 1, 9, 5, "Outpost", 0, 0);
        // The rewards entry announces four slots: stacks of quality 1 and 3, a length of -1 in
        // place of a stack, then quality 5.
        entry(packet, 0, -1, 6, "Rewards", 4, 0);
        stack(packet, 1);
        stack(packet, 3);
        packet.writeShort(-1);
        stack(packet, 5);
        // Two quests follow as six strings, and the assertion reads q1 and q2 as the names.
        entry(packet, 0, -1, 7, "Quests", 0, 2);
        for (String s : new String[] {"q1", "q2", "d1", "d2", "i1", "i2"}) PacketIo.writeString(packet, s);
        // One reward stack and then one quest's three strings, so a single marker carries both.
        entry(packet, 0, -1, 8, "Both", 1, 1);
        stack(packet, 4);
        for (String s : new String[] {"q3", "d3", "i3"}) PacketIo.writeString(packet, s);
        GameServer.deliver("xlvscore", ByteBufUtil.getBytes(packet));

        List<OutpostMarker> waypoints = map.getWaypoints();
        assertEquals(5, waypoints.size());
        // The outpost entry expands into the chest waypoint first and the outpost second; the
        // chest takes the entry's marker id 5 but sits at the reward position.
        OutpostRewardWaypoint chest = (OutpostRewardWaypoint) waypoints.get(0);
        OutpostWaypoint outpost = (OutpostWaypoint) waypoints.get(1);
        assertEquals(List.of(31, 41, 51), List.of(chest.getX(), chest.getY(), chest.getZ()));
        assertEquals(List.of(30, 40, 50), List.of(outpost.getX(), outpost.getY(), outpost.getZ()));
        assertEquals(5, chest.getMarkerId());
        assertEquals(OutpostType.WORLD_BOSS, outpost.getKind());
        List<?> rewards = waypoints.get(2).getEntries();
        assertEquals(List.of(5, 3), rewards.stream().map(e -> ((SlotEntry) e).getStack().getQuality()).toList());
        assertEquals(List.of("q1", "q2"), waypoints.get(3).getQuestNames());
        assertEquals("Quests", waypoints.get(3).getName());
        assertEquals(List.of(4), waypoints.get(4).getEntries().stream().map(e -> ((SlotEntry) e).getStack().getQuality()).toList());
        assertEquals(List.of("q3"), waypoints.get(4).getQuestNames(), "the rewards and the quests both kept");
    }

    @Test
    void outpostMarksAnswerClicksOnlyWhenShownAndTheRewardOnlyForItsRecipientsOnceCleared() {
        // A mark takes clicks only while showOutpostMarks is on and only for an outpost the client
        // knows. The chest mark also needs a CLEARED outpost, the chest block at the reward
        // position, and the local player's name among the recipients.
        sendOutpost(11, "WORLD_BOSS", "IN_PROGRESS", new int[] {1, 2, 3}, new int[] {4, 5, 6});
        OutpostWaypoint outpost = new OutpostWaypoint(11, 1, "Outpost", "WORLD_BOSS", "REWARD_CHEST");
        OutpostRewardWaypoint chest = new OutpostRewardWaypoint(11, 1, "WORLD_BOSS");
        mc.gameSettings.showOutpostMarks = false;
        assertFalse(outpost.onClick(0, 0, 0, 0, 0));
        mc.gameSettings.showOutpostMarks = true;
        assertTrue(outpost.onClick(3, 4, 0, 0, 0));
        assertSame(OutpostMod.instance.getOutpostById(11), TooltipRenderer.shown);
        // Outpost 12 was never sent, so its waypoint has nothing to show and refuses the click.
        assertFalse(new OutpostWaypoint(12, 1, "Unknown", "WORLD_BOSS", "REWARD_CHEST").onClick(0, 0, 0, 0, 0));

        // The outpost is still IN_PROGRESS, so the chest refuses.
        assertFalse(chest.onClick(0, 0, 0, 0, 0));
        sendOutpost(11, "WORLD_BOSS", "CLEARED", new int[] {1, 2, 3}, new int[] {4, 5, 6});
        mc.world.setBlock(4, 5, 6, OutpostMod.instance.rewardChestBlock);
        // The tooltip left by the outpost click is cleared, so the final check proves it was the
        // chest that set it.
        TooltipRenderer.shown = null;
        assertFalse(chest.onClick(0, 0, 0, 0, 0));
        // the server's update of the chest names its recipients
        NbtCompound recipients = new NbtCompound();
        // The recipients compound is keyed by the player's name with true; the chunk task plus a
        // tick apply it to the chest's tile entity at 4, 5, 6.
        recipients.putBoolean(mc.player.getName(), true);
        NbtCompound data = new NbtCompound();
        data.setTag("rewardRecipients", recipients);
        GameServer.deliver(new ChunkTask(4, 5, 6, 0, data));
        mc.run(1);
        assertTrue(chest.onClick(0, 0, 0, 0, 0));
        assertSame(OutpostMod.instance.getOutpostById(11), TooltipRenderer.shown);
    }

    @Test
    void theControllerBlockIsHitAndOpenedOnlyByACreativePlayerInEditMode() {
        // The controller is hidden from looks and collisions unless the player is creative and
        // edit mode is on.
        OutpostControllerBlock block = OutpostMod.instance.controllerBlock;
        OutpostControllerTileEntity controller = controller(1, 2, 3, 13);
        // the player looks along z at the controller, a bag behind it, and uses what it looks at
        mc.player.setPosition(1.5, 2.5 - mc.player.getEyeHeight(), 1.5);
        ContainerEntity bag = new ContainerEntity();
        bag.setPosition(1.5, 2, 4.5);
        mc.world.spawnEntity(bag);
        use();
        assertInstanceOf(ContainerScreen.class, mc.currentScreen, "the look passes the hidden controller to the bag");
        mc.displayScreen(null);
        bag.isDead = true;
        // With edit mode off, the collision box is empty (maxX 0) rather than spanning the block.
        assertEquals(0, block.getCollisionBox(mc.world, 1, 2, 3).maxX);

        mc.player.capabilities.isCreativeMode = true;
        // Position 1, 2, 4 holds no controller, so activating it opens nothing.
        block.onBlockActivated(mc.world, 1, 2, 4, mc.player, 0, 0, 0, 0);
        assertNull(mc.currentScreen, "no controller there: nothing opens");
        use();
        assertNull(mc.currentScreen, "outside edit mode the look passes the controller too");

        // key 6 turns the creative player's edit mode on
        assertFalse(block.isCollidable());
        Keyboard.addEvent(7, true);
        Keyboard.addEvent(7, false);
        mc.runTick();
        assertTrue(block.isCollidable());
        // Now the box spans the block: maxX 2 is x 1 plus one.
        assertEquals(2, block.getCollisionBox(mc.world, 1, 2, 3).maxX);
        assertTrue(block.canRenderInPass(0));
        use();
        OutpostControllerGui gui = (OutpostControllerGui) mc.currentScreen;
        assertSame(controller, gui.controller);
        // The CLEARED update is sent after the GUI opened, yet drawScreen shows it, so the lines
        // read the outpost's state when drawn.
        sendOutpost(13, "WORLD_BOSS", "CLEARED", new int[] {1, 2, 3}, new int[] {4, 5, 6});
        mc.fontRenderer.drawn.clear();
        gui.drawScreen(0, 0, 1.0F);
        // Three lines in order: the title with the id, then type and status with the reward kind,
        // then the position and the reward position.
        assertEquals(List.of("Аванпост 13", "WORLD_BOSS: CLEARED, REWARD_CHEST", "[1, 2, 3] / [4, 5, 6]"), mc.fontRenderer.drawn);
    }
}
