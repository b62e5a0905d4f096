/*
 * Image data reporting kind 0. It is built with zero and null values, then OverlayData fills it
 * from NBT.
 */
package unnamed;

/** An overlay texture's data (kind 0). */
public class OverlayTextureData extends ImageData implements BaseOverlayComponentData {
    public OverlayTextureData() {
        super(0, null, 0, 0, 0, 0, 0, 0);
    }

    @Override
    public int getType() {
        return 0;
    }
}
