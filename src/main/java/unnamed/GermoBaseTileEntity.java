/*
 * Tile entity with no state or updates; its only behaviour is to report the inherited
 * maxRenderBounds as its render box.
 */
package unnamed;

public class GermoBaseTileEntity extends AnimatedEntity {

    @Override
    public BoundingBox getRenderBoundingBox() {
        return maxRenderBounds;
    }


}
