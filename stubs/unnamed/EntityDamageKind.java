// Stand-in for the game's damage source of an entity (host: Minecraft's EntityDamageSource): the kind, by name, and
// the entity that did the harm.
package unnamed;

public class EntityDamageKind extends DamageKind {
    public final EntityPlayer source;

    public EntityDamageKind(String name, EntityPlayer source) {
        super(name);
        this.source = source;
    }
}
