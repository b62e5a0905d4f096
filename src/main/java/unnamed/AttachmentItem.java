package unnamed;

/** An attachment for a gun: a scope, a grip, a muzzle. */
public class AttachmentItem extends ItemBase {
}
