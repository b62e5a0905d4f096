package unnamed;

import java.util.Arrays;

/**
 * The screen a creative player opens on an outpost controller block: it shows that controller's outpost id and, once
 * the game server has told of that outpost, its type, status, reward and where it and its reward stand.
 */
public class OutpostControllerGui extends PlayerContext {
    public final OutpostControllerTileEntity controller;

    public OutpostControllerGui(OutpostControllerTileEntity controller) {
        this.controller = controller;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        drawCenteredString(font, "Аванпост " + controller.outpostId, width / 2, 70.0F, 16777215);
        OutpostState outpost = OutpostMod.instance.getOutpostById(controller.outpostId);
        if (outpost != null) {
            drawCenteredString(font, outpost.getType() + ": " + outpost.getStatus() + ", " + outpost.getVariant(), width / 2, 90.0F, 16777215);
            drawCenteredString(font, Arrays.toString(outpost.getPosition()) + " / " + Arrays.toString(outpost.getRewardPosition()), width / 2, 90.0F + font.lineHeight, 16777215);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
