package unnamed;

/** A line of a context menu and what choosing it does. */
public record ContextMenuItem(String label, Runnable action) {
}
