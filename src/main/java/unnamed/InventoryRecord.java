package unnamed;

import java.util.UUID;

/** One item of an equipment or storage group, as the game server sends it. */
public record InventoryRecord(StatType type, UUID uuid, double xOffset, double yOffset, double xSize, double ySize, long cooldown, long maxCooldown) {
}
