// Stand-in for OpenGL's anisotropic filtering extension (host: the renderer, LWJGL): its constant only.
package org.lwjgl.opengl;

public class EXTTextureFilterAnisotropic {
    public static final int GL_TEXTURE_MAX_ANISOTROPY_EXT = 34046;
}
