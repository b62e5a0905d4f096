package unnamed;

/** A perk: its category and its dotted name. */
public interface Perk {
    String getCategory();

    String getQualifiedName();
}
