// Stand-in for the game's array of 4-bit values (host: Minecraft), indexed y, z, x.
package unnamed;

public class NibbleArray {
    public final byte[] data;
    private final int depthBits;

    public NibbleArray(byte[] data, int depthBits) {
        this.data = data;
        this.depthBits = depthBits;
    }

    public int get(int x, int y, int z) {
        int index = y << depthBits + 4 | z << depthBits | x;
        return data[index >> 1] >> ((index & 1) << 2) & 15;
    }

    public void set(int x, int y, int z, int value) {
        int index = y << depthBits + 4 | z << depthBits | x;
        int shift = (index & 1) << 2;
        data[index >> 1] = (byte) (data[index >> 1] & ~(15 << shift) | (value & 15) << shift);
    }
}
