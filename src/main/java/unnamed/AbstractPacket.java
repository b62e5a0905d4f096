package unnamed;

import io.netty.buffer.ByteBuf;

/** A game-server packet: encode writes what the client sends, decode handles it on the server, read takes in what the server sends. */
public abstract class AbstractPacket implements Packet {
    /** The player who sent it, on the server. */
    private EntityPlayer2 player;

    public abstract ByteBuf encode(ByteBuf buffer);

    public abstract void decode(ByteBuf buffer);

    public abstract AbstractPacket read(ByteBuf buffer);

    public abstract Enum<?> getType();

    public EntityPlayer2 getPlayer() {
        return player;
    }

    public void setPlayer(EntityPlayer2 player) {
        this.player = player;
    }

    /** What handles the game server's answer to this packet once it is sent; none by default. */
    private ResponseHandler responseHandler;

    public AbstractPacket withResponse(ResponseHandler handler) {
        this.responseHandler = handler;
        return this;
    }

    public ResponseHandler getResponseHandler() {
        return responseHandler;
    }
}
