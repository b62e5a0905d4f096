// Stand-in for the loader's event factory (host: Forge's ForgeEventFactory): posts the event on the game bus and hands
// it back.
package unnamed;

public class EventHooks {
    public static InteractionEvent firePlayerInteract(EntityPlayer2 player, InteractionEvent.InteractionType type, int x, int y, int z, int face, World world) {
        InteractionEvent event = new InteractionEvent(player, type, x, y, z, face, world);
        EventBusProvider.bus.post(event);
        return event;
    }
}
