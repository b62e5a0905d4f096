package unnamed;

/** Whether this program runs as a server; the client never sets it. */
public class EnvironmentInfo {
    public static boolean serverSide = false;

    public static boolean isServerEnvironment() {
        return serverSide;
    }
}
