/*
 * Stateless tile entity drawn by TechneModelRenderer; its only behaviour is to report the
 * inherited maxRenderBounds as its render box.
 */
package unnamed;

public class TechneTileEntity extends AnimatedEntity {

    @Override
    public BoundingBox getRenderBoundingBox() {
        return maxRenderBounds;
    }


}
