/*
 * Reply message carrying one integer id, shaped the same as IdPacket.
 */
package unnamed;

public class IdReplyPacket {

  public int id;

  public IdReplyPacket(int id) {
    this.id = id;
  }

  public IdReplyPacket() {
  }
}
