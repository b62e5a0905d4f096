/*
 * Wraps a stream and XORs each byte it returns with a rolling key. The constructor skips 18 bytes
 * and reads one byte as the key; after that, the n-th byte returned is XORed with (key + n) &
 * 0xFF. All three read methods share one counter, so mixing calls keeps the sequence in step.
 * available, close, mark, reset and skip pass straight to the wrapped stream, and skip does not
 * advance the counter.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class XorInputStream extends InputStream {
    private final InputStream wrapped;
    private byte key;
    private int index;

    /**
     * Construction consumes the 19-byte header, so the wrapped stream must be positioned at its
     * start; an IOException here is printed and leaves the key at 0.
     */
    public XorInputStream(InputStream wrapped) {
        this.wrapped = wrapped;
        try {
            wrapped.skip(18);
            this.key = (byte) wrapped.read();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int read() throws IOException {
        int rawByte = this.wrapped.read();
        // -1 is returned untouched, and the counter advances only for real bytes.
        return rawByte > -1 ? this.xorByte(rawByte) : rawByte;
    }

    @Override
    public int read(byte[] byteSet) throws IOException {
        int readBytes = this.wrapped.read(byteSet);
        // The loop bound is the count read, so at end of stream (-1) nothing is decoded and -1 is
        // returned unchanged.
        for (int i = 0; i < readBytes; i++) {
            byteSet[i] = (byte) this.xorByte(byteSet[i]);
        }
        return readBytes;
    }

    @Override
    public int read(byte[] buf, int start, int len) throws IOException {
        int readBytes = this.wrapped.read(buf, start, len);
        // Only the filled range from start to start+readBytes-1 is decoded; the rest of buf is
        // left alone.
        for (int i = start; i < start + readBytes; i++) {
            buf[i] = (byte) this.xorByte(buf[i]);
        }
        return readBytes;
    }

    private int xorByte(int raw) {
        // Example: key 5, counter 0 and raw 0x41 give 0x41 ^ 0x05 = 0x44; the next byte uses 6.
        return raw ^ (this.nextKeyByte() & this.getMask());
    }

    private int nextKeyByte() {
        // Post-increment uses the current counter and then advances it. The key is sign-extended,
        // which the 0xFF mask cancels: key 0xF0 becomes -16, and -16 & 0xFF is 0xF0 again.
        return this.getKey() + this.index++;
    }

    private int getKey() {
        return this.key;
    }

    private int getMask() {
        return 0x000000FF;
    }

    @Override
    public int available() throws IOException {
        return this.wrapped.available();
    }

    @Override
    public void close() throws IOException {
        this.closeInternal();
    }

    private int closeInternal() throws IOException {
        return this.closeWrapped();
    }

    private int closeWrapped() throws IOException {
        this.wrapped.close();
        return 21;
    }

    @Override
    public void mark(int readLimit) {
        this.wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        // Returns false, so callers that check markSupported will not rely on mark and reset.
        return false;
    }

    @Override
    public void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return this.wrapped.skip(byteCount);
    }

}
