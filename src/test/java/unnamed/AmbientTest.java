/*
 * Drives the ambient sound code through the client loop. Zones arrive as packets on the "xlvscore"
 * channel or go straight into AudioZoneRegistry. The player is then moved or walked, and mc.run
 * ticks decide which station's RadioTrack plays, fades or stops. Setup loads a fresh ClientWorld
 * with a new EntityPlayer2 and hides the HUD. Teardown removes every zone, clears the held item
 * and leaves the world, asserting ZoneMusicHandler.activeTracks is empty before the saved world
 * and player go back. The registries and stations are static and shared, so each test relies on
 * that teardown.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AmbientTest {
    private final Minecraft mc = Minecraft.getInstance();
    /**
     * The world and player in place before each test, put back in leaveWorld so other tests find
     * the game as it was.
     */
    private ClientWorld savedWorld;
    private EntityPlayer2 savedPlayer;
    private EntityPlayer2 player;

    /** Boots the start, loads a world (the stations register) and puts a player in it. */
    @BeforeEach
    void enterWorld() throws Exception {
        Booted.containers();
        savedWorld = mc.world;
        savedPlayer = mc.player;
        mc.loadWorld(new ClientWorld());
        // The player's world is mc.world, so zone lookups made for it search the world the zones
        // were delivered into.
        player = new EntityPlayer2();
        player.world = mc.world;
        mc.player = player;
        // the game's HUD hidden (F1): the frames draw only the ambient parts
        mc.gameSettings.hideGUI = true;
    }

    @AfterEach
    void leaveWorld() {
        mc.gameSettings.hideGUI = false;
        // The zones are copied out first so removeZone is not called while forEachZone is still
        // walking them. Each zone is removed by its position in mc.world, whether a test added it
        // by packet or by addZone.
        List<AudioZone> zones = new ArrayList<>();
        AudioZoneRegistry.forEachZone(zones::add);
        zones.forEach(zone -> AudioZoneRegistry.removeZone(mc.world, zone.posX, zone.posY, zone.posZ));
        player.setHeldItem(null);
        // leaving the world forgets the tracks that were playing
        mc.player = null;
        mc.world = null;
        // One tick with no world and no player; a track a test left playing fails the activeTracks
        // check that follows.
        mc.run(1);
        assertTrue(ZoneMusicHandler.activeTracks.isEmpty());
        // Restored only after the check, so the tick above ran with both null.
        mc.world = savedWorld;
        mc.player = savedPlayer;
    }

    /**
     * Frames a body as the game server sends it: first the int id Booted gives the packet class,
     * then the body, delivered as one byte array on "xlvscore".
     */
    private static void deliver(Class<?> packet, byte[] body) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(Booted.id(packet));
        buf.writeBytes(body);
        GameServer.deliver("xlvscore", ByteBufUtil.getBytes(buf));
    }

    /**
     * The zones are written back to back by AudioZone.writeBuffer with no count before them; with
     * no zones the result is an empty array.
     */
    private static byte[] zones(AudioZone... zones) {
        ByteBuf buf = Unpooled.buffer();
        for (AudioZone zone : zones) {
            AudioZone.writeBuffer(buf, zone);
        }
        return ByteBufUtil.getBytes(buf);
    }

    /**
     * Setting the previous position to the same values means position and previous position agree
     * when the next tick runs.
     */
    private void moveTo(double x, double y, double z) {
        player.posX = player.prevPosX = x;
        player.posY = player.prevPosY = y;
        player.posZ = player.prevPosZ = z;
    }

    /**
     * Whether the sound of the station at this index in StationRegistry.STATIONS is active.
     */
    private static boolean playing(int station) {
        return StationRegistry.STATIONS[station].sound.isActive();
    }

    @Test
    void serverZonesPlayTheirStationAsThePlayerMovesBetweenThem() throws IOException {
        RadioTrack reich = StationRegistry.STATIONS[0];
        RadioTrack redline = StationRegistry.STATIONS[1];
        assertEquals("SFX/Stations/Music/Reich", ((FileSound) reich.sound).path);
        // AudioZone takes x, y, z, station, level, radius and volume, in the order savedZones
        // writes them. Station 0 sits at x 0 and station 1 at x 100, radius 10 each, so no point
        // is in both.
        deliver(PacketSyncBox.class, zones(new AudioZone(0, 64, 0, (byte) 0, (byte) 0, 10, 1), new AudioZone(100, 64, 0, (byte) 1, (byte) 0, 10, 1)));

        moveTo(0, 64, 0);
        mc.run(1);
        assertTrue(mc.getSoundManager().played.contains(reich.sound));
        assertTrue(playing(0));
        assertFalse(playing(1));

        // out of the first zone's range its track fades out; the second zone's starts at full volume
        moveTo(100, 64, 0);
        // One tick out of range takes reich's volume from 1.0 to 0.985, a single fade step, while
        // the second zone's track starts at 1.0 with no fade-in.
        mc.run(1);
        assertTrue(reich.isFading());
        assertEquals(0.985F, reich.getVolume(), 1e-4);
        assertTrue(playing(1));
        assertEquals(1.0F, redline.getVolume());
        // 70 more ticks end the fade: the track is stopped, its sound is stopped through the sound
        // manager, and it leaves activeTracks while redline plays on.
        mc.run(70);
        assertTrue(reich.isStopped());
        assertTrue(mc.getSoundManager().stopped.contains(reich.sound));
        assertFalse(ZoneMusicHandler.activeTracks.contains(reich));
        assertTrue(playing(1));

        // the server removes the second zone: its track fades out too
        ByteBuf at = Unpooled.buffer().writeInt(100).writeInt(64).writeInt(0);
        // PacketRemoveBox's body is the zone's x, y and z as three ints. The zone leaves the
        // registry at once, and the next tick starts its track's fade.
        deliver(PacketRemoveBox.class, ByteBufUtil.getBytes(at));
        assertNull(AudioZoneRegistry.findZone(mc.world, 100, 64, 0));
        mc.run(1);
        assertTrue(redline.isFading());
    }

    @Test
    void musicPlaysAtItsZonesVolumeAndStopsWhenTheWorldIsLeft() {
        RadioTrack bandits = StationRegistry.STATIONS[5];
        // A single zone for station 5 at volume 0.5; its track plays at that volume, not at 1.0.
        deliver(PacketSyncBox.class, zones(new AudioZone(0, 64, 0, (byte) 5, (byte) 0, 10, 0.5F)));
        moveTo(0, 64, 0);
        mc.run(1);
        assertTrue(playing(5));
        assertEquals(0.5F, bandits.getVolume());

        ClientWorld world = mc.world;
        // Loading no world stops the track within one tick. The world is then put back so
        // leaveWorld can remove the zone from it.
        mc.loadWorld(null);
        mc.run(1);
        assertFalse(playing(5));
        assertTrue(bandits.isStopped());
        mc.world = world;
    }

    /** The zones as the server saves them: an NBT compound whose "list" holds one compound a zone. */
    private static byte[] savedZones(AudioZone... zones) throws IOException {
        // NBT written by hand: each tag is a type byte and a writeUTF name. The root compound (10)
        // holds a list (9) named "list", then the element type (10) and the count.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        tag(out, 10, "");
        tag(out, 9, "list");
        out.writeByte(10);
        out.writeInt(zones.length);
        for (AudioZone zone : zones) {
            String[] names = {"posX", "posY", "posZ", "id", "level", "rad", "vol"};
            Number[] values = {zone.posX, zone.posY, zone.posZ, zone.stationId, zone.level, zone.radius, zone.volume};
            for (int i = 0; i < names.length; i++) {
                // The tag type follows each boxed field: an Integer is written as an int tag (3),
                // a Byte as a byte tag (1), anything else as a float tag (5).
                tag(out, values[i] instanceof Integer ? 3 : values[i] instanceof Byte ? 1 : 5, names[i]);
                if (values[i] instanceof Integer) {
                    out.writeInt(values[i].intValue());
                } else if (values[i] instanceof Byte) {
                    out.writeByte(values[i].byteValue());
                } else {
                    out.writeFloat(values[i].floatValue());
                }
            }
            // The end tag (0) closing this zone's compound.
            out.writeByte(0);
        }
        // The end tag closing the root compound.
        out.writeByte(0);
        return bytes.toByteArray();
    }

    private static void tag(DataOutputStream out, int type, String name) throws IOException {
        out.writeByte(type);
        out.writeUTF(name);
    }

    @Test
    void savedZonesLoadAndOnlyTheHighestLevelInRangePlays() throws IOException {
        // Three zones at x 0, 5 and 9 with levels 1, 3 and 5, all of radius 20; the third names
        // station 200.
        deliver(PacketApplyData.class, savedZones(
                new AudioZone(0, 64, 0, (byte) 2, (byte) 1, 20, 1),
                new AudioZone(5, 64, 0, (byte) 3, (byte) 3, 20, 1),
                new AudioZone(9, 64, 0, (byte) 200, (byte) 5, 20, 1)));
        AudioZone loaded = AudioZoneRegistry.findZone(mc.world, 5, 64, 0);
        assertEquals(3, loaded.level);
        assertEquals(20, loaded.radius);
        // a zone of a station nobody registered is skipped
        assertNull(AudioZoneRegistry.findZone(mc.world, 9, 64, 0));
        // checkCallback answers true where a zone was loaded and false at the skipped zone's spot.
        assertTrue(CallbackHolder.checkCallback.apply(mc.world, 0, 64, 0));
        assertFalse(CallbackHolder.checkCallback.apply(mc.world, 9, 64, 0));

        // At x 2 the player is 2 from the level 1 zone and 3 from the level 3 zone, both within
        // 20. Only station 3, the higher level's, plays, and station 2 never enters activeTracks.
        moveTo(2, 64, 0);
        mc.run(1);
        assertTrue(playing(3));
        assertFalse(ZoneMusicHandler.activeTracks.contains(StationRegistry.STATIONS[2]));

        // the zones play only for a player on the client side
        moveTo(500, 64, 0);
        // With isRemote false, a tick at x 500 leaves station 3 unfaded even though it is out of
        // range. Back on the client side, the next tick starts its fade.
        mc.world.isRemote = false;
        mc.run(1);
        assertFalse(StationRegistry.STATIONS[3].isFading());
        mc.world.isRemote = true;
        mc.run(1);
        assertTrue(StationRegistry.STATIONS[3].isFading());
    }

    @Test
    void aFinishedTrackReplaysAfterItsDelayAndAFadeEndsInStop() {
        // Station 4 is driven by hand through play, a stop of its sound and update calls, without
        // mc.run.
        RadioTrack track = StationRegistry.STATIONS[4];
        track.play();
        track.sound.stop();
        int played = mc.getSoundManager().played.size();
        // The sound stops, then 401 updates play nothing new and the 402nd replays it, so the
        // replay delay ends on that update.
        for (int i = 0; i < 401; i++) {
            track.update();
        }
        assertEquals(played, mc.getSoundManager().played.size());
        track.update();
        assertEquals(played + 1, mc.getSoundManager().played.size());
        assertTrue(track.isSourceActive());

        track.startFade();
        int updates = 0;
        // From startFade the track takes 68 updates to report stopped, and its source is inactive
        // afterwards.
        while (!track.isStopped()) {
            track.update();
            updates++;
        }
        assertEquals(68, updates);
        assertFalse(track.isSourceActive());
        // playing again clears the stop and the fade
        track.play();
        assertFalse(track.isStopped());
        assertEquals(1.0F, track.getVolume());
    }

    @Test
    void theMusicPlacerShowsTheZones() {
        // The zone's volume 0.755 is shown as "Vol: 75". With no musPlacer in hand the frame draws
        // no text; with it, six lines, the station's name among them.
        AudioZoneRegistry.addZone(new AudioZone(3, 64, 3, (byte) 0, (byte) 0, 8, 0.755F));
        mc.fontRenderer.drawn.clear();
        mc.run(1);
        assertTrue(mc.fontRenderer.drawn.isEmpty());

        player.setHeldItem(new ItemStack2(Registry.findItem("musPlacer"), 1));
        mc.run(1);
        assertTrue(mc.fontRenderer.drawn.contains("Name: Stations/Music/Reich"));
        assertTrue(mc.fontRenderer.drawn.contains("Vol: 75"));
        assertEquals(6, mc.fontRenderer.drawn.size());
    }

    @Test
    void stepSoundsAreFoundByBlockAndExactMeta() {
        Block planks = new Block();
        Block clay = new Block();
        Registry.register(planks, "planks");
        Registry.register(clay, "clay");
        // the step sounds are read anew on each world load
        mc.loadWorld(new ClientWorld());
        // Each world load fills getAll again, and it ends up the same size as getDefaults.
        int entries = BlockStepSounds.getAll().size();
        assertEquals(entries, BlockStepSounds.getDefaults().size());

        // Lookup needs the exact meta: planks give the metal step at meta 4 and null at meta 2.
        // The instance getStepSound(planks), with no meta, returns the wood step.
        assertEquals(Sounds.BLOCK_GRASS_STEP, BlockStepSounds.getStepSound(Blocks.grass, 0));
        assertEquals(Sounds.BLOCK_METAL_STEP, BlockStepSounds.getStepSound(planks, 4));
        assertNull(BlockStepSounds.getStepSound(planks, 2));
        assertEquals(Sounds.BLOCK_WOOD_STEP, new BlockStepSounds().getStepSound(planks));
        // the first of two entries for a block wins
        assertEquals(Sounds.BLOCK_METAL_STEP, BlockStepSounds.getStepSound(clay, 0));
    }

    @Test
    void thePlayersStepsOnGrassSoundAndARegisteredStepSoundStaysAcrossWorldLoads() {
        Block moss = new Block();
        // A step sound registered before the load survives it. Its entry is taken out of the
        // shared list afterwards so it does not reach other tests.
        BlockStepSounds.register(moss, Sounds.BLOCK_MUD_STEP);
        mc.loadWorld(new ClientWorld());
        assertEquals(Sounds.BLOCK_MUD_STEP, BlockStepSounds.getStepSound(moss, 0));
        BlockStepSounds.getAll().removeIf(entry -> entry.getLocation() == moss);

        // Grass runs from z 0 to 21 under the walk. Holding W for 200 ticks moves the player from
        // z 0.5 to 20.5, and twelve grass step sounds are heard on the way.
        for (int z = 0; z <= 21; z++) {
            mc.world.setBlock(0, 64, z, Blocks.grass);
        }
        player.setPosition(0.5, 65, 0.5);
        player.name = "walker";
        int heard = mc.getSoundManager().played.size();
        org.lwjglx.input.Keyboard.addEvent(org.lwjglx.input.Keyboard.KEY_W, true);
        mc.run(200);
        org.lwjglx.input.Keyboard.addEvent(org.lwjglx.input.Keyboard.KEY_W, false);
        mc.run(1);
        assertEquals(20.5, player.posZ, 1e-6);
        assertEquals(12, mc.getSoundManager().played.subList(heard, mc.getSoundManager().played.size()).stream().filter(sound -> sound instanceof PositionedSound step && step.name.equals("ambient:block.grass.step")).count());
    }
}
