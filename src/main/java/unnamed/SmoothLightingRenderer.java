/*
 * Computes lighting for one block face and hands it to a shared render context and the
 * tessellator. A caller first runs the computeAo method for the face being drawn. That method
 * samples neighbouring cells through the context's block access and stores the face's packed light
 * in packedLight. When the context enables ambient occlusion, it also writes per-corner brightness
 * into the context and per-corner shade factors into cornerShades. renderFace then combines a base
 * color, a per-face or custom shade and those corner factors, either into the context's twelve
 * corner color fields or into one opaque tessellator color. The shade, brightness and color
 * overrides are flags that stay in force across faces until cleared.
 */
package unnamed;

/**
 * An instance is bound to one context and keeps its override flags, packedLight and cornerShades
 * between calls. Nothing here resets them per block; only the clear methods and the next computeAo
 * call change them.
 */
public class SmoothLightingRenderer {
    /**
     * Public and not final, so a caller may swap the context. Every read in renderFace and the
     * computeAo methods goes through this field at call time, so a swap takes effect on the next
     * call.
     */
    public BlockRenderContext context;
    /**
     * Each override pairs a boolean with its value instead of using a sentinel, so any float,
     * including 0, is a valid shade override.
     */
    private boolean hasCustomShade = false;
    private float customShade;
    /**
     * Same flag-and-value pairing as the shade, so a brightness of 0 can be forced like any other
     * value.
     */
    private boolean hasCustomBrightness = false;
    private int customBrightness;
    /**
     * Read by renderFace only while this flag is set. clearCustomColor drops the flag but leaves
     * the stored value in place.
     */
    private boolean hasCustomColor = false;
    private int customColor = 0xFFFFFF;
    /**
     * An instance constant, not static, so it is reached through an instance. resetToDefaults
     * installs it as the brightness override. Its non-zero bytes sit in bits 16 to 23 and 0 to 7,
     * the same two fields blendColors averages.
     */
    public final int FULL_BRIGHTNESS = 0xF000F0;
    /**
     * Indexed by renderFace's face argument, so face must be 0 to 5 whenever no custom shade is
     * set. Index 0 gives the darkest factor, 0.5, and index 1 leaves colors unchanged. The array
     * is public and mutable, so an edit affects every later face.
     */
    public float[] faceShades = new float[] {0.5F, 1.0F, 0.8F, 0.8F, 0.6F, 0.6F};
    /**
     * Filled by the computeAo methods only when the context enables ambient occlusion. Entries 0
     * to 3 pair with the context's top-left, bottom-left, bottom-right and top-right corners, the
     * same order renderFace multiplies them in. With AO off, the values from the last AO
     * computation remain, and before any such call all four are 0.
     */
    public float[] cornerShades = new float[4];
    /**
     * Set by every computeAo method, with or without ambient occlusion, from the cell the face
     * looks into. renderFace sends it to the tessellator unless a brightness override is active,
     * so the computeAo call for a face must come before its renderFace call.
     */
    public int packedLight;

    /**
     * Only stores the context. All override flags start cleared, and cornerShades holds zeros
     * until a computeAo call fills it.
     */
    public SmoothLightingRenderer(BlockRenderContext context) {
        this.context = context;
    }

    /**
     * Overrides brightness with full brightness and shading with full shade.
     */
    public void resetToDefaults() {
        // Both setters raise their flags, so the per-face shade table and the computed packedLight
        // stay ignored until clearAllOverrides or the single clear methods run.
        setCustomBrightness(FULL_BRIGHTNESS);
        setCustomShade(1.0F);
    }

    /**
     * Clears the custom brightness and shade overrides. The custom color is kept.
     */
    public void clearAllOverrides() {
        // Only the flags drop here. The stored brightness and shade values stay in their fields,
        // unused until a setter raises the flag again and overwrites them.
        clearCustomBrightness();
        clearCustomShade();
    }

    /**
     * Sets custom render shading.
     */
    public SmoothLightingRenderer setCustomShade(float shade) {
        // Returns this so the call can be chained. The override wins over faceShades for every
        // face, but renderFace still replaces it with 1 while the global no-shading flag is on
        // without force-shading.
        this.hasCustomShade = true;
        this.customShade = shade;
        return this;
    }

    /**
     * Clears the custom shade override, so the per-face shade is used again.
     */
    public void clearCustomShade() {
        this.hasCustomShade = false;
    }

    /**
     * Sets custom render brightness.
     */
    public SmoothLightingRenderer setCustomBrightness(int brightness) {
        // renderFace passes this value to the tessellator unchanged, in place of packedLight. The
        // per-corner brightness that computeAo writes into the context is not touched by this
        // override.
        this.hasCustomBrightness = true;
        this.customBrightness = brightness;
        return this;
    }

    /**
     * Clears the custom brightness override, so the computed light is used again.
     */
    public void clearCustomBrightness() {
        this.hasCustomBrightness = false;
    }

    /**
     * Sets the custom render color.
     */
    public void setCustomColor(int color) {
        // Unlike the other two setters this returns nothing, so it cannot be chained. renderFace
        // uses the color only while the context has no override block texture.
        this.hasCustomColor = true;
        this.customColor = color;
    }

    /**
     * Clears the custom color override.
     */
    public void clearCustomColor() {
        this.hasCustomColor = false;
    }

    /**
     * Reads bits 16 to 23, 8 to 15 and 0 to 7 as red, green and blue, each divided by 255 into
     * 0..1; bits 24 to 31 are ignored. Example: 0xFF8000 gives 1.0, 128/255 ≈ 0.502 and 0.0. Each
     * call returns a new array, which matters because applyGrayscale edits its argument in place.
     */
    public static float[] unpackColor(int color) {
        return new float[]{(color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F};
    }

    /**
     * Picks a shade, a brightness and a base color, then writes the result either into the
     * context's per-corner color fields (AO on) or straight to the tessellator as one opaque color
     * (AO off). The corner fields are only meaningful after the matching computeAo call has filled
     * cornerShades and the context's corner brightness for the same face.
     */
    public void renderFace(int x, int y, int z, int face, int color, RenderEffect effect) {
        Tessellator br = Tessellator.instance;
        // A custom shade skips the faceShades lookup entirely. An out-of-range face therefore
        // throws ArrayIndexOutOfBoundsException only when no custom shade is set.
        float shade = this.hasCustomShade ? this.customShade : this.faceShades[face];
        float r;
        float g;
        float b;
        // The global switch is checked after the override, so it beats even a custom shade, and
        // forceShading cancels it. Example: custom shade 0.3 with noShading on and forceShading
        // off gives shade 1.0; with forceShading also on, 0.3 stays.
        if (RenderFlags.noShading && !RenderFlags.forceShading) {
            shade = 1.0F;
        }

        // Sent in both the AO and non-AO paths. With AO the context's per-corner brightness fields
        // carry the finer values, and this method leaves them as computeAo wrote them.
        br.setBrightness(this.hasCustomBrightness ? this.customBrightness : this.packedLight);
        // A fresh array is needed here because applyGrayscale rewrites its entries in place.
        float[] rgb = unpackColor(color);
        // An override block texture wins: the color argument is kept whenever one is set, even
        // while a custom color is active.
        if (this.hasCustomColor && !this.context.hasOverrideBlockTexture()) {
            rgb = unpackColor(this.customColor);
        }

        // Runs on the chosen base color before any shading, so anaglyph mixing sees unshaded
        // channel values. The face shade and corner factors are applied to the mixed result
        // afterwards.
        this.applyGrayscale(rgb);
        // This flag picks between per-corner colors in the context and a single tessellator color.
        // It must agree with the flag the computeAo call saw, or cornerShades will hold values
        // from another face.
        if (this.context.enableAo) {
            // With an override texture, both the face shade and the corner shades are skipped, so
            // all four corners get the plain, possibly anaglyph-mixed, color.
            if (this.context.hasOverrideBlockTexture()) {
                r = rgb[0];
                g = rgb[1];
                b = rgb[2];
                BlockRenderContext ctx = this.context;
                ctx.colorRedTopRight = r;
                ctx.colorRedBottomRight = r;
                ctx.colorRedBottomLeft = r;
                ctx.colorRedTopLeft = r;
                ctx = this.context;
                ctx.colorGreenTopRight = g;
                ctx.colorGreenBottomRight = g;
                ctx.colorGreenBottomLeft = g;
                ctx.colorGreenTopLeft = g;
                ctx = this.context;
                ctx.colorBlueTopRight = b;
                ctx.colorBlueBottomRight = b;
                ctx.colorBlueBottomLeft = b;
                ctx.colorBlueTopLeft = b;
            } else {
                // Face shade is applied first and each corner factor is multiplied in below.
                // Example: white with shade 0.5 and cornerShades[0] of 0.8 ends with top-left red
                // 1.0 × 0.5 × 0.8 = 0.4.
                r = rgb[0] * shade;
                g = rgb[1] * shade;
                b = rgb[2] * shade;
                BlockRenderContext ctx = this.context;
                ctx.colorRedTopRight = r;
                ctx.colorRedBottomRight = r;
                ctx.colorRedBottomLeft = r;
                ctx.colorRedTopLeft = r;
                ctx = this.context;
                ctx.colorGreenTopRight = g;
                ctx.colorGreenBottomRight = g;
                ctx.colorGreenBottomLeft = g;
                ctx.colorGreenTopLeft = g;
                ctx = this.context;
                ctx.colorBlueTopRight = b;
                ctx.colorBlueBottomRight = b;
                ctx.colorBlueBottomLeft = b;
                ctx.colorBlueTopLeft = b;
                // The index order 0 top-left, 1 bottom-left, 2 bottom-right, 3 top-right matches
                // the brightness fields each computeAo method writes. Changing an index here would
                // darken a corner with another corner's occlusion while its brightness stayed put.
                this.context.colorRedTopLeft *= this.cornerShades[0];
                this.context.colorGreenTopLeft *= this.cornerShades[0];
                this.context.colorBlueTopLeft *= this.cornerShades[0];
                this.context.colorRedBottomLeft *= this.cornerShades[1];
                this.context.colorGreenBottomLeft *= this.cornerShades[1];
                this.context.colorBlueBottomLeft *= this.cornerShades[1];
                this.context.colorRedBottomRight *= this.cornerShades[2];
                this.context.colorGreenBottomRight *= this.cornerShades[2];
                this.context.colorBlueBottomRight *= this.cornerShades[2];
                this.context.colorRedTopRight *= this.cornerShades[3];
                this.context.colorGreenTopRight *= this.cornerShades[3];
                this.context.colorBlueTopRight *= this.cornerShades[3];
            }
        } else {
            // Without AO there are no corner factors, so the whole face gets one color. The
            // context's corner color fields keep whatever an earlier AO face left in them.
            r = rgb[0] * shade;
            g = rgb[1] * shade;
            b = rgb[2] * shade;
            br.setColorOpaque(r, g, b);
        }
    }


    /**
     * Changes the array in place, and only when anaglyph rendering is on; otherwise the entries
     * are left as they are.
     */
    public void applyGrayscale(float[] rgb) {
        if (GameRenderer.anaglyphEnabled) {
            // Red is copied because rgb[0] is overwritten first, while the green and blue lines
            // still need the original red. Green and blue each read their own entry, which is
            // still unchanged at that point. Example: [1, 0, 0] becomes [0.3, 0.3, 0.3], and [0,
            // 1, 0] becomes [0.59, 0.7, 0].
            float red = rgb[0];
            rgb[0] = (red * 30.0F + rgb[1] * 59.0F + rgb[2] * 11.0F) / 100.0F;
            rgb[1] = (red * 30.0F + rgb[1] * 70.0F) / 100.0F;
            rgb[2] = (red * 30.0F + rgb[2] * 70.0F) / 100.0F;
        }
    }


    /**
     * Moves from {@code from} towards {@code to} by {@code 1 - fraction} of their distance.
     */
    public static float interpolateShade(float from, float to, double fraction) {
        // Equal to from + (to - from) × (1 - fraction): fraction 1 returns from, and fraction 0
        // returns to. Example: from 0.2, to 1.0 and fraction 0.75 give delta 0.8 × 0.25 = 0.2 and
        // a result of 0.4. Equal inputs return from. The result stays between the two only for
        // fraction in 0..1: above 1 the delta turns negative and moves away from to, and below 0
        // it overshoots to.
        float delta = (float) (Math.abs(from - to) * (1.0D - fraction));
        return from > to ? from - delta : from + delta;
    }

    /**
     * Averages the high and low bytes of two packed values; the middle byte is dropped.
     */
    public static int blendColors(int colorA, int colorB) {
        // Each byte pair is summed, halved as a float and truncated by the int cast, so odd sums
        // round down: 0x0F0000 with 0 gives 7 in bits 16 to 23. Example: 0xF000F0 with 0 gives 120
        // in both fields, that is 0x780078.
        return (int) (((colorA >> 16 & 255) + (colorB >> 16 & 255)) / 2.0F) << 16 |
            (int) (((colorA & 255) + (colorB & 255)) / 2.0F);
    }

    /**
     * Computes corner shades and brightness for the face on the low Y side.
     */
    public SmoothLightingRenderer computeAoMinY(ItemStack2 item, int x, int y, int z) {
        // The block looked up from item receives every getMixedBrightness call below, while the AO
        // light values come from the blocks actually found at each sampled position.
        Block block = BlockLookup.getBlock(item);
        // A face raised above the cell's bottom (renderMinY > 0) lies inside the block's own cell,
        // so light is sampled at y. A face flush with the bottom samples the cell below. Example:
        // renderMinY 0 uses y - 1, while renderMinY 0.25 uses y.
        int adjY = this.context.renderMinY > 0.0D ? y : y - 1;
        // Computed even with AO off, because renderFace uses packedLight as the face brightness in
        // both modes.
        this.packedLight = block.getMixedBrightness(this.context.blockAccess, x, adjY, z);

        if (this.context.enableAo) {
            // Fraction for interpolateShade. With renderMinY 0 it is 1, and every neighbour value
            // is taken wholly from row y - 1. With renderMinY 0.5 it is 0.5, and values fall
            // halfway between rows y - 1 and y.
            float weight = (float) (1.0D - this.context.renderMinY);
            // The centre value comes from the adjusted cell, the same one packedLight used, and is
            // not interpolated like the eight neighbours.
            float centerAo = this.context.blockAccess.getBlock(x, adjY, z).getAoLightValue();
            // The eight neighbour brightnesses are sampled only in the adjusted row, unlike the AO
            // light values below, which blend two rows. Several of these context fields are also
            // written by computeAoMinX and computeAoMinZ, so they hold whichever face was computed
            // last.
            this.context.aoBrightnessXYNN = block.getMixedBrightness(this.context.blockAccess, x - 1, adjY, z);
            this.context.aoBrightnessYZNN = block.getMixedBrightness(this.context.blockAccess, x, adjY, z - 1);
            this.context.aoBrightnessYZNP = block.getMixedBrightness(this.context.blockAccess, x, adjY, z + 1);
            this.context.aoBrightnessXYPN = block.getMixedBrightness(this.context.blockAccess, x + 1, adjY, z);
            this.context.aoBrightnessXYZNNN = block.getMixedBrightness(this.context.blockAccess, x - 1, adjY, z - 1);
            this.context.aoBrightnessXYZNNP = block.getMixedBrightness(this.context.blockAccess, x - 1, adjY, z + 1);
            this.context.aoBrightnessXYZPNN = block.getMixedBrightness(this.context.blockAccess, x + 1, adjY, z - 1);
            this.context.aoBrightnessXYZPNP = block.getMixedBrightness(this.context.blockAccess, x + 1, adjY, z + 1);
            // Each value blends the neighbour one row below (first argument) with the neighbour
            // level with the block (second argument). Both come from the fixed rows y - 1 and y
            // rather than adjY, so the blend follows the face height even when the centre stays at
            // y.
            this.context.aoLightValueXYNN = interpolateShade(this.context.blockAccess.getBlock(x - 1, y - 1, z).getAoLightValue(), this.context.blockAccess.getBlock(x - 1, y, z).getAoLightValue(), weight);
            this.context.aoLightValueYZNN = interpolateShade(this.context.blockAccess.getBlock(x, y - 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y, z - 1).getAoLightValue(), weight);
            this.context.aoLightValueYZNP = interpolateShade(this.context.blockAccess.getBlock(x, y - 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y, z + 1).getAoLightValue(), weight);
            this.context.aoLightValueXYPN = interpolateShade(this.context.blockAccess.getBlock(x + 1, y - 1, z).getAoLightValue(), this.context.blockAccess.getBlock(x + 1, y, z).getAoLightValue(), weight);
            this.context.aoLightValueXYZNNN = interpolateShade(this.context.blockAccess.getBlock(x - 1, y - 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x - 1, y, z - 1).getAoLightValue(), weight);
            this.context.aoLightValueXYZNNP = interpolateShade(this.context.blockAccess.getBlock(x - 1, y - 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x - 1, y, z + 1).getAoLightValue(), weight);
            this.context.aoLightValueXYZPNN = interpolateShade(this.context.blockAccess.getBlock(x + 1, y - 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x + 1, y, z - 1).getAoLightValue(), weight);
            this.context.aoLightValueXYZPNP = interpolateShade(this.context.blockAccess.getBlock(x + 1, y - 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x + 1, y, z + 1).getAoLightValue(), weight);

            // Each corner averages four values: the centre, the two edge neighbours and the
            // diagonal between them. Corner 0 uses the +x, +z side, 1 the +x, -z side, 2 the -x,
            // -z side and 3 the -x, +z side. Example: three values of 1.0 and a diagonal of 0.2
            // give (3.0 + 0.2) / 4 = 0.8.
            this.cornerShades[0] = (this.context.aoLightValueYZNP + centerAo + this.context.aoLightValueXYZPNP + this.context.aoLightValueXYPN) / 4.0F;
            // The shade0 to shade3 copies are kept because the partial-bounds branch overwrites
            // the cornerShades entries one by one, while each later entry still needs all four
            // original values.
            float shade0 = this.cornerShades[0];
            this.cornerShades[1] = (centerAo + this.context.aoLightValueYZNN + this.context.aoLightValueXYPN + this.context.aoLightValueXYZPNN) / 4.0F;
            float shade1 = this.cornerShades[1];
            this.cornerShades[2] = (this.context.aoLightValueXYNN + this.context.aoLightValueXYZNNN + centerAo + this.context.aoLightValueYZNN) / 4.0F;
            float shade2 = this.cornerShades[2];
            this.cornerShades[3] = (this.context.aoLightValueXYZNNP + this.context.aoLightValueXYNN + this.context.aoLightValueYZNP + centerAo) / 4.0F;
            float shade3 = this.cornerShades[3];

            // Each corner brightness passes getAoBrightness the same three neighbours as the
            // matching shade average, plus packedLight as the centre. The brightness0 to
            // brightness3 copies are kept for the same overwrite reason as the shade copies.
            this.context.brightnessTopLeft = this.context.getAoBrightness(this.context.aoBrightnessYZNP, this.context.aoBrightnessXYZPNP, this.context.aoBrightnessXYPN, this.packedLight);
            int brightness0 = this.context.brightnessTopLeft;
            this.context.brightnessBottomLeft = this.context.getAoBrightness(this.context.aoBrightnessYZNN, this.context.aoBrightnessXYPN, this.context.aoBrightnessXYZPNN, this.packedLight);
            int brightness1 = this.context.brightnessBottomLeft;
            this.context.brightnessBottomRight = this.context.getAoBrightness(this.context.aoBrightnessXYNN, this.context.aoBrightnessXYZNNN, this.context.aoBrightnessYZNN, this.packedLight);
            int brightness2 = this.context.brightnessBottomRight;
            this.context.brightnessTopRight = this.context.getAoBrightness(this.context.aoBrightnessXYZNNP, this.context.aoBrightnessXYNN, this.context.aoBrightnessYZNP, this.packedLight);
            int brightness3 = this.context.brightnessTopRight;
            // For bounds smaller than the cell, each corner is re-weighted bilinearly from the
            // four full-cell corners by where it sits on the face. The four weights of each corner
            // always sum to 1. With full bounds (min 0, max 1), every corner gets weight 1 on its
            // own value and nothing changes.
            if (this.context.partialRenderBounds) {
                // Corner 0 sits at renderMaxX, renderMaxZ. Example: renderMaxZ 1 and renderMaxX
                // 0.5 give weights of 0.5 on shade3, 0.5 on shade0 and 0 on the rest, so the
                // corner lands midway along the +z edge.
                this.cornerShades[0] = (float) (shade3 * this.context.renderMaxZ * (1.0D - this.context.renderMaxX) +
                    shade0 * this.context.renderMaxZ * this.context.renderMaxX +
                    shade1 * (1.0D - this.context.renderMaxZ) * this.context.renderMaxX +
                    shade2 * (1.0D - this.context.renderMaxZ) * (1.0D - this.context.renderMaxX));
                // Corner 1 sits at renderMaxX, renderMinZ, so renderMinZ supplies the z weight.
                // With renderMinZ 0 and renderMaxX 1, only shade1 contributes.
                this.cornerShades[1] = (float) (shade3 * this.context.renderMinZ * (1.0D - this.context.renderMaxX) +
                    shade0 * this.context.renderMinZ * this.context.renderMaxX +
                    shade1 * (1.0D - this.context.renderMinZ) * this.context.renderMaxX +
                    shade2 * (1.0D - this.context.renderMinZ) * (1.0D - this.context.renderMaxX));
                // Corner 2 sits at renderMinX, renderMinZ, and with both at 0 it reduces to
                // shade2.
                this.cornerShades[2] = (float) (shade3 * this.context.renderMinZ * (1.0D - this.context.renderMinX) +
                    shade0 * this.context.renderMinZ * this.context.renderMinX +
                    shade1 * (1.0D - this.context.renderMinZ) * this.context.renderMinX +
                    shade2 * (1.0D - this.context.renderMinZ) * (1.0D - this.context.renderMinX));
                // Corner 3 sits at renderMinX, renderMaxZ, and with full bounds it reduces to
                // shade3.
                this.cornerShades[3] = (float) (shade3 * this.context.renderMaxZ * (1.0D - this.context.renderMinX) +
                    shade0 * this.context.renderMaxZ * this.context.renderMinX +
                    shade1 * (1.0D - this.context.renderMaxZ) * this.context.renderMinX +
                    shade2 * (1.0D - this.context.renderMaxZ) * (1.0D - this.context.renderMinX));
                // Brightness uses the same four weights as the matching shade corner, passed in
                // the same order as brightness3, brightness0, brightness1, brightness2. Changing
                // one list without the other would light and shade a corner from different
                // positions.
                this.context.brightnessTopLeft = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMaxZ * (1.0D - this.context.renderMaxX), this.context.renderMaxZ * this.context.renderMaxX, (1.0D - this.context.renderMaxZ) * this.context.renderMaxX, (1.0D - this.context.renderMaxZ) * (1.0D - this.context.renderMaxX));
                this.context.brightnessBottomLeft = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMinZ * (1.0D - this.context.renderMaxX), this.context.renderMinZ * this.context.renderMaxX, (1.0D - this.context.renderMinZ) * this.context.renderMaxX, (1.0D - this.context.renderMinZ) * (1.0D - this.context.renderMaxX));
                this.context.brightnessBottomRight = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMinZ * (1.0D - this.context.renderMinX), this.context.renderMinZ * this.context.renderMinX, (1.0D - this.context.renderMinZ) * this.context.renderMinX, (1.0D - this.context.renderMinZ) * (1.0D - this.context.renderMinX));
                this.context.brightnessTopRight = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMaxZ * (1.0D - this.context.renderMinX), this.context.renderMaxZ * this.context.renderMinX, (1.0D - this.context.renderMaxZ) * this.context.renderMinX, (1.0D - this.context.renderMaxZ) * (1.0D - this.context.renderMinX));
            }
        }

        // Returning this lets a caller chain renderFace straight after the lighting for the same
        // face.
        return this;
    }

    /**
     * Computes corner shades and brightness for the face on the high Y side.
     */
    public SmoothLightingRenderer computeAoMaxY(ItemStack2 item, int x, int y, int z) {
        // The block from item receives every getMixedBrightness call, as in computeAoMinY.
        Block block = BlockLookup.getBlock(item);
        // Mirror of the bottom case. A face flush with the top looks one cell up, while a lowered
        // top (renderMaxY < 1) stays in the block's own cell. Example: renderMaxY 0.5 samples y.
        int adjY = this.context.renderMaxY < 1.0D ? y : y + 1;
        // Set with AO on or off, since renderFace needs it in both modes.
        this.packedLight = block.getMixedBrightness(this.context.blockAccess, x, adjY, z);
        if (this.context.enableAo) {
            // The centre comes from the same adjusted cell as packedLight and is not interpolated.
            float centerAo = this.context.blockAccess.getBlock(x, adjY, z).getAoLightValue();
            // The eight neighbour brightnesses are sampled only in row adjY. Some of these fields
            // are also written by computeAoMinZ, computeAoMaxZ and computeAoMaxX, so they hold the
            // last face computed.
            this.context.aoBrightnessXYNP = block.getMixedBrightness(this.context.blockAccess, x - 1, adjY, z);
            this.context.aoBrightnessXYPP = block.getMixedBrightness(this.context.blockAccess, x + 1, adjY, z);
            this.context.aoBrightnessYZPN = block.getMixedBrightness(this.context.blockAccess, x, adjY, z - 1);
            this.context.aoBrightnessYZPP = block.getMixedBrightness(this.context.blockAccess, x, adjY, z + 1);
            this.context.aoBrightnessXYZNPN = block.getMixedBrightness(this.context.blockAccess, x - 1, adjY, z - 1);
            this.context.aoBrightnessXYZPPN = block.getMixedBrightness(this.context.blockAccess, x + 1, adjY, z - 1);
            this.context.aoBrightnessXYZNPP = block.getMixedBrightness(this.context.blockAccess, x - 1, adjY, z + 1);
            this.context.aoBrightnessXYZPPP = block.getMixedBrightness(this.context.blockAccess, x + 1, adjY, z + 1);
            // renderMaxY is passed straight as the fraction because the outer row y + 1 is the
            // first argument. At 1 the value is the neighbour above, and at 0.5 it is halfway
            // between rows y + 1 and y. The min-side methods reach the same effect with 1 minus
            // their bound.
            this.context.aoLightValueXYNP = interpolateShade(this.context.blockAccess.getBlock(x - 1, y + 1, z).getAoLightValue(), this.context.blockAccess.getBlock(x - 1, y, z).getAoLightValue(), this.context.renderMaxY);
            this.context.aoLightValueXYPP = interpolateShade(this.context.blockAccess.getBlock(x + 1, y + 1, z).getAoLightValue(), this.context.blockAccess.getBlock(x + 1, y, z).getAoLightValue(), this.context.renderMaxY);
            this.context.aoLightValueYZPN = interpolateShade(this.context.blockAccess.getBlock(x, y + 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y, z - 1).getAoLightValue(), this.context.renderMaxY);
            this.context.aoLightValueYZPP = interpolateShade(this.context.blockAccess.getBlock(x, y + 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y, z + 1).getAoLightValue(), this.context.renderMaxY);
            this.context.aoLightValueXYZNPN = interpolateShade(this.context.blockAccess.getBlock(x - 1, y + 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x - 1, y, z - 1).getAoLightValue(), this.context.renderMaxY);
            this.context.aoLightValueXYZPPN = interpolateShade(this.context.blockAccess.getBlock(x + 1, y + 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x + 1, y, z - 1).getAoLightValue(), this.context.renderMaxY);
            this.context.aoLightValueXYZNPP = interpolateShade(this.context.blockAccess.getBlock(x - 1, y + 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x - 1, y, z + 1).getAoLightValue(), this.context.renderMaxY);
            this.context.aoLightValueXYZPPP = interpolateShade(this.context.blockAccess.getBlock(x + 1, y + 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x + 1, y, z + 1).getAoLightValue(), this.context.renderMaxY);

            // Same corner layout as computeAoMinY: 0 at +x, +z, 1 at +x, -z, 2 at -x, -z and 3 at
            // -x, +z. Each corner is the average of the centre, two edges and one diagonal.
            this.cornerShades[0] = (this.context.aoLightValueYZPP + centerAo + this.context.aoLightValueXYZPPP + this.context.aoLightValueXYPP) / 4.0F;
            // Copies kept so the partial-bounds formulas below still read the full-cell values
            // after the array entries are overwritten.
            float shade0 = this.cornerShades[0];
            this.cornerShades[1] = (centerAo + this.context.aoLightValueYZPN + this.context.aoLightValueXYPP + this.context.aoLightValueXYZPPN) / 4.0F;
            float shade1 = this.cornerShades[1];
            this.cornerShades[2] = (this.context.aoLightValueXYNP + this.context.aoLightValueXYZNPN + centerAo + this.context.aoLightValueYZPN) / 4.0F;
            float shade2 = this.cornerShades[2];
            this.cornerShades[3] = (this.context.aoLightValueXYZNPP + this.context.aoLightValueXYNP + this.context.aoLightValueYZPP + centerAo) / 4.0F;
            float shade3 = this.cornerShades[3];

            // The neighbour triples match the shade averages corner for corner, with packedLight
            // as the centre.
            this.context.brightnessTopLeft = this.context.getAoBrightness(this.context.aoBrightnessYZPP, this.context.aoBrightnessXYZPPP, this.context.aoBrightnessXYPP, this.packedLight);
            int brightness0 = this.context.brightnessTopLeft;
            this.context.brightnessBottomLeft = this.context.getAoBrightness(this.context.aoBrightnessYZPN, this.context.aoBrightnessXYPP, this.context.aoBrightnessXYZPPN, this.packedLight);
            int brightness1 = this.context.brightnessBottomLeft;
            this.context.brightnessBottomRight = this.context.getAoBrightness(this.context.aoBrightnessXYNP, this.context.aoBrightnessXYZNPN, this.context.aoBrightnessYZPN, this.packedLight);
            int brightness2 = this.context.brightnessBottomRight;
            this.context.brightnessTopRight = this.context.getAoBrightness(this.context.aoBrightnessXYZNPP, this.context.aoBrightnessXYNP, this.context.aoBrightnessYZPP, this.packedLight);
            int brightness3 = this.context.brightnessTopRight;
            // The weights are identical to computeAoMinY's because both faces lie in the x-z plane
            // with the same corner layout. With full bounds each corner keeps its own value.
            if (this.context.partialRenderBounds) {
                this.cornerShades[0] = (float) (shade3 * this.context.renderMaxZ * (1.0D - this.context.renderMaxX) +
                    shade0 * this.context.renderMaxZ * this.context.renderMaxX +
                    shade1 * (1.0D - this.context.renderMaxZ) * this.context.renderMaxX +
                    shade2 * (1.0D - this.context.renderMaxZ) * (1.0D - this.context.renderMaxX));
                this.cornerShades[1] = (float) (shade3 * this.context.renderMinZ * (1.0D - this.context.renderMaxX) +
                    shade0 * this.context.renderMinZ * this.context.renderMaxX +
                    shade1 * (1.0D - this.context.renderMinZ) * this.context.renderMaxX +
                    shade2 * (1.0D - this.context.renderMinZ) * (1.0D - this.context.renderMaxX));
                this.cornerShades[2] = (float) (shade3 * this.context.renderMinZ * (1.0D - this.context.renderMinX) +
                    shade0 * this.context.renderMinZ * this.context.renderMinX +
                    shade1 * (1.0D - this.context.renderMinZ) * this.context.renderMinX +
                    shade2 * (1.0D - this.context.renderMinZ) * (1.0D - this.context.renderMinX));
                this.cornerShades[3] = (float) (shade3 * this.context.renderMaxZ * (1.0D - this.context.renderMinX) +
                    shade0 * this.context.renderMaxZ * this.context.renderMinX +
                    shade1 * (1.0D - this.context.renderMaxZ) * this.context.renderMinX +
                    shade2 * (1.0D - this.context.renderMaxZ) * (1.0D - this.context.renderMinX));
                // Brightness weights mirror the shade terms in the order brightness3, brightness0,
                // brightness1, brightness2, so corner brightness and shade come from the same
                // position.
                this.context.brightnessTopLeft = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMaxZ * (1.0D - this.context.renderMaxX), this.context.renderMaxZ * this.context.renderMaxX, (1.0D - this.context.renderMaxZ) * this.context.renderMaxX, (1.0D - this.context.renderMaxZ) * (1.0D - this.context.renderMaxX));
                this.context.brightnessBottomLeft = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMinZ * (1.0D - this.context.renderMaxX), this.context.renderMinZ * this.context.renderMaxX, (1.0D - this.context.renderMinZ) * this.context.renderMaxX, (1.0D - this.context.renderMinZ) * (1.0D - this.context.renderMaxX));
                this.context.brightnessBottomRight = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMinZ * (1.0D - this.context.renderMinX), this.context.renderMinZ * this.context.renderMinX, (1.0D - this.context.renderMinZ) * this.context.renderMinX, (1.0D - this.context.renderMinZ) * (1.0D - this.context.renderMinX));
                this.context.brightnessTopRight = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMaxZ * (1.0D - this.context.renderMinX), this.context.renderMaxZ * this.context.renderMinX, (1.0D - this.context.renderMaxZ) * this.context.renderMinX, (1.0D - this.context.renderMaxZ) * (1.0D - this.context.renderMinX));
            }
        }

        return this;
    }

    /**
     * Computes corner shades and brightness for the face on the low Z side.
     */
    public SmoothLightingRenderer computeAoMinZ(ItemStack2 item, int x, int y, int z) {
        // As in the other methods, the item's block performs every getMixedBrightness lookup.
        Block block = BlockLookup.getBlock(item);
        // A face flush with the low-z side samples z - 1, and any inset (renderMinZ > 0) keeps z.
        // Example: renderMinZ 0.125 samples z.
        int adjZ = this.context.renderMinZ > 0.0D ? z : z - 1;
        // Stored for renderFace whether or not AO is enabled.
        this.packedLight = block.getMixedBrightness(this.context.blockAccess, x, y, adjZ);
        if (this.context.enableAo) {
            // The weight is 1 - renderMinZ. At renderMinZ 0 the neighbour values come wholly from
            // column z - 1, and at 0.5 they are halfway to column z.
            float weight = (float) (1.0D - this.context.renderMinZ);
            float centerAo = this.context.blockAccess.getBlock(x, y, adjZ).getAoLightValue();
            // Brightness is sampled only in the adjZ plane. Some of these fields overlap with
            // those written by computeAoMinY and computeAoMinX.
            this.context.aoBrightnessXZNN = block.getMixedBrightness(this.context.blockAccess, x - 1, y, adjZ);
            this.context.aoBrightnessYZNN = block.getMixedBrightness(this.context.blockAccess, x, y - 1, adjZ);
            this.context.aoBrightnessYZPN = block.getMixedBrightness(this.context.blockAccess, x, y + 1, adjZ);
            this.context.aoBrightnessXZPN = block.getMixedBrightness(this.context.blockAccess, x + 1, y, adjZ);
            this.context.aoBrightnessXYZNNN = block.getMixedBrightness(this.context.blockAccess, x - 1, y - 1, adjZ);
            this.context.aoBrightnessXYZNPN = block.getMixedBrightness(this.context.blockAccess, x - 1, y + 1, adjZ);
            this.context.aoBrightnessXYZPNN = block.getMixedBrightness(this.context.blockAccess, x + 1, y - 1, adjZ);
            this.context.aoBrightnessXYZPPN = block.getMixedBrightness(this.context.blockAccess, x + 1, y + 1, adjZ);
            // Each value blends the neighbour in column z - 1 (first argument) with the one in
            // column z, using the fixed columns rather than adjZ.
            this.context.aoLightValueXZNN = interpolateShade(this.context.blockAccess.getBlock(x - 1, y, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x - 1, y, z).getAoLightValue(), weight);
            this.context.aoLightValueYZNN = interpolateShade(this.context.blockAccess.getBlock(x, y - 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y - 1, z).getAoLightValue(), weight);
            this.context.aoLightValueYZPN = interpolateShade(this.context.blockAccess.getBlock(x, y + 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y + 1, z).getAoLightValue(), weight);
            this.context.aoLightValueXZPN = interpolateShade(this.context.blockAccess.getBlock(x + 1, y, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x + 1, y, z).getAoLightValue(), weight);
            this.context.aoLightValueXYZNNN = interpolateShade(this.context.blockAccess.getBlock(x - 1, y - 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x - 1, y - 1, z).getAoLightValue(), weight);
            this.context.aoLightValueXYZNPN = interpolateShade(this.context.blockAccess.getBlock(x - 1, y + 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x - 1, y + 1, z).getAoLightValue(), weight);
            this.context.aoLightValueXYZPNN = interpolateShade(this.context.blockAccess.getBlock(x + 1, y - 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x + 1, y - 1, z).getAoLightValue(), weight);
            this.context.aoLightValueXYZPPN = interpolateShade(this.context.blockAccess.getBlock(x + 1, y + 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x + 1, y + 1, z).getAoLightValue(), weight);

            // Corner 0 is at +x, +y, 1 at +x, -y, 2 at -x, -y and 3 at -x, +y. Example: centre
            // 1.0, two edges at 0.6 and a diagonal of 0.2 give (1.0 + 0.6 + 0.6 + 0.2) / 4 = 0.6.
            this.cornerShades[0] = (centerAo + this.context.aoLightValueYZPN + this.context.aoLightValueXZPN + this.context.aoLightValueXYZPPN) / 4.0F;
            // Copies kept so the partial-bounds branch can still read all four full-cell shades
            // while it rewrites the array.
            float shade0 = this.cornerShades[0];
            this.cornerShades[1] = (this.context.aoLightValueYZNN + centerAo + this.context.aoLightValueXYZPNN + this.context.aoLightValueXZPN) / 4.0F;
            float shade1 = this.cornerShades[1];
            this.cornerShades[2] = (this.context.aoLightValueXYZNNN + this.context.aoLightValueXZNN + this.context.aoLightValueYZNN + centerAo) / 4.0F;
            float shade2 = this.cornerShades[2];
            this.cornerShades[3] = (this.context.aoLightValueXZNN + this.context.aoLightValueXYZNPN + centerAo + this.context.aoLightValueYZPN) / 4.0F;
            float shade3 = this.cornerShades[3];

            // Each call receives the same three neighbours as the matching shade corner, with
            // packedLight as the centre.
            this.context.brightnessTopLeft = this.context.getAoBrightness(this.context.aoBrightnessYZPN, this.context.aoBrightnessXZPN, this.context.aoBrightnessXYZPPN, this.packedLight);
            int brightness0 = this.context.brightnessTopLeft;
            this.context.brightnessBottomLeft = this.context.getAoBrightness(this.context.aoBrightnessYZNN, this.context.aoBrightnessXYZPNN, this.context.aoBrightnessXZPN, this.packedLight);
            int brightness1 = this.context.brightnessBottomLeft;
            this.context.brightnessBottomRight = this.context.getAoBrightness(this.context.aoBrightnessXYZNNN, this.context.aoBrightnessXZNN, this.context.aoBrightnessYZNN, this.packedLight);
            int brightness2 = this.context.brightnessBottomRight;
            this.context.brightnessTopRight = this.context.getAoBrightness(this.context.aoBrightnessXZNN, this.context.aoBrightnessXYZNPN, this.context.aoBrightnessYZPN, this.packedLight);
            int brightness3 = this.context.brightnessTopRight;
            // The bilinear weights use y in place of z. Corner 0 sits at renderMaxX, renderMaxY,
            // corner 1 at renderMaxX, renderMinY, corner 2 at renderMinX, renderMinY and corner 3
            // at renderMinX, renderMaxY. With full bounds each corner keeps its own value.
            if (this.context.partialRenderBounds) {
                this.cornerShades[0] = (float) (shade3 * this.context.renderMaxY * (1.0D - this.context.renderMaxX) +
                    shade0 * this.context.renderMaxY * this.context.renderMaxX +
                    shade1 * (1.0D - this.context.renderMaxY) * this.context.renderMaxX +
                    shade2 * (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMaxX));
                this.cornerShades[1] = (float) (shade3 * this.context.renderMinY * (1.0D - this.context.renderMaxX) +
                    shade0 * this.context.renderMinY * this.context.renderMaxX +
                    shade1 * (1.0D - this.context.renderMinY) * this.context.renderMaxX +
                    shade2 * (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMaxX));
                this.cornerShades[2] = (float) (shade3 * this.context.renderMinY * (1.0D - this.context.renderMinX) +
                    shade0 * this.context.renderMinY * this.context.renderMinX +
                    shade1 * (1.0D - this.context.renderMinY) * this.context.renderMinX +
                    shade2 * (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMinX));
                this.cornerShades[3] = (float) (shade3 * this.context.renderMaxY * (1.0D - this.context.renderMinX) +
                    shade0 * this.context.renderMaxY * this.context.renderMinX +
                    shade1 * (1.0D - this.context.renderMaxY) * this.context.renderMinX +
                    shade2 * (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMinX));
                // Brightness weights follow the shade terms in the order brightness3, brightness0,
                // brightness1, brightness2.
                this.context.brightnessTopLeft = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMaxY * (1.0D - this.context.renderMaxX), this.context.renderMaxY * this.context.renderMaxX, (1.0D - this.context.renderMaxY) * this.context.renderMaxX, (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMaxX));
                this.context.brightnessBottomLeft = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMinY * (1.0D - this.context.renderMaxX), this.context.renderMinY * this.context.renderMaxX, (1.0D - this.context.renderMinY) * this.context.renderMaxX, (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMaxX));
                this.context.brightnessBottomRight = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMinY * (1.0D - this.context.renderMinX), this.context.renderMinY * this.context.renderMinX, (1.0D - this.context.renderMinY) * this.context.renderMinX, (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMinX));
                this.context.brightnessTopRight = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMaxY * (1.0D - this.context.renderMinX), this.context.renderMaxY * this.context.renderMinX, (1.0D - this.context.renderMaxY) * this.context.renderMinX, (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMinX));
            }
        }

        return this;
    }

    /**
     * Computes corner shades and brightness for the face on the high Z side.
     */
    public SmoothLightingRenderer computeAoMaxZ(ItemStack2 item, int x, int y, int z) {
        // The item's block performs all brightness lookups here too.
        Block block = BlockLookup.getBlock(item);
        // A face flush with the high-z side looks one cell further along z, and a face short of it
        // (renderMaxZ < 1) stays in the block's own cell.
        int adjZ = this.context.renderMaxZ < 1.0D ? z : z + 1;
        this.packedLight = block.getMixedBrightness(this.context.blockAccess, x, y, adjZ);
        if (this.context.enableAo) {
            // The centre is read from the adjusted cell and is not interpolated.
            float centerAo = this.context.blockAccess.getBlock(x, y, adjZ).getAoLightValue();
            // Sampled only in the adjZ plane. Fields such as aoBrightnessYZPP and
            // aoBrightnessXYZPPP are also written by computeAoMaxY and computeAoMaxX.
            this.context.aoBrightnessXZNP = block.getMixedBrightness(this.context.blockAccess, x - 1, y, adjZ);
            this.context.aoBrightnessXZPP = block.getMixedBrightness(this.context.blockAccess, x + 1, y, adjZ);
            this.context.aoBrightnessYZNP = block.getMixedBrightness(this.context.blockAccess, x, y - 1, adjZ);
            this.context.aoBrightnessYZPP = block.getMixedBrightness(this.context.blockAccess, x, y + 1, adjZ);
            this.context.aoBrightnessXYZNNP = block.getMixedBrightness(this.context.blockAccess, x - 1, y - 1, adjZ);
            this.context.aoBrightnessXYZNPP = block.getMixedBrightness(this.context.blockAccess, x - 1, y + 1, adjZ);
            this.context.aoBrightnessXYZPNP = block.getMixedBrightness(this.context.blockAccess, x + 1, y - 1, adjZ);
            this.context.aoBrightnessXYZPPP = block.getMixedBrightness(this.context.blockAccess, x + 1, y + 1, adjZ);
            // renderMaxZ is the fraction directly because column z + 1 is the first argument. At 1
            // the value is the outer neighbour, and at 0.5 it is halfway to column z.
            this.context.aoLightValueXZNP = interpolateShade(this.context.blockAccess.getBlock(x - 1, y, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x - 1, y, z).getAoLightValue(), this.context.renderMaxZ);
            this.context.aoLightValueXZPP = interpolateShade(this.context.blockAccess.getBlock(x + 1, y, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x + 1, y, z).getAoLightValue(), this.context.renderMaxZ);
            this.context.aoLightValueYZNP = interpolateShade(this.context.blockAccess.getBlock(x, y - 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y - 1, z).getAoLightValue(), this.context.renderMaxZ);
            this.context.aoLightValueYZPP = interpolateShade(this.context.blockAccess.getBlock(x, y + 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y + 1, z).getAoLightValue(), this.context.renderMaxZ);
            this.context.aoLightValueXYZNNP = interpolateShade(this.context.blockAccess.getBlock(x - 1, y - 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x - 1, y - 1, z).getAoLightValue(), this.context.renderMaxZ);
            this.context.aoLightValueXYZNPP = interpolateShade(this.context.blockAccess.getBlock(x - 1, y + 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x - 1, y + 1, z).getAoLightValue(), this.context.renderMaxZ);
            this.context.aoLightValueXYZPNP = interpolateShade(this.context.blockAccess.getBlock(x + 1, y - 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x + 1, y - 1, z).getAoLightValue(), this.context.renderMaxZ);
            this.context.aoLightValueXYZPPP = interpolateShade(this.context.blockAccess.getBlock(x + 1, y + 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x + 1, y + 1, z).getAoLightValue(), this.context.renderMaxZ);

            // The corner layout differs from computeAoMinZ: corner 0 is at -x, +y, 1 at -x, -y, 2
            // at +x, -y and 3 at +x, +y. The top-left and top-right corners therefore sit on
            // opposite x sides compared with the low-z face.
            this.cornerShades[0] = (this.context.aoLightValueXZNP + this.context.aoLightValueXYZNPP + centerAo + this.context.aoLightValueYZPP) / 4.0F;
            // Copies kept so each re-weighted corner below still reads the original four shades.
            float shade0 = this.cornerShades[0];
            this.cornerShades[1] = (this.context.aoLightValueXYZNNP + this.context.aoLightValueXZNP + this.context.aoLightValueYZNP + centerAo) / 4.0F;
            float shade1 = this.cornerShades[1];
            this.cornerShades[2] = (this.context.aoLightValueYZNP + centerAo + this.context.aoLightValueXYZPNP + this.context.aoLightValueXZPP) / 4.0F;
            float shade2 = this.cornerShades[2];
            this.cornerShades[3] = (centerAo + this.context.aoLightValueYZPP + this.context.aoLightValueXZPP + this.context.aoLightValueXYZPPP) / 4.0F;
            float shade3 = this.cornerShades[3];

            // The neighbour triples match the shade averages above, with packedLight as the centre
            // value.
            this.context.brightnessTopLeft = this.context.getAoBrightness(this.context.aoBrightnessXZNP, this.context.aoBrightnessXYZNPP, this.context.aoBrightnessYZPP, this.packedLight);
            int brightness0 = this.context.brightnessTopLeft;
            this.context.brightnessBottomLeft = this.context.getAoBrightness(this.context.aoBrightnessXYZNNP, this.context.aoBrightnessXZNP, this.context.aoBrightnessYZNP, this.packedLight);
            int brightness1 = this.context.brightnessBottomLeft;
            this.context.brightnessBottomRight = this.context.getAoBrightness(this.context.aoBrightnessYZNP, this.context.aoBrightnessXYZPNP, this.context.aoBrightnessXZPP, this.packedLight);
            int brightness2 = this.context.brightnessBottomRight;
            this.context.brightnessTopRight = this.context.getAoBrightness(this.context.aoBrightnessYZPP, this.context.aoBrightnessXZPP, this.context.aoBrightnessXYZPPP, this.packedLight);
            int brightness3 = this.context.brightnessTopRight;
            // The terms are ordered for this face's layout: shade0 pairs with 1 - renderMinX
            // because it is the -x, +y corner. Corner 0 sits at renderMinX, renderMaxY. Example:
            // renderMinX 0.25 and renderMaxY 1 give 0.75 × shade0 + 0.25 × shade3, and full bounds
            // give shade0.
            if (this.context.partialRenderBounds) {
                this.cornerShades[0] = (float) (shade0 * this.context.renderMaxY * (1.0D - this.context.renderMinX) +
                    shade3 * this.context.renderMaxY * this.context.renderMinX +
                    shade2 * (1.0D - this.context.renderMaxY) * this.context.renderMinX +
                    shade1 * (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMinX));
                this.cornerShades[1] = (float) (shade0 * this.context.renderMinY * (1.0D - this.context.renderMinX) +
                    shade3 * this.context.renderMinY * this.context.renderMinX +
                    shade2 * (1.0D - this.context.renderMinY) * this.context.renderMinX +
                    shade1 * (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMinX));
                this.cornerShades[2] = (float) (shade0 * this.context.renderMinY * (1.0D - this.context.renderMaxX) +
                    shade3 * this.context.renderMinY * this.context.renderMaxX +
                    shade2 * (1.0D - this.context.renderMinY) * this.context.renderMaxX +
                    shade1 * (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMaxX));
                this.cornerShades[3] = (float) (shade0 * this.context.renderMaxY * (1.0D - this.context.renderMaxX) +
                    shade3 * this.context.renderMaxY * this.context.renderMaxX +
                    shade2 * (1.0D - this.context.renderMaxY) * this.context.renderMaxX +
                    shade1 * (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMaxX));
                // Here brightness0 to brightness3 are passed in natural order, with the weights
                // reordered to match: maxY × (1 - minX) for the -x, +y corner, (1 - maxY) × (1 -
                // minX) for -x, -y, and so on.
                this.context.brightnessTopLeft = this.context.mixAoBrightness(brightness0, brightness1, brightness2, brightness3, this.context.renderMaxY * (1.0D - this.context.renderMinX), (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMinX), (1.0D - this.context.renderMaxY) * this.context.renderMinX, this.context.renderMaxY * this.context.renderMinX);
                this.context.brightnessBottomLeft = this.context.mixAoBrightness(brightness0, brightness1, brightness2, brightness3, this.context.renderMinY * (1.0D - this.context.renderMinX), (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMinX), (1.0D - this.context.renderMinY) * this.context.renderMinX, this.context.renderMinY * this.context.renderMinX);
                this.context.brightnessBottomRight = this.context.mixAoBrightness(brightness0, brightness1, brightness2, brightness3, this.context.renderMinY * (1.0D - this.context.renderMaxX), (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMaxX), (1.0D - this.context.renderMinY) * this.context.renderMaxX, this.context.renderMinY * this.context.renderMaxX);
                this.context.brightnessTopRight = this.context.mixAoBrightness(brightness0, brightness1, brightness2, brightness3, this.context.renderMaxY * (1.0D - this.context.renderMaxX), (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMaxX), (1.0D - this.context.renderMaxY) * this.context.renderMaxX, this.context.renderMaxY * this.context.renderMaxX);
            }
        }

        return this;
    }

    /**
     * Computes corner shades and brightness for the face on the low X side.
     */
    public SmoothLightingRenderer computeAoMinX(ItemStack2 item, int x, int y, int z) {
        // The item's block receives every getMixedBrightness call in this method.
        Block block = BlockLookup.getBlock(item);
        // A face flush with the low-x side samples x - 1, and any inset (renderMinX > 0) samples
        // the block's own cell at x.
        int adjX = this.context.renderMinX > 0.0D ? x : x - 1;
        // Stored whether or not AO is on, since renderFace reads it either way.
        this.packedLight = block.getMixedBrightness(this.context.blockAccess, adjX, y, z);
        if (this.context.enableAo) {
            // The weight is 1 - renderMinX. At renderMinX 0 the neighbour values come wholly from
            // column x - 1.
            float weight = (float) (1.0D - this.context.renderMinX);
            float centerAo = this.context.blockAccess.getBlock(adjX, y, z).getAoLightValue();
            // Brightness is sampled only in the adjX plane. Fields such as aoBrightnessXYNN and
            // aoBrightnessXZNN are also written by computeAoMinY and computeAoMinZ.
            this.context.aoBrightnessXYNN = block.getMixedBrightness(this.context.blockAccess, adjX, y - 1, z);
            this.context.aoBrightnessXZNN = block.getMixedBrightness(this.context.blockAccess, adjX, y, z - 1);
            this.context.aoBrightnessXZNP = block.getMixedBrightness(this.context.blockAccess, adjX, y, z + 1);
            this.context.aoBrightnessXYNP = block.getMixedBrightness(this.context.blockAccess, adjX, y + 1, z);
            this.context.aoBrightnessXYZNNN = block.getMixedBrightness(this.context.blockAccess, adjX, y - 1, z - 1);
            this.context.aoBrightnessXYZNNP = block.getMixedBrightness(this.context.blockAccess, adjX, y - 1, z + 1);
            this.context.aoBrightnessXYZNPN = block.getMixedBrightness(this.context.blockAccess, adjX, y + 1, z - 1);
            this.context.aoBrightnessXYZNPP = block.getMixedBrightness(this.context.blockAccess, adjX, y + 1, z + 1);
            // Blends the neighbour in column x - 1 (first argument) with the one in column x,
            // using the fixed columns rather than adjX.
            this.context.aoLightValueXYNN = interpolateShade(this.context.blockAccess.getBlock(x - 1, y - 1, z).getAoLightValue(), this.context.blockAccess.getBlock(x, y - 1, z).getAoLightValue(), weight);
            this.context.aoLightValueXZNN = interpolateShade(this.context.blockAccess.getBlock(x - 1, y, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y, z - 1).getAoLightValue(), weight);
            this.context.aoLightValueXZNP = interpolateShade(this.context.blockAccess.getBlock(x - 1, y, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y, z + 1).getAoLightValue(), weight);
            this.context.aoLightValueXYNP = interpolateShade(this.context.blockAccess.getBlock(x - 1, y + 1, z).getAoLightValue(), this.context.blockAccess.getBlock(x, y + 1, z).getAoLightValue(), weight);
            this.context.aoLightValueXYZNNN = interpolateShade(this.context.blockAccess.getBlock(x - 1, y - 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y - 1, z - 1).getAoLightValue(), weight);
            this.context.aoLightValueXYZNNP = interpolateShade(this.context.blockAccess.getBlock(x - 1, y - 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y - 1, z + 1).getAoLightValue(), weight);
            this.context.aoLightValueXYZNPN = interpolateShade(this.context.blockAccess.getBlock(x - 1, y + 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y + 1, z - 1).getAoLightValue(), weight);
            this.context.aoLightValueXYZNPP = interpolateShade(this.context.blockAccess.getBlock(x - 1, y + 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y + 1, z + 1).getAoLightValue(), weight);

            // Corner 0 is at +y, -z, 1 at -y, -z, 2 at -y, +z and 3 at +y, +z. Each corner is the
            // average of the centre, two edges and one diagonal.
            this.cornerShades[0] = (this.context.aoLightValueXZNN + centerAo + this.context.aoLightValueXYZNPN + this.context.aoLightValueXYNP) / 4.0F;
            // Copies kept so the partial-bounds formulas see the full-cell values after the array
            // is overwritten.
            float shade0 = this.cornerShades[0];
            this.cornerShades[1] = (this.context.aoLightValueXYZNNN + this.context.aoLightValueXYNN + this.context.aoLightValueXZNN + centerAo) / 4.0F;
            float shade1 = this.cornerShades[1];
            this.cornerShades[2] = (this.context.aoLightValueXYNN + this.context.aoLightValueXYZNNP + centerAo + this.context.aoLightValueXZNP) / 4.0F;
            float shade2 = this.cornerShades[2];
            this.cornerShades[3] = (centerAo + this.context.aoLightValueXZNP + this.context.aoLightValueXYNP + this.context.aoLightValueXYZNPP) / 4.0F;
            float shade3 = this.cornerShades[3];

            // Same neighbour triples as the shade corners, with packedLight as the centre.
            this.context.brightnessTopLeft = this.context.getAoBrightness(this.context.aoBrightnessXZNN, this.context.aoBrightnessXYZNPN, this.context.aoBrightnessXYNP, this.packedLight);
            int brightness0 = this.context.brightnessTopLeft;
            this.context.brightnessBottomLeft = this.context.getAoBrightness(this.context.aoBrightnessXYZNNN, this.context.aoBrightnessXYNN, this.context.aoBrightnessXZNN, this.packedLight);
            int brightness1 = this.context.brightnessBottomLeft;
            this.context.brightnessBottomRight = this.context.getAoBrightness(this.context.aoBrightnessXYNN, this.context.aoBrightnessXYZNNP, this.context.aoBrightnessXZNP, this.packedLight);
            int brightness2 = this.context.brightnessBottomRight;
            this.context.brightnessTopRight = this.context.getAoBrightness(this.context.aoBrightnessXZNP, this.context.aoBrightnessXYNP, this.context.aoBrightnessXYZNPP, this.packedLight);
            int brightness3 = this.context.brightnessTopRight;
            // The bilinear weights span y and z, and -z corners take 1 minus the z bound. Corner 0
            // sits at renderMaxY, renderMinZ. Example: renderMinZ 0.5 and renderMaxY 1 give 0.5 ×
            // shade0 + 0.5 × shade3, and full bounds give shade0.
            if (this.context.partialRenderBounds) {
                this.cornerShades[0] = (float) (shade3 * this.context.renderMaxY * this.context.renderMinZ +
                    shade0 * this.context.renderMaxY * (1.0D - this.context.renderMinZ) +
                    shade1 * (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMinZ) +
                    shade2 * (1.0D - this.context.renderMaxY) * this.context.renderMinZ);
                this.cornerShades[1] = (float) (shade3 * this.context.renderMinY * this.context.renderMinZ +
                    shade0 * this.context.renderMinY * (1.0D - this.context.renderMinZ) +
                    shade1 * (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMinZ) +
                    shade2 * (1.0D - this.context.renderMinY) * this.context.renderMinZ);
                this.cornerShades[2] = (float) (shade3 * this.context.renderMinY * this.context.renderMaxZ +
                    shade0 * this.context.renderMinY * (1.0D - this.context.renderMaxZ) +
                    shade1 * (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMaxZ) +
                    shade2 * (1.0D - this.context.renderMinY) * this.context.renderMaxZ);
                this.cornerShades[3] = (float) (shade3 * this.context.renderMaxY * this.context.renderMaxZ +
                    shade0 * this.context.renderMaxY * (1.0D - this.context.renderMaxZ) +
                    shade1 * (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMaxZ) +
                    shade2 * (1.0D - this.context.renderMaxY) * this.context.renderMaxZ);
                // Brightness is passed as brightness3, brightness0, brightness1, brightness2, with
                // weights in the same order as the shade terms.
                this.context.brightnessTopLeft = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMaxY * this.context.renderMinZ, this.context.renderMaxY * (1.0D - this.context.renderMinZ), (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMinZ), (1.0D - this.context.renderMaxY) * this.context.renderMinZ);
                this.context.brightnessBottomLeft = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMinY * this.context.renderMinZ, this.context.renderMinY * (1.0D - this.context.renderMinZ), (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMinZ), (1.0D - this.context.renderMinY) * this.context.renderMinZ);
                this.context.brightnessBottomRight = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMinY * this.context.renderMaxZ, this.context.renderMinY * (1.0D - this.context.renderMaxZ), (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMaxZ), (1.0D - this.context.renderMinY) * this.context.renderMaxZ);
                this.context.brightnessTopRight = this.context.mixAoBrightness(brightness3, brightness0, brightness1, brightness2, this.context.renderMaxY * this.context.renderMaxZ, this.context.renderMaxY * (1.0D - this.context.renderMaxZ), (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMaxZ), (1.0D - this.context.renderMaxY) * this.context.renderMaxZ);
            }
        }

        return this;
    }

    /**
     * Computes corner shades and brightness for the face on the high X side.
     */
    public SmoothLightingRenderer computeAoMaxX(ItemStack2 item, int x, int y, int z) {
        // The item's block supplies every getMixedBrightness call.
        Block block = BlockLookup.getBlock(item);
        // A face flush with the high-x side looks one cell further along x, and a face short of it
        // (renderMaxX < 1) stays at x.
        int adjX = this.context.renderMaxX < 1.0D ? x : x + 1;
        // Needed by renderFace in both lighting modes.
        this.packedLight = block.getMixedBrightness(this.context.blockAccess, adjX, y, z);
        if (this.context.enableAo) {
            // The centre comes from the adjusted cell and is not interpolated.
            float centerAo = this.context.blockAccess.getBlock(adjX, y, z).getAoLightValue();
            // Sampled only in the adjX plane. Fields such as aoBrightnessXYPN and aoBrightnessXZPP
            // are also written by computeAoMinY and computeAoMaxZ.
            this.context.aoBrightnessXYPN = block.getMixedBrightness(this.context.blockAccess, adjX, y - 1, z);
            this.context.aoBrightnessXZPN = block.getMixedBrightness(this.context.blockAccess, adjX, y, z - 1);
            this.context.aoBrightnessXZPP = block.getMixedBrightness(this.context.blockAccess, adjX, y, z + 1);
            this.context.aoBrightnessXYPP = block.getMixedBrightness(this.context.blockAccess, adjX, y + 1, z);
            this.context.aoBrightnessXYZPNN = block.getMixedBrightness(this.context.blockAccess, adjX, y - 1, z - 1);
            this.context.aoBrightnessXYZPNP = block.getMixedBrightness(this.context.blockAccess, adjX, y - 1, z + 1);
            this.context.aoBrightnessXYZPPN = block.getMixedBrightness(this.context.blockAccess, adjX, y + 1, z - 1);
            this.context.aoBrightnessXYZPPP = block.getMixedBrightness(this.context.blockAccess, adjX, y + 1, z + 1);
            // renderMaxX is passed directly because column x + 1 is the first argument. At 1 the
            // value is the outer neighbour, and at 0.5 it is halfway to column x.
            this.context.aoLightValueXYPN = interpolateShade(this.context.blockAccess.getBlock(x + 1, y - 1, z).getAoLightValue(), this.context.blockAccess.getBlock(x, y - 1, z).getAoLightValue(), this.context.renderMaxX);
            this.context.aoLightValueXZPN = interpolateShade(this.context.blockAccess.getBlock(x + 1, y, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y, z - 1).getAoLightValue(), this.context.renderMaxX);
            this.context.aoLightValueXZPP = interpolateShade(this.context.blockAccess.getBlock(x + 1, y, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y, z + 1).getAoLightValue(), this.context.renderMaxX);
            this.context.aoLightValueXYPP = interpolateShade(this.context.blockAccess.getBlock(x + 1, y + 1, z).getAoLightValue(), this.context.blockAccess.getBlock(x, y + 1, z).getAoLightValue(), this.context.renderMaxX);
            this.context.aoLightValueXYZPNN = interpolateShade(this.context.blockAccess.getBlock(x + 1, y - 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y - 1, z - 1).getAoLightValue(), this.context.renderMaxX);
            this.context.aoLightValueXYZPNP = interpolateShade(this.context.blockAccess.getBlock(x + 1, y - 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y - 1, z + 1).getAoLightValue(), this.context.renderMaxX);
            this.context.aoLightValueXYZPPN = interpolateShade(this.context.blockAccess.getBlock(x + 1, y + 1, z - 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y + 1, z - 1).getAoLightValue(), this.context.renderMaxX);
            this.context.aoLightValueXYZPPP = interpolateShade(this.context.blockAccess.getBlock(x + 1, y + 1, z + 1).getAoLightValue(), this.context.blockAccess.getBlock(x, y + 1, z + 1).getAoLightValue(), this.context.renderMaxX);

            // Corner 0 is at +y, +z, 1 at -y, +z, 2 at -y, -z and 3 at +y, -z, which is
            // computeAoMinX's layout mirrored in z.
            this.cornerShades[0] = (centerAo + this.context.aoLightValueXZPP + this.context.aoLightValueXYPP + this.context.aoLightValueXYZPPP) / 4.0F;
            // Copies kept so every re-weighted corner below still reads the original four shades.
            float shade0 = this.cornerShades[0];
            this.cornerShades[1] = (this.context.aoLightValueXYPN + this.context.aoLightValueXYZPNP + centerAo + this.context.aoLightValueXZPP) / 4.0F;
            float shade1 = this.cornerShades[1];
            this.cornerShades[2] = (this.context.aoLightValueXYZPNN + this.context.aoLightValueXYPN + this.context.aoLightValueXZPN + centerAo) / 4.0F;
            float shade2 = this.cornerShades[2];
            this.cornerShades[3] = (this.context.aoLightValueXZPN + centerAo + this.context.aoLightValueXYZPPN + this.context.aoLightValueXYPP) / 4.0F;
            float shade3 = this.cornerShades[3];

            // Neighbour triples match the shade corners, with packedLight as the centre.
            this.context.brightnessTopLeft = this.context.getAoBrightness(this.context.aoBrightnessXZPP, this.context.aoBrightnessXYPP, this.context.aoBrightnessXYZPPP, this.packedLight);
            int brightness0 = this.context.brightnessTopLeft;
            this.context.brightnessBottomLeft = this.context.getAoBrightness(this.context.aoBrightnessXYPN, this.context.aoBrightnessXYZPNP, this.context.aoBrightnessXZPP, this.packedLight);
            int brightness1 = this.context.brightnessBottomLeft;
            this.context.brightnessBottomRight = this.context.getAoBrightness(this.context.aoBrightnessXYZPNN, this.context.aoBrightnessXYPN, this.context.aoBrightnessXZPN, this.packedLight);
            int brightness2 = this.context.brightnessBottomRight;
            this.context.brightnessTopRight = this.context.getAoBrightness(this.context.aoBrightnessXZPN, this.context.aoBrightnessXYZPPN, this.context.aoBrightnessXYPP, this.packedLight);
            int brightness3 = this.context.brightnessTopRight;
            // Corner 0 sits at renderMaxY, renderMaxZ, and its terms are listed starting from
            // shade1. With full bounds only the shade0 term keeps weight 1. Corner 2, at
            // renderMinY and renderMinZ, reduces to shade2 when both are 0.
            if (this.context.partialRenderBounds) {
                this.cornerShades[0] = (float) (shade1 * (1.0D - this.context.renderMaxY) * this.context.renderMaxZ +
                    shade2 * (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMaxZ) +
                    shade3 * this.context.renderMaxY * (1.0D - this.context.renderMaxZ) +
                    shade0 * this.context.renderMaxY * this.context.renderMaxZ);
                this.cornerShades[1] = (float) (shade1 * (1.0D - this.context.renderMinY) * this.context.renderMaxZ +
                    shade2 * (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMaxZ) +
                    shade3 * this.context.renderMinY * (1.0D - this.context.renderMaxZ) +
                    shade0 * this.context.renderMinY * this.context.renderMaxZ);
                this.cornerShades[2] = (float) (shade1 * (1.0D - this.context.renderMinY) * this.context.renderMinZ +
                    shade2 * (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMinZ) +
                    shade3 * this.context.renderMinY * (1.0D - this.context.renderMinZ) +
                    shade0 * this.context.renderMinY * this.context.renderMinZ);
                this.cornerShades[3] = (float) (shade1 * (1.0D - this.context.renderMaxY) * this.context.renderMinZ +
                    shade2 * (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMinZ) +
                    shade3 * this.context.renderMaxY * (1.0D - this.context.renderMinZ) +
                    shade0 * this.context.renderMaxY * this.context.renderMinZ);
                // Brightness is passed as brightness1, brightness2, brightness3, brightness0, with
                // weights in the same order as the shade terms above, so each corner's brightness
                // and shade are taken from one position.
                this.context.brightnessTopLeft = this.context.mixAoBrightness(brightness1, brightness2, brightness3, brightness0, (1.0D - this.context.renderMaxY) * this.context.renderMaxZ, (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMaxZ), this.context.renderMaxY * (1.0D - this.context.renderMaxZ), this.context.renderMaxY * this.context.renderMaxZ);
                this.context.brightnessBottomLeft = this.context.mixAoBrightness(brightness1, brightness2, brightness3, brightness0, (1.0D - this.context.renderMinY) * this.context.renderMaxZ, (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMaxZ), this.context.renderMinY * (1.0D - this.context.renderMaxZ), this.context.renderMinY * this.context.renderMaxZ);
                this.context.brightnessBottomRight = this.context.mixAoBrightness(brightness1, brightness2, brightness3, brightness0, (1.0D - this.context.renderMinY) * this.context.renderMinZ, (1.0D - this.context.renderMinY) * (1.0D - this.context.renderMinZ), this.context.renderMinY * (1.0D - this.context.renderMinZ), this.context.renderMinY * this.context.renderMinZ);
                this.context.brightnessTopRight = this.context.mixAoBrightness(brightness1, brightness2, brightness3, brightness0, (1.0D - this.context.renderMaxY) * this.context.renderMinZ, (1.0D - this.context.renderMaxY) * (1.0D - this.context.renderMinZ), this.context.renderMaxY * (1.0D - this.context.renderMinZ), this.context.renderMaxY * this.context.renderMinZ);
            }
        }

        return this;
    }
}
