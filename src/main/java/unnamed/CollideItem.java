package unnamed;

/**
 * The collide block's item, registered beside the block.
 */
public class CollideItem extends ItemBase {
    public CollideItem() {
        setName("itemCollide");
    }
}
