// Stand-in for the mod loader's load controller (host: Forge/FML), handed to a container's bus registration.
package cpw.mods.fml.common;

public class v {
}
