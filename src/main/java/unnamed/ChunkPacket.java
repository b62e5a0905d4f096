/*
 * Message holding an id, a byte array, an offset and its PayloadInfo, with a no-argument
 * constructor for deserialization.
 */
package unnamed;

public class ChunkPacket {

  public int id;
  public byte[] data;
  public int offset;
  public PayloadInfo payload;

  public ChunkPacket(int id, byte[] data, int offset, PayloadInfo payload) {
    this.id = id;
    this.data = data;
    this.offset = offset;
    this.payload = payload;
  }

  public ChunkPacket() {}

}
