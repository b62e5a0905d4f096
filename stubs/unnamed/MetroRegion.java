// Stand-in for the game's region file (host: Minecraft): 32x32 chunks in 4 KiB sectors, each stored as length,
// compression (1 gzip, 2 zlib) and data. A missing file holds no chunk.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class MetroRegion {
    private final File file;

    public MetroRegion(File file) {
        this.file = file;
    }

    /** The chunk's data, or null when the file or the chunk is absent. */
    public DataInputStream getChunkStream(int x, int z) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(4L * (x + z * 32));
            int offset = in.readInt();
            if (offset == 0) {
                return null;
            }
            in.seek(4096L * (offset >> 8));
            byte[] data = new byte[in.readInt() - 1];
            int compression = in.readByte();
            in.readFully(data);
            InputStream raw = new ByteArrayInputStream(data);
            return new DataInputStream(compression == 1 ? new GZIPInputStream(raw) : new InflaterInputStream(raw));
        }
    }
}
