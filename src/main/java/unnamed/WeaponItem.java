package unnamed;

/** A weapon item. */
public class WeaponItem extends ItemBase {
}
