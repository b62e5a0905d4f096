// Stand-in for the mod loader's side (host: Forge/FML).
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    /** True on the client. */
    public boolean am() {
        return this == CLIENT;
    }

    /** Another name of am(). */
    public boolean isDay() {
        return am();
    }
}
