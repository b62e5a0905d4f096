// Stand-in for the mod loader's mod metadata (host: Forge/FML).
package cpw.mods.fml.common;

public class ModMetadata {
    public String modId;
}
