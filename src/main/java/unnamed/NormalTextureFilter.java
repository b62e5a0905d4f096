/*
 * Client-only check that reports whether a texture path ends in "_n.png" or "_s.png", ignoring
 * case.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class NormalTextureFilter extends ValueChecks {
	private NormalTextureFilter() {
	}

	public static boolean isNormalOrSpecularTexture(ResourceLocation loc) {
		return loc.getPath().toLowerCase().endsWith("_n.png") ||
				loc.getPath().toLowerCase().endsWith("_s.png");
	}
}
