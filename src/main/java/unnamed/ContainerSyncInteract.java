/*
 * Incoming packet that replaces a container entity's contents with a string from the buffer. If a
 * container screen is open, it is refreshed so the change shows.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class ContainerSyncInteract extends AbstractPacket {
    
    private ContainerSyncInteract() {
        
    }
    
    public static AbstractPacket create() {
        return new ContainerSyncInteract();
    }

    @Override
    public ByteBuf encode(ByteBuf buffer) {
        return buffer;
    }

    @Override
    public void decode(ByteBuf buffer) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public AbstractPacket read(ByteBuf buf) {
        // The layout is an int entity id followed by a string written with PacketIo.
        int id = buf.readInt();
        Minecraft mc = Minecraft.getInstance();
        EntityPlayer entity = mc.player.world.getEntityById(id);
        if (entity instanceof ContainerEntity) {
            ((ContainerEntity)entity).setContents(PacketIo.readString(buf));
            // The refresh runs for any open ContainerScreen, whether or not it shows this entity.
            if (mc.currentScreen instanceof ContainerScreen) {
                ((ContainerScreen)mc.currentScreen).refresh();
            }
        }
        return this;
    }

    @Override
    public Enum<?> getType() {
        return PacketType.ANTIRELOG_CONTAINER_SYNC_INTERACT;
    }
}
