// Stand-in for the mod loader's core-mod interface (host: Forge/FML): getModContainerClass names the plug-in's mod container class.
package cpw.mods.fml.relauncher;

public interface IFMLLoadingPlugin {
    String getModContainerClass();
}
