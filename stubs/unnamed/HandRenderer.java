// Stand-in for the game's first-person hand renderer (host: Minecraft's ItemRenderer): draws nothing; it counts the
// hands and arms it was asked to draw.
// An empty hand is the player's arm, drawn by the player's renderer.
package unnamed;

public class HandRenderer {
    public int handsDrawn;
    public int leftArmsDrawn;
    public int rightArmsDrawn;

    public HandRenderer(Minecraft minecraft) {
    }

    public void renderHand(float partialTicks) {
        handsDrawn++;
        EntityPlayer2 player = Minecraft.getInstance().player;
        if (player != null && player.getHeldItem() == null && RenderRegistry3.instance.getRenderer(player) instanceof LayerRenderer renderer) renderer.renderHeldItems(player);
    }

    public void renderLeftArm() {
        leftArmsDrawn++;
    }

    public void renderRightArm() {
        rightArmsDrawn++;
    }

    public void drawLeftArm() {
        renderLeftArm();
    }

    public void drawRightArm() {
        renderRightArm();
    }

    /** How far the held item is raised: 1 held, 0 just equipped. */
    public float equippedProgress = 1.0F;

    /** The held item is equipped anew: it rises from below. */
    public void resetEquipAnimation() {
        equippedProgress = 0.0F;
    }
}
