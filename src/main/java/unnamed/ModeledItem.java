package unnamed;

/** An item drawn with its own armour model. */
public interface ModeledItem {
    ArmorRenderer2 getModel();
}
