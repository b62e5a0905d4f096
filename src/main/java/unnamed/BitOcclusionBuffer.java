/*
 * Packs a cubic grid of two-bit voxel states into bytes for OcclusionTracer's cache: markOccluded
 * sets the low bit of a voxel's pair, markEmpty the high bit, and getState returns both bits (0 to
 * 3). Each mark or read stores the computed position in fields, so markLastOccluded and
 * markLastEmpty act on the voxel of the latest mark or getState call. Bits are only ever set; only
 * clear() unsets them.
 */
package unnamed;

import java.util.Arrays;

// Two bits per voxel, four voxels per byte
public class BitOcclusionBuffer implements OcclusionBuffer {

    private final int size;
    private final byte[] bits;
    /**
     * Position of the latest access, shared by all methods; index 7 gives byteIndex 1 and offset
     * 6.
     */
    private int index;
    private int byteIndex;
    private int offset;

    public BitOcclusionBuffer(int radius) {
        this.size = radius * 2;
        // Integer division: radius 3 gives size 6 and 216 / 4 = 54 bytes.
        this.bits = new byte[this.size * this.size * this.size / 4];
    }

    @Override
    public void clear() {
        Arrays.fill(this.bits, (byte) 0);
    }

    @Override
    public void markOccluded(int x, int y, int z) {
        this.index = x + y * this.size + z * this.size * this.size;
        this.byteIndex = this.index / 4;
        this.offset = (this.index % 4) * 2;
        this.bits[this.byteIndex] |= 1 << this.offset;
    }

    @Override
    public void markEmpty(int x, int y, int z) {
        this.index = x + y * this.size + z * this.size * this.size;
        this.byteIndex = this.index / 4;
        this.offset = (this.index % 4) * 2;
        this.bits[this.byteIndex] |= 1 << (this.offset + 1);
    }

    @Override
    public int getState(int x, int y, int z) {
        this.index = x + y * this.size + z * this.size * this.size;
        this.byteIndex = this.index / 4;
        this.offset = (this.index % 4) * 2;
        return this.bits[this.byteIndex] >> this.offset & 0b11;
    }

    @Override
    public void markLastOccluded() {
        this.bits[this.byteIndex] |= 1 << this.offset;
    }

    @Override
    public void markLastEmpty() {
        this.bits[this.byteIndex] |= 1 << (this.offset + 1);
    }

}
