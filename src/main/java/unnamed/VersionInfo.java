/*
 * Client-only constants: a fixed enabled flag and a version label.
 */
package unnamed;

@ClientOnly
public class VersionInfo {

    public static final boolean ENABLED = true;

    public static final String VERSION = "2.3 OPEN BETA";

}
