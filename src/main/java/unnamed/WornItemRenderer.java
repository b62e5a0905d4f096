package unnamed;

/** A renderer of an item worn on the player: a screen shows such an item on its preview player. */
public interface WornItemRenderer extends DisplayContext {
}
