package unnamed;

/** The marker of an NPC of this kind. */
public class Storage extends MarkerType {
}
