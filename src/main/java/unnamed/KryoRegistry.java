/*
 * Registers the message classes, and the field types they need, with a Kryo instance.
 */
package unnamed;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.serializers.MapSerializer;

import java.util.HashMap;

public class KryoRegistry {

  public static void registerAll(Kryo kryo) {
    // Kryo assigns ids in call order, so every peer must register the same classes in the same
    // sequence.
    kryo.register(byte[].class);
    kryo.register(byte.class);
    kryo.register(TextPacket.class);
    kryo.register(MessagePacket.class);
    kryo.register(ChunkPacket.class);
    kryo.register(PayloadInfo.class);
    kryo.register(HashMap.class, new MapSerializer());
    kryo.register(BytesPacket.class);
    kryo.register(IdReplyPacket.class);
    kryo.register(IdPacket.class);
  }

}
