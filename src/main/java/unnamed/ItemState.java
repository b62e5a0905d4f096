package unnamed;

/** How another player's gun shows: the muzzle flash's turn and its strength, which fades after each shot. */
public class ItemState {
    public float spinAngle;
    public float fade;

    public ItemState(float spinAngle, float fade) {
        this.spinAngle = spinAngle;
        this.fade = fade;
    }
}
