package unnamed;

/** A renderer whose item model is drawn mirrored: a screen flips it back when it shows the item. */
public interface MirroredItemRenderer extends DisplayContext {
}
