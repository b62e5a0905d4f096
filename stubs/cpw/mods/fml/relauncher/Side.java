// Stand-in for the mod loader's side (host: Forge/FML).
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    /** True on the client. */
    public boolean isClient() {
        return this == CLIENT;
    }

    /** Another name of isClient(). */
    public boolean isDay() {
        return isClient();
    }
}
