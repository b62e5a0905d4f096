/*
 * Message carrying one integer id, with an empty constructor for deserialization.
 */
package unnamed;

public class IdPacket {

  public int id;

  public IdPacket(int id) {
    this.id = id;
  }

  public IdPacket() {
  }
}
