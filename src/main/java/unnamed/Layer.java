package unnamed;

/** A texture layer drawn over a model. */
public interface Layer {
    String getTexturePath();

    boolean isAdditive();

    boolean isUnlit();

    float getAlpha();

    float getScrollU();

    float getScrollV();

    float getScaleU();

    float getScaleV();

    float getScale();

    float getOffsetX();

    float getOffsetY();

    float getOffsetZ();
}
