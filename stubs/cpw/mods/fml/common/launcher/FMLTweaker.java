// Stand-in for the mod loader's launch tweaker (host: Forge/FML): where the mods' classes were loaded from.
package cpw.mods.fml.common.launcher;

public class FMLTweaker {
    public static String getJarLocation() {
        return FMLTweaker.class.getProtectionDomain().getCodeSource().getLocation().getPath();
    }
}
