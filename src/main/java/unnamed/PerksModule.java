package unnamed;

/** The client's perks module. */
public class PerksModule {
}
