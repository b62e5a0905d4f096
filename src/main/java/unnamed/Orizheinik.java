package unnamed;

/** The marker of an NPC of this kind. */
public class Orizheinik extends MarkerType {
}
