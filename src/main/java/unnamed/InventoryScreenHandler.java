package unnamed;

/**
 * The game's inventory screen is replaced by the client's: the grid of the player's inventory with its armour slots,
 * asked of the game server as it opens.
 */
public class InventoryScreenHandler {
    /** A grid cell's side (unscaled). */
    private static final int SLOT_SIZE = 92;

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        if (event.screen instanceof InventoryScreen) {
            ArmorInventoryScreen screen = new ArmorInventoryScreen(null, SLOT_SIZE, ItemRegistry.ARMOR_SLOTS, true);
            screen.setRegistry(GameClient.instance.getWallet().getRegistry());
            GameClient.instance.getNetwork().send(new InventoryRequestPacket());
            event.screen = screen;
        }
    }
}
