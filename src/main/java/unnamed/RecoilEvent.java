package unnamed;

/** The gun's recoil was reset: the recoil left and the view angles it leaves, for the client's session. */
public class RecoilEvent {
    public final float recoil;
    public final float yaw;
    public final float pitch;
    public final String sessionId;

    public RecoilEvent(float recoil, float yaw, float pitch, String sessionId) {
        this.recoil = recoil;
        this.yaw = yaw;
        this.pitch = pitch;
        this.sessionId = sessionId;
    }
}
