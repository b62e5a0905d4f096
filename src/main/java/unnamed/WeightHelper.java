package unnamed;

/** What the player carries and may carry. */
public class WeightHelper {
    /** The weight of the player's inventory: each stack's item weight times its count. */
    public static float getWeight(EntityPlayer2 player) {
        float weight = 0.0F;
        for (ItemStack2 stack : GameClient.instance.getWallet().getRegistry().getStacks().values()) {
            if (stack.getItem() instanceof MetroItem item) weight += item.getWeight() * stack.stackSize;
        }
        return weight;
    }

    /** The player's carry stat as the game server sent it, or the stat's base value before that. */
    public static float getMaxWeight(EntityPlayer2 player) {
        Stat stat = GameClient.instance.getPlayerData().getStat(StatType.WEIGHT);
        return (float) (stat != null ? stat.getValue() : StatType.WEIGHT.getBaseValue());
    }
}
