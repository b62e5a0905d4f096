package unnamed;

import org.lwjgl.util.vector.Vector3f;

/** A model a block entity's parts and the model items are drawn with. */
public interface BlockModel {
    void setupBlock(BlockEntityPart part);

    void drawBlock(BlockEntityPart part);

    void renderWith(RenderBuffer buffer);

    void renderInHand();

    void renderInInventory();

    void renderOnGround();

    void renderAsEntity();

    void renderAsItemFrame();

    void renderFirstPerson();

    /** The model's box turned by the rotation in degrees and scaled. */
    BoundingBox getBounds(Vector3f rotation, Vector3f scale);

    BoundingBox computeBounds(BlockEntityPart part);

    boolean hasCollision();

    String getName();

    ItemModel getRenderer();

    ModelType getType();

    Vector3f getScale();

    Vector3f getTranslation();

    boolean isRenderable();

    /** Whether the model has parts drawn in a pass after the item; none has. */
    default boolean hasExtraParts() {
        return false;
    }

    default void renderEquippedExtra() {
    }

    default void renderEntityExtra() {
    }

    /** The entry of the model list the model was made from. */
    default ModelLoader3.Entry getModelItem() {
        return ModelLoader3.getEntry(this);
    }

    /** The name the model list shows for the model. */
    default String getDisplayName() {
        return getModelItem().getName();
    }
}
