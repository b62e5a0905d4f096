package unnamed;

import org.lwjgl.util.vector.Vector3f;

/**
 * A model placed in a block entity: the model, how it was placed, and its translation in the block, rotation in
 * degrees and scale. Its box is the model's, turned and scaled as the part is, for a model with collision.
 */
public class BlockEntityPart implements RenderablePart {
    private final RenderableBlockEntity block;
    private final BlockModel model;
    private final BlockBase.RenderType renderType;
    private final Vector3f translation;
    private final Vector3f rotation;
    private final Vector3f scale;
    private final BoundingBox bounds;

    public BlockEntityPart(RenderableBlockEntity block, BlockModel model, BlockBase.RenderType renderType, Vector3f translation, Vector3f rotation, Vector3f scale) {
        this.block = block;
        this.model = model;
        this.renderType = renderType;
        this.translation = translation;
        this.rotation = rotation;
        this.scale = scale;
        this.bounds = model.hasCollision() ? model.getBounds(rotation, scale) : null;
    }

    public RenderStrategy getRenderStrategy() {
        return AdvancedBlockEntityRenderer.rendererFor(renderType);
    }

    public BlockModel getModel() {
        return model;
    }

    public BlockBase.RenderType getRenderType() {
        return renderType;
    }

    @Override
    public Vector3f getTranslation() {
        return translation;
    }

    public Vector3f getRotation() {
        return rotation;
    }

    public Vector3f getScale() {
        return scale;
    }

    @Override
    public BoundingBox getBounds() {
        return bounds;
    }

    @Override
    public RenderableBlockEntity getBlock() {
        return block;
    }
}
