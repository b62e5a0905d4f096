/*
 * Reacts to player interactions on the client, with each handler filtering the same
 * PlayerInteractEvent by the entity or block involved. Item pickups and badge sources trigger a
 * quest-completion check. Block right-clicks run the held item's use and keep the hand slot and
 * equip animation in step. Workstation, container and caravan entities post an event, open a
 * screen or query the server.
 */
package unnamed;

public class QuestEventHandler {
    static final Minecraft game = Minecraft.getInstance();

    @SubscribeEvent
    public void onItemPickup(PlayerInteractEvent i) {
        Entity item = i.getTarget();
        if (item instanceof EntityItem) {
            SoundPlayer.play(SoundEffect.PICK_UP_ITEM);
            GameClient.network.getConnection().send(new QuestPacket(item.getEntityId()));
            QuestManager.trigger(QuestTrigger.CheckQuestCompletion);
            i.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onTalkToNpc(PlayerInteractEvent i) {
        if (i.getTarget() instanceof BadgeSource) {
            game.interactionManager.interact(game.player, i.getTarget());
            QuestManager.trigger(QuestTrigger.CheckQuestCompletion);
        }
    }

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent i) {
        if (i.getHit() == null) return;
        ItemStack2 heldItem = game.player.inventory.getCurrentItem();
        int x = i.getHit().blockX;
        int y = i.getHit().blockY;
        int z = i.getHit().blockZ;

        if (!game.world.getBlock(x, y, z).isAir(game.world, x, y, z)) {
            // An empty hand counts as 0, so any later change in count means the use consumed
            // items.
            int prevCount = heldItem != null ? heldItem.stackSize : 0;

            // If another listener cancels the fired interaction, the use and arm swing are
            // skipped, but the stack check below still runs.
            boolean canPlace = !EventHooks.firePlayerInteract(game.player, InteractionEvent.InteractionType.RIGHT_CLICK_BLOCK, x, y, z, i.getHit().face, game.world).isCanceled();

            if (canPlace && game.interactionManager.useItemOnBlock(game.player, game.world, heldItem, x, y, z, i.getHit().face, i.getHit().blockPos)) {
                game.player.swingArm();
            }

            if (heldItem == null) return;

            // Using the last item leaves stackSize 0 and empties the slot. Going from 5 to 4, or
            // any use in creative, only restarts the equip animation.
            if (heldItem.stackSize == 0) {
                game.player.inventory.mainInventory[game.player.inventory.currentItem] = null;
            } else if (heldItem.stackSize != prevCount || game.interactionManager.isCreative()) {
                game.gameRenderer.renderer.resetEquipAnimation();
            }
        }
    }

    @SubscribeEvent
    public void onWorkstationUse(PlayerInteractEvent i) {
        Entity player = i.getTarget();
        if (player instanceof WorkstationEntity workstation) {
            EventBusProvider.bus.post(new WorkstationEvent(workstation.getWorkstation()));
        }
    }

    /** A container used is used on the game server too, which sends its contents, and its screen opens. */
    @SubscribeEvent
    public void onContainerUse(PlayerInteractEvent i) {
        // This handler matches on getEntity, while the others use getTarget.
        if (i.getEntity() instanceof ContainerEntity container) {
            game.interactionManager.interact(game.player, container);
            game.displayScreen(new ContainerScreen(container));
        }
    }

    @SubscribeEvent
    public void onMobInteract(PlayerInteractEvent i) {
        Entity player = i.getTarget();
        if (player instanceof CaravanEntity) {
            // The server replies in the callback. A reply of 0 starts picking this caravan only
            // when no picking progress is under way, 1 sends an IntMessage with the same id, and
            // any other value does nothing.
            GameClient.network
                    .getConnection()
                    .send(new EntityIntData(player.getEntityId()))
                    .onResponse(
                            data -> {
                                if (data == 0) {
                                    if (CaravanPicker.INSTANCE.getCaravanProgress() <= 0.0F) {
                                        CaravanPicker.INSTANCE.startPicking(player.getEntityId());
                                    }
                                } else if (data == 1) {
                                    GameClient.network.getConnection().send(new IntMessage(player.getEntityId()));
                                }
                            });
        }
    }
}
