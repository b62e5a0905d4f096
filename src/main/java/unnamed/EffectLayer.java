package unnamed;

/** A texture layer drawn over a model: where its texture is, how it blends, scrolls, is scaled and placed. */
public class EffectLayer {
    public String locationString = "";
    public ResourceLocation texture;
    public boolean additive;
    public boolean unlit;
    public float alpha = 1.0F;
    public long animationTick;
    public float scrollU;
    public float scrollV;
    public float scaleU = 1.0F;
    public float scaleV = 1.0F;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public float scale = 1.0F;
}
