package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.labymod.opus.OpusCodec;

/** One frame of a player's voice: the speaker's entity id and the Opus-coded frame. */
public class VoipPacket implements Packet2 {
    private int entityId;
    private byte[] frame;

    public VoipPacket(int entityId, byte[] frame) {
        this.entityId = entityId;
        this.frame = frame;
    }

    public VoipPacket() {
    }

    @Override
    public void readData(ByteBuf buf) {
        entityId = buf.readInt();
        frame = new byte[buf.readInt()];
        buf.readBytes(frame);
    }

    @Override
    public void writeData(ByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeInt(frame.length);
        buf.writeBytes(frame);
    }

    /** Plays the frame on the speaker's stream, decoded, unless the speaker is not in the world or is muted. */
    public static class Handler extends BlockLightHandler<VoipPacket> {
        private static final Map<String, OpusCodec> codecs = new ConcurrentHashMap<>();

        @Override
        public Packet2 computeDay(VoipPacket packet, LightContext context) {
            String speaker = VoipUtils.getItemName(packet.entityId);
            if (speaker != null && !MutedPlayerManager.getMutedPlayers().isMuted(speaker)) {
                OpusCodec codec = codecs.computeIfAbsent(speaker, k -> OpusCodec.createDefault());
                SoundSystem.instance.feedRawAudioData(speaker, codec.decodeFrame(packet.frame));
            }
            return null;
        }
    }
}
