package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

/**
 * A block model.
 * 
 */
public abstract class AbstractBlockModel implements BlockModel {

    public static final Minecraft game = Minecraft.getInstance();
    /**
     * Every instance shares these two vectors. Translation and rotation are both zeroVector, and
     * scale and baseScale are both unitVector. The fields are final but the vectors are not, so a
     * write through any of them changes every model.
     */
    private static final Vector3f zeroVector = new Vector3f(0.0F, 0.0F, 0.0F);
    private static final Vector3f unitVector = new Vector3f(1.0F, 1.0F, 1.0F);
    public final ItemModel renderer;
    public final Vector3f translation;
    public final Vector3f scale;
    public final Vector3f baseScale = unitVector;
    public final Vector3f rotation;
    public final ModelType blockType;
    public boolean renderable;

    public AbstractBlockModel(ModelType blockType, ItemModel renderer) {
        this.translation = zeroVector;
        this.scale = unitVector;
        this.rotation = zeroVector;
        this.blockType = blockType;
        this.renderer = renderer;
    }

    /**
     * Prepares drawing of the given part.
     * @param pollBlockEntity the part to draw.
     */

    public abstract void setupDraw(BlockEntityPart pollBlockEntity);

    /**
     * Draws the model for the given part.
     * @param pollBlockEntity the part to draw, or {@code null} when drawn without one.
     */

    public abstract void drawModel(BlockEntityPart pollBlockEntity);

    /**
     * Draws the model for the given part.
     * @param pollBlockEntity the part to draw.
     */

    @Override
    public void drawBlock(BlockEntityPart pollBlockEntity) {
        // Subclasses must accept null in drawModel, because the item views below call it without a
        // part.
        this.drawModel(pollBlockEntity);
    }

    /**
     * Prepares drawing of the given part.
     * @param pollBlockEntity the part to draw.
     */

    @Override
    public void setupBlock(BlockEntityPart pollBlockEntity) {
        this.setupDraw(pollBlockEntity);
    }

    /**
     * Called to render the model with the buffer.
     * @param buffer buffer to render.
     */
    @Override
    public void renderWith(RenderBuffer buffer) {
        this.renderer.render(buffer);
    }

    @Override
    public void renderInHand() {
        // The in-hand, entity, item-frame and first-person views use the full scale factor and
        // turn by rotation.y. Inventory and ground use a quarter of it with no turn; a factor of
        // 2, for example, gives 0.5.
        float factor = this.renderer.getScaleFactor();
        GL11.glScalef(this.baseScale.x * factor, this.baseScale.y * factor, this.baseScale.z * factor);
        GL11.glRotatef(this.rotation.y, 0.0F, 1.0F, 0.0F);
        this.drawModel((BlockEntityPart) null);
    }

    @Override
    public void renderInInventory() {
        float factor = 0.25F * this.renderer.getScaleFactor();
        GL11.glScalef(this.baseScale.x * factor, this.baseScale.y * factor, this.baseScale.z * factor);
        this.drawModel((BlockEntityPart) null);
    }

    @Override
    public void renderOnGround() {
        float factor = 0.25F * this.renderer.getScaleFactor();
        GL11.glScalef(this.baseScale.x * factor, this.baseScale.y * factor, this.baseScale.z * factor);
        this.drawModel((BlockEntityPart) null);
    }

    @Override
    public void renderAsEntity() {
        float factor = this.renderer.getScaleFactor();
        GL11.glScalef(this.baseScale.x * factor, this.baseScale.y * factor, this.baseScale.z * factor);
        GL11.glRotatef(this.rotation.y, 0.0F, 1.0F, 0.0F);
        this.drawModel((BlockEntityPart) null);
    }

    @Override
    public void renderAsItemFrame() {
        float factor = this.renderer.getScaleFactor();
        GL11.glScalef(this.baseScale.x * factor, this.baseScale.y * factor, this.baseScale.z * factor);
        GL11.glRotatef(this.rotation.y, 0.0F, 1.0F, 0.0F);
        this.drawModel((BlockEntityPart) null);
    }

    @Override
    public void renderFirstPerson() {
        float factor = this.renderer.getScaleFactor();
        GL11.glScalef(this.baseScale.x * factor, this.baseScale.y * factor, this.baseScale.z * factor);
        GL11.glRotatef(this.rotation.y, 0.0F, 1.0F, 0.0F);
        this.drawModel((BlockEntityPart) null);
    }

    @Override
    public BoundingBox getBounds(Vector3f offset, Vector3f scale) {
        return this.renderer.getBounds(offset, scale);
    }

    @Override
    public BoundingBox computeBounds(BlockEntityPart entity) {
        BoundingBox box;
        // A bounds box cached on the part takes precedence. Otherwise the bounds are recomputed
        // from the part's model with its min and max on every call, and the result is not stored.
        if ((box = entity.getBounds()) == null) {
            return entity.getModel().getBounds(entity.getRotation(), entity.getScale());
        }

        return box;
    }
    
    /**
     * Gets whether the model has a collision box.
     */
    @Override
    public boolean hasCollision() {
        return this.renderer.hasCollisionBox();
    }

    /**
     * Gets the assigned name of the model.
     */
    @Override
    public String getName() {
        return this.renderer.getName();
    }

    @Override
    public ItemModel getRenderer() {
        return this.renderer;
    }

    /**
     * Gets the type of this block.
     */
    @Override
    public ModelType getType() {
        return this.blockType;
    }

    @Override
    public Vector3f getScale() {
        return this.scale;
    }

    @Override
    public Vector3f getTranslation() {
        return this.translation;
    }

    @Override
    public boolean isRenderable() {
        return this.renderable;
    }

}
