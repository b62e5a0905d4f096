package unnamed;

/** A gun. */
public class GunItem extends ItemBase {
}
