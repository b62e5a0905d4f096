package unnamed;

import com.google.gson.Gson;

import io.netty.buffer.ByteBuf;

/**
 * The game server's effects in the client's world. Wire order: a byte kind, then its fields. Kind 0, a sprite particle:
 * its description (a SpriteParticleData as a JSON string) and the id of the entity it follows (-1 for none), handed to
 * the game's particles. Kind 1, an attached effect: its id and its NBT compound, handed to the tracker (which replaces an
 * effect of the same id). Kind 2: the id of an attached effect the tracker takes away.
 */
public class EffectPacket extends AbstractPacket {
    public static AbstractPacket create() {
        return new EffectPacket();
    }

    @Override
    public ByteBuf encode(ByteBuf out) {
        return out;
    }

    @Override
    public void decode(ByteBuf in) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public AbstractPacket read(ByteBuf in) {
        Minecraft game = Minecraft.getInstance();
        switch (in.readByte()) {
            case 0 -> {
                SpriteParticleData data = new Gson().fromJson(PacketIo.readString(in), SpriteParticleData.class);
                game.effectRenderer.addEffect(SpriteParticle.fromData(data, game.world, game.world.getEntityByID(in.readInt())));
            }
            case 1 -> {
                int id = in.readInt();
                EntityTracker.instance.add(id, AttachedEntity.fromNbt(PacketIo.readCompound(in), game.world));
            }
            case 2 -> EntityTracker.instance.removeById(in.readInt());
        }
        return this;
    }

    @Override
    public Enum<?> getType() {
        return PacketType.EFFECT;
    }
}
