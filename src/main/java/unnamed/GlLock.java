package unnamed;

/** Monitor held while a texture name is deleted and bound again, so no other upload takes the name in between. */
public class GlLock {
}
