/*
 * Tests voice chat. Booting opens the VOIPCHAT channel, loads the Opus codec with its natives in a
 * "voip" temp folder, and loads the muted players. Frames are delivered on that channel and
 * decoded into the SoundSystem stream named after the speaker. A frame is dropped when the speaker
 * is muted or is not an entity in the current world. Other tests cover parsing of the mute list
 * and how NativeLoader empties the folder. The world, ClientPaths.dataDir, java.io.tmpdir and the
 * sound streams are shared, so each test that changes them puts them back in a finally block.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.labymod.opus.OpusCodec;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VoiceTest {
    @TempDir
    Path dir;

    /** A frame from the speaker, delivered on the voice channel; its one message has id 0. */
    private static void deliverFrame(int speaker) {
        // The speaker is the world entity id, and the three payload bytes are what the codec
        // decodes.
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(0);
        new VoipPacket(speaker, new byte[] {1, 2, 3}).writeData(buf);
        GameServer.deliver("VOIPCHAT", ByteBufUtil.getBytes(buf));
    }

    private static EntityPlayer named(String name) {
        // The name is set directly, since streams and mutes are looked up by it.
        EntityPlayer entity = new EntityPlayer2();
        entity.name = name;
        return entity;
    }

    @Test
    void theStartOpensTheVoiceChannelLoadsTheCodecAndTheMutedPlayers() throws Exception {
        Booted.containers();
        assertNotNull(VoipNetwork.getInstance().getChannel());
        assertTrue(OpusCodec.loaded);
        assertTrue(OpusCodec.nativesDirectory.getName().startsWith("voip"));
        assertNotNull(MutedPlayerManager.getMutedPlayers());
    }

    @Test
    void aFrameIsPlayedOnItsSpeakersStreamUnlessTheSpeakerIsMutedOrAbsent() throws Exception {
        Booted.containers();
        Minecraft mc = Minecraft.getInstance();
        ClientWorld savedWorld = mc.world;
        File savedDir = ClientPaths.dataDir;
        try {
            // The mute list lives in a JSON object whose "players" array names the muted players,
            // here just "Quiet".
            Files.writeString(dir.resolve("MutedPlayers.json"), "{\"players\": [\"Quiet\"]}");
            ClientPaths.dataDir = dir.toFile();
            new MutedPlayerService().loadMutedPlayers(new InitEvent());
            mc.world = new ClientWorld();
            // Entity ids 1 and 2 are in the world, while 3 is not, so the third frame has no
            // speaker.
            mc.world.entities.put(1, named("Talker"));
            mc.world.entities.put(2, named("Quiet"));

            deliverFrame(1);
            deliverFrame(2);
            deliverFrame(3);
            // Talker's stream holds one decoded chunk, 1920 entries long.
            assertEquals(1920, SoundSystem.instance.streams.get("Talker").get(0).length);
            assertFalse(SoundSystem.instance.streams.containsKey("Quiet"));
            // Only Talker gets a stream: the muted speaker and the absent speaker produce none.
            assertEquals(1, SoundSystem.instance.streams.size());
        } finally {
            mc.world = savedWorld;
            ClientPaths.dataDir = savedDir;
            // Reloads after the data folder is put back, so later tests do not see "Quiet" as
            // muted.
            new MutedPlayerService().loadMutedPlayers(new InitEvent());
            SoundSystem.instance.streams.clear();
        }
    }

    @Test
    void aMissingFileOrOneThatIsNotAnObjectOfPlayersMutesNoOne() throws IOException {
        // A missing file, a top-level array and an object without "players" all load without an
        // exception and mute no one.
        assertFalse(new MutedPlayerList(dir.resolve("none.json").toFile()).isMuted("a"));
        Files.writeString(dir.resolve("list.json"), "[\"a\"]");
        assertFalse(new MutedPlayerList(dir.resolve("list.json").toFile()).isMuted("a"));
        Files.writeString(dir.resolve("other.json"), "{\"a\": true}");
        assertFalse(new MutedPlayerList(dir.resolve("other.json").toFile()).isMuted("a"));
    }

    @Test
    void theNativesGoToTheFirstVoipFolderOnceItsOldContentIsDeleted() throws IOException {
        String savedTemp = System.getProperty("java.io.tmpdir");
        try {
            // Creates an existing voip0 folder with an old file in a subfolder, to show that
            // loading clears it.
            Files.createDirectories(dir.resolve("voip0/lib"));
            Files.writeString(dir.resolve("voip0/lib/old.so"), "old");
            // Pointing java.io.tmpdir at the test folder makes NativeLoader create its voip
            // folders there.
            System.setProperty("java.io.tmpdir", dir.toString());
            assertTrue(NativeLoader.load());
            assertEquals(dir.resolve("voip0").toFile(), OpusCodec.nativesDirectory);
            // After the load, voip0 lists no entries at all, so the old subfolder is gone too.
            assertEquals(0, OpusCodec.nativesDirectory.list().length);
        } finally {
            System.setProperty("java.io.tmpdir", savedTemp);
        }
    }
}
