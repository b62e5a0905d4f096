/*
 * Serializable message that holds one raw byte array.
 */
package unnamed;

public class BytesPacket {

  public byte[] data;

  public BytesPacket(byte[] data) {
    this.data = data;
  }

  public BytesPacket() {
  }
}
