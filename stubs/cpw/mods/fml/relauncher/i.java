// Stand-in for the mod loader's core-mod interface (host: Forge/FML): a_11 names the class the loader sets up.
package cpw.mods.fml.relauncher;

public interface i {
    String a_11();
}
