/*
 * Keeps a drawn layer's settings as public fields that a renderer may set directly; each Layer
 * getter returns its field unchanged. The texture object is kept apart from the path string that
 * getTexturePath reports, and its own getter and setter touch only that object.
 */
package unnamed;

/** A texture layer drawn over a model: where its texture is, how it blends, scrolls, is scaled and placed. */
public class EffectLayer implements Layer {
    public String locationString = "";
    /**
     * Not tied to locationString: setting one leaves the other as it was, so the two can disagree
     * until both are set.
     */
    public ResourceLocation texture;
    public boolean additive;
    public boolean unlit;
    public float alpha = 1.0F;
    public long animationTick;
    public float scrollU;
    public float scrollV;
    /**
     * The scales and alpha start at 1 and the offsets at 0, so a layer made without settings
     * reports an identity scale, full alpha and no shift.
     */
    public float scaleU = 1.0F;
    public float scaleV = 1.0F;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public float scale = 1.0F;

    @Override
    public String getTexturePath() {
        return locationString;
    }

    @Override
    public boolean isAdditive() {
        return additive;
    }

    @Override
    public boolean isUnlit() {
        return unlit;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public float getScrollU() {
        return scrollU;
    }

    @Override
    public float getScrollV() {
        return scrollV;
    }

    @Override
    public float getScaleU() {
        return scaleU;
    }

    @Override
    public float getScaleV() {
        return scaleV;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public float getOffsetX() {
        return offsetX;
    }

    @Override
    public float getOffsetY() {
        return offsetY;
    }

    @Override
    public float getOffsetZ() {
        return offsetZ;
    }

    public ResourceLocation getTexture() {
        return texture;
    }

    public void setTexture(ResourceLocation texture) {
        this.texture = texture;
    }
}
