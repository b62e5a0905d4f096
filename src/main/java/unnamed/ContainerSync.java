/*
 * Incoming packet that updates a container entity's open flag, speed and loot rarity. The values
 * are read in order from the buffer after the entity id. Encoding writes nothing, and decode isn't
 * supported.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class ContainerSync extends AbstractPacket {
    
    private ContainerSync() {
        
    }
    
    public static AbstractPacket create() {
        return new ContainerSync();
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
        // The layout is an int entity id, a boolean open flag, a float speed and an int rarity.
        int id = buf.readInt();
        EntityPlayer entity = Minecraft.getInstance().player.world.getEntityById(id);
        // If the id isn't a container entity, the remaining fields are left unread.
        if (entity instanceof ContainerEntity) {
            ((ContainerEntity)entity).setOpen(buf.readBoolean());
            ((ContainerEntity)entity).setSpeed(buf.readFloat());
            ((ContainerEntity)entity).setRarity(LootRarity.values()[buf.readInt()]);
        }
        // The int is used as an ordinal into LootRarity.values(), so sender and receiver must
        // declare the rarities in the same order.
        return this;
    }

    @Override
    public Enum<?> getType() {
        return PacketType.ANTIRELOG_CONTAINER_SYNC;
    }
    
}
