// Stand-in for the NanoVG vector renderer's binding (host: renderer).
package org.lwjgl.nanovg;

public class NanoVG {
    public static float nvgRadToDeg(float rad) {
        return (float) Math.toDegrees(rad);
    }
}
