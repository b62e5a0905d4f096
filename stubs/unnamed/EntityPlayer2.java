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

    /** The game's walk, while the forward key is held: a step forward along the player's yaw, a fifth of a block a tick. */
    public void walkForward() {
        double yaw = Math.toRadians(rotationYaw);
        moveEntity(-Math.sin(yaw) * 0.2D, 0.0D, Math.cos(yaw) * 0.2D);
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
}
