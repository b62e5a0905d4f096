/*
 * Base for a named network channel that frames every packet as an int id followed by its body. The
 * constructor creates the underlying channel through LightingEngine and registers this object on
 * it and on the event bus, so the two handlers receive custom payload events. Incoming payloads
 * whose channel name matches are wrapped in an NbtReader and passed to receive or receiveFrom,
 * which subclasses override. Outgoing packets get their id from the registry, write their body,
 * and go either to the server or to one player.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;

import java.io.IOException;

public abstract class PacketChannel {

    private final EventChannel channel;
    private final PacketRegistry registry;
    private final String channelName;

    public PacketChannel(PacketRegistry registry, String name) {
        this.registry = registry;
        this.channelName = name;
        // The channel is created under the same name that the handlers compare against, so sending
        // and receiving use one name.
        channel = LightingEngine.INSTANCE.newChannel(getChannelName());
        channel.register(this);
        // Bus registration is what delivers onMessage and onRawMessage, so every instance sees
        // every custom payload event and must filter by name.
        EventBusProvider.bus.register(this);
    }

    @SubscribeEvent
    public void onMessage(NetworkEvent.ClientCustomPacket e) {
        try {
            if (e.packet.getChannel().equals(getChannelName())) {
                NbtReader nbt = new NbtReader(e.packet.getPayload());
                // The reader is closed even if receive throws.
                try {
                    receive(nbt);
                } finally {
                    nbt.close();
                }
            }
        } catch (IOException ex) {
            // Only IOException is caught and printed; runtime exceptions from receive propagate to
            // the event bus.
            ex.printStackTrace();
        }
    }

    @SubscribeEvent
    public void onRawMessage(NetworkEvent.ServerCustomPacket e) {
        try {
            if (e.packet.getChannel().equals(getChannelName())) {
                NbtReader nbt = new NbtReader(e.packet.getPayload());
                try {
                    // The handler is assumed to be a ServerNetHandler, whose player becomes the
                    // sender.
                    receiveFrom(((ServerNetHandler) e.handler).player, nbt);
                } finally {
                    nbt.close();
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * No-op by default, so a subclass that does not override it ignores these payloads.
     */
    public void receive(NbtReader reader) throws IOException {

    }

    public void receiveFrom(EntityPlayer2 entityPlayer, NbtReader reader) throws IOException {

    }

    public void send(ByteBufPacket packet) {
        try {
            // Each send allocates a fresh unpooled buffer; sendBuffer and sendBufferTo close the
            // stream after handing its buffer to the payload.
            ByteBufOutputStream buf = new ByteBufOutputStream(Unpooled.buffer());
            // the packet id precedes the packet body
            buf.writeInt(getPacketId(packet));
            packet.write(buf);
            sendBuffer(buf);
        } catch (IOException e) {
        }
    }

    public void sendTo(EntityPlayer2 entityPlayer, ByteBufPacket packet) {
        try {
            ByteBufOutputStream buf = new ByteBufOutputStream(Unpooled.buffer());
            // getPacketId throws a RuntimeException, not an IOException, for an unregistered
            // class, so that error escapes this method.
            buf.writeInt(getPacketId(packet));
            packet.write(buf);
            sendBufferTo(entityPlayer, buf);
        } catch (IOException e) {
        }
    }

    public void sendWith(EntityPlayer2 entityPlayer, PlayerByteBufPacket packet) {
        try {
            ByteBufOutputStream buf = new ByteBufOutputStream(Unpooled.buffer());
            buf.writeInt(getPacketId(packet));
            // The packet writes its body with the recipient available, so the same packet object
            // can produce a different body for each player.
            packet.write(entityPlayer, buf);
            sendBufferTo(entityPlayer, buf);
        } catch (IOException e) {
        }
    }

    /**
     * Each packet goes out as its own payload with its own id, in argument order.
     */
    public void sendAllWith(EntityPlayer2 entityPlayer, PlayerByteBufPacket... packets) {
        for (PlayerByteBufPacket packet : packets) {
            sendWith(entityPlayer, packet);
        }
    }

    public void sendBuffer(ByteBufOutputStream buf) throws IOException {
        CustomPayloadPacket packet = new CustomPayloadPacket(new PayloadBuffer(buf.buffer()), getChannelName());
        getChannel().sendToServer(packet);
        buf.close();
    }

    public void sendBufferTo(EntityPlayer2 entityPlayer, ByteBufOutputStream buf) throws IOException {
        // A null player sends nothing.
        if (entityPlayer == null) {
            return;
        }
        CustomPayloadPacket packet = new CustomPayloadPacket(new PayloadBuffer(buf.buffer()), getChannelName());
        getChannel().sendToPlayer(packet, (LightChunk) entityPlayer);
        buf.close();
    }

    public int getPacketId(Packet packet) {
        // Ids are keyed by class, so every instance of one packet class shares the id assigned at
        // registration.
        if (!registry.getPacketToId().containsKey(packet.getClass())) {
            throw new RuntimeException("Id of packet " + packet + " not found!");
        }
        return registry.getPacketToId().get(packet.getClass());
    }

    public Packet createPacket(int id) {
        // Returns the registered instance itself, or null for an unknown id.
        return registry.getIdToPacket().get(id);
    }

    public EventChannel getChannel() {
        return channel;
    }

    public PacketRegistry getRegistry() {
        return registry;
    }

    public String getChannelName() {
        return channelName;
    }

}
