/*
 * Unpacks the Opus codec natives into a fresh temp directory named voip0, voip1 and so on, loads
 * them from there, and reports success as a boolean.
 */
package unnamed;

import java.io.File;

import net.labymod.opus.OpusCodec;

public class NativeLoader {
    public static boolean load() {
        try {
            extractAndLoad();
            return true;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return false;
        }
    }

    private static void extractAndLoad() throws Throwable {
        String tempDir = System.getProperty("java.io.tmpdir");
        int i = 0;
        File direct;
        // Tries voipN in turn: a name that does not exist yet, or one that deletes fully, ends the
        // loop; a failed delete moves on to N+1.
        do {
            direct = new File(tempDir, "voip" + i);
            i++;
        } while (direct.exists() && !deleteRecursively(direct));
        direct.mkdir();
        OpusCodec.extractNatives(direct);
        OpusCodec.loadNative(direct);
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; only the top
     * file's delete decides the result.
     */
    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
