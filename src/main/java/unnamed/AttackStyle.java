package unnamed;

/** How an NPC fights: stays on its target, or hits and runs off to a spot until it may hit again. */
public enum AttackStyle {
    Normal,
    HitNRun
}
