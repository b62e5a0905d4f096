package unnamed;

/**
 * Each handler below gets every PlayerInteractEvent and filters it by its own test (target type or
 * block hit), so several of them can act on the same event.
 */
public class QuestEventHandler {
    static final Minecraft game = Minecraft.getInstance();

    @Subscribe
    public void onItemPickup(PlayerInteractEvent i) {
        Entity item = i.getTarget();
        if (item instanceof EntityItem) {
            SoundPlayer.playSound(Achievement.PICK_UP_ITEM);
            GameClient.network.getConnection().send(new QuestPacket(item.getEntityId()));
            QuestManager.trigger(QuestTrigger.CheckQuestCompletion);
            // The event is canceled only after the pickup packet is sent and the quest check runs,
            // so the pickup is still reported.
            i.setCanceled(true);
        }
    }

    @Subscribe
    public void onTalkToNpc(PlayerInteractEvent i) {
        if (i.getTarget() instanceof NpcEntity) {
            game.playerController.interact(game.player, i.getTarget());
            QuestManager.trigger(QuestTrigger.CheckQuestCompletion);
        }
    }

    @Subscribe
    public void onRightClickBlock(PlayerInteractEvent i) {
        if (i.getHit() == null) return;
        ItemStack heldItem = game.player.inventory.getCurrent();
        int x = i.getHit().x;
        int y = i.getHit().y;
        int z = i.getHit().z;

        if (!game.world.getBlock(x, y, z).isAir(game.world, x, y, z)) {
            // The count is taken before the use so the checks below can tell whether the use
            // consumed or changed the stack.
            int prevCount = heldItem != null ? heldItem.count : 0;

            // The item is used only if the fired interact event is not canceled, and the arm
            // swings only when useItemOnBlock also returns true.
            boolean canPlace = !EventHooks.firePlayerInteract(game.player, InteractionEvent.InteractionType.RIGHT_CLICK_BLOCK, x, y, z, i.getHit().face, game.world).isCanceled();

            if (canPlace && game.playerController.useItemOnBlock(game.player, game.world, heldItem, x, y, z, i.getHit().face, i.getHit().hitVec)) {
                game.player.swingArm();
            }

            if (heldItem == null) return;

            // A stack used down to zero is removed from the current slot; otherwise the equip
            // animation restarts when the count changed, or always in creative mode.
            if (heldItem.count == 0) {
                game.player.inventory.items[game.player.inventory.currentSlot] = null;
            } else if (heldItem.count != prevCount || game.playerController.isCreative()) {
                game.gameRenderer.renderer.resetEquipAnimation();
            }
        }
    }

    @Subscribe
    public void onWorkstationUse(PlayerInteractEvent i) {
        Entity player = i.getTarget();
        if (player instanceof WorkstationEntity) {
            game.post(new WorkstationEvent(player.getWorkstation()));
        }
    }

    @Subscribe
    public void onMobInteract(PlayerInteractEvent i) {
        Entity player = i.getTarget();
        if (player instanceof CaravanEntity) {
            GameClient.network
                    .getConnection()
                    .send(new EntityIntData(player.getEntityId()))
                    .onResponse(
                            data -> {
                                // A response of 0 starts picking only when no picking is in
                                // progress (progress <= 0); 1 sends a follow-up message; any other
                                // value is ignored.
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
