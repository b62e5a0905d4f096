package unnamed;

/** A melee weapon: held, the attack button swings it at what the player looks at; its animator's config is named after it. */
public class MeleeItem extends MetroItem implements RenderConfig {
    public MeleeItem(String name) {
        super(name);
    }
}
