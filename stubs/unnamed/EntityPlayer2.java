// Stand-in for the game's player entity (host: Minecraft).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EntityPlayer2 extends ChunkPos2 implements CommandSender {
    public final PlayerCapabilities capabilities = new PlayerCapabilities();

    public final List<String> sentChat = Collections.synchronizedList(new ArrayList<>());

    public EntityPlayer2() {
    }

    public EntityPlayer2(World world) {
        super(world);
    }

    public void sendChatMessage(String message) {
        sentChat.add(message);
    }

    /** A step on the block, as the client's core mod patches the game's step: the client's step sound for the block and its metadata (BlockStepSounds), if it has one. */
    @Override
    public void playStepSound(int x, int y, int z, Block block) {
        Sounds sound = BlockStepSounds.getStepSound(block, world.getBlockMetadata(x, y, z));
        if (sound != null) playSound(sound.getName(), 0.15F, 1.0F);
    }


    /** The chat lines the client showed this player. */
    public final List<ChatMessage> receivedChat = Collections.synchronizedList(new ArrayList<>());

    public void addChatMessage(ChatMessage message) {
        receivedChat.add(message);
    }

    public void runCommand(String message) {
        sendChatMessage(message);
    }

    public void closeScreen() {
        Minecraft.getInstance().displayScreen(null);
    }

    public final InventoryPlayer inventory = new InventoryPlayer();

    /** The stack in the selected hotbar slot. */
    @Override
    public ItemStack2 getHeldItem() {
        return inventory.getCurrentItem();
    }

    @Override
    public void setHeldItem(ItemStack2 heldItem) {
        inventory.mainInventory[inventory.currentItem] = heldItem;
    }

    /** Equipment slot 0 is the held item, as the game's player has it. */
    @Override
    public ItemStack2 getEquipment(int slot) {
        return slot == 0 ? getHeldItem() : super.getEquipment(slot);
    }

    @Override
    public void setEquipment(int slot, ItemStack2 stack) {
        if (slot == 0) setHeldItem(stack);
        else super.setEquipment(slot, stack);
    }

    /** The client player's own state (aiming). */
    public final PlayerStatus status = new PlayerStatus();

    /** Ticks the player has left of using the held item (drawing a bow, eating, blocking); 0 while not using it. */
    public int itemInUseCount;

    public int getItemInUseCount() {
        return itemInUseCount;
    }

    /** Ticks of a reload the player has running; 0 while none runs. */
    public int reloadTicks;

    /** Ticks the player's hand has been still in the third-person view; 0 in first person. */
    public int idleTicks;


    /** The player's skin. */
    public ResourceLocation skin = new ResourceLocation("textures/entity/steve.png");

    public ResourceLocation getTexture() {
        return skin;
    }

    private final FoodStats foodStats = new FoodStats();

    public FoodStats getFoodStats() {
        return foodStats;
    }

    /** The distance walked, as the view bobs by it, and the view's bob and tilt, each with its value a tick ago. */
    public float distanceWalked;

    public float prevDistanceWalked;

    public float bob;

    public float prevBob;

    public float tilt;

    public float prevTilt;

    /** The key the player's effect layers are kept under: its name (the empty key while it has none). */
    public String getLayerKey() {
        return getName() == null ? "" : getName();
    }

    /** What the game server lets the player do. */
    public final PlayerPermissions permissions = new PlayerPermissions();

    /**
     * The client's player moves each tick as the game moves it: while the controls move the player and no screen is
     * open, the movement keys walk it along its yaw at its walk speed (its sprint speed while sprinting) and the jump
     * key lifts it off the ground at its jump speed raised by a tenth for each level of jump boost, as the game server
     * set them (MovementAttributes); it falls by its gravity, and the blocks stop it.
     */
    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        Minecraft game = Minecraft.getInstance();
        if (game.player != this) return;
        GameSettings keys = game.gameSettings;
        boolean input = game.controls.movementEnabled && game.currentScreen == null;
        int forward = input ? (keys.keyBindForward.isDown() ? 1 : 0) - (keys.keyBindBack.isDown() ? 1 : 0) : 0;
        int strafe = input ? (keys.keyBindLeft.isDown() ? 1 : 0) - (keys.keyBindRight.isDown() ? 1 : 0) : 0;
        MovementAttributes attributes = MovementAttributes.of(this);
        double speed = (isSprinting() ? attributes.sprintSpeed : attributes.baseSpeed) / Math.max(1.0, Math.hypot(forward, strafe));
        double yaw = Math.toRadians(rotationYaw);
        if (input && keys.keyBindJump.isDown() && onGround) motionY = getAttribute(MobAttributes.JUMP_HEIGHT).getValue() + attributes.jumpBoost * 0.1;
        travel((strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * speed, (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * speed);
    }
}
