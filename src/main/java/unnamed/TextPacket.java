/*
 * Message carrying one text string, with an empty constructor for deserialization.
 */
package unnamed;

public class TextPacket {

  public String text;

  public TextPacket(String text) {
    this.text = text;
  }

  public TextPacket() {}
}
