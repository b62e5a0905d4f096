/*
 * Request-reply packet for one player's info. write sends only the player name. read fills the
 * PlayerInfoData with an active flag and a PlayerInfo parsed by PlayerDataPacketReader. getData
 * and getPayload return the same object, which exists from construction, so its fields keep their
 * defaults until read runs.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import javax.annotation.Nullable;

public class PlayerInfoPacket implements WritablePacket<PlayerInfoPacket.PlayerInfoData> {
    /**
     * Created once and filled in place by read, so anyone holding it sees later reads.
     */
    public final PlayerInfoData data = new PlayerInfoData();
    public String playerName;

    public PlayerInfoPacket(String playerName) {
        this.playerName = playerName;
    }

    /**
     * Leaves playerName null; set it before write, since writeUTF cannot encode null.
     */
    public PlayerInfoPacket() {

    }

    @Override
    public void write(ByteBufOutputStream data) throws IOException {
        data.writeUTF(playerName);
    }

    @Override
    public void read(NbtReader data) throws IOException {
        this.data.active = data.readBoolean();
        this.data.team = PlayerDataPacketReader.read(data);
    }


    @Nullable
    public PlayerInfoData getData() {
        return data;
    }


    @Nullable
    @Override
    public PlayerInfoData getPayload() {
        return getData();
    }


    public static class PlayerInfoData {
        private boolean active;
        private PlayerInfo team;


        public boolean isActive() {
            return active;
        }

        public PlayerInfo getTeam() {
            return team;
        }
    }
}
