// Stand-in for the native Opus voice codec (host: the opus-jni library). Extracts and loads no library: it keeps the
// folder its natives were put in and whether they loaded. It codes nothing: a frame decodes to one frame of silence,
// and, like a native method, only once the natives are loaded.
package net.labymod.opus;

import java.io.File;

public class OpusCodec {
    /** Samples a frame of one channel holds at 48 kHz, 20 ms. */
    private static final int FRAME_SIZE = 960;

    public static File nativesDirectory;

    public static boolean loaded;

    public static void extractNatives(File directory) {
        nativesDirectory = directory;
    }

    public static void loadNative(File directory) {
        loaded = true;
    }

    public static OpusCodec createDefault() {
        return new OpusCodec();
    }

    /** The 16-bit samples of the frame. */
    public byte[] decodeFrame(byte[] frame) {
        if (!loaded) {
            throw new UnsatisfiedLinkError("opus natives not loaded");
        }
        return new byte[FRAME_SIZE * 2];
    }
}
