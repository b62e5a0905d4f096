// Stand-in for the game's damage source (host: Minecraft's DamageSource): the kind of harm, by name.
package unnamed;

public class DamageKind {
    public static final DamageKind generic = new DamageKind("generic");

    public final String name;

    public DamageKind(String name) {
        this.name = name;
    }
}
