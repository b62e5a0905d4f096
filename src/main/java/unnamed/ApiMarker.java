package unnamed;

/** Marks a profile interface; it declares nothing of its own. */
public @interface ApiMarker {
}
