/*
 * Client-only handler that draws the current selection after the world renders and asks for
 * selection updates on joining a server. currentSelection is static state read each frame. Joining
 * resets it to a NullSelection, so a selection from before the join is not drawn.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class WeCuiClient extends ClientModuleBase {

    public static Selection currentSelection;

    @SubscribeEvent
    public void renderSelection(RenderWorldLastEvent event) {
        Minecraft.getMinecraft().profiler.startSection("WECUI");
        EntityPlayer player = Minecraft.getMinecraft().player;
        // The position is interpolated by partialTicks so the overlay follows smooth camera
        // motion: prevPosX 10, posX 11 and partialTicks 0.25 give 10.25.
        double x = player.prevPosX + (player.posX - player.prevPosX)
                * event.partialTicks;
        double y = player.prevPosY + (player.posY - player.prevPosY)
                * event.partialTicks;
        double z = player.prevPosZ + (player.posZ - player.prevPosZ)
                * event.partialTicks;

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glPushMatrix();
        GL11.glDepthMask(false);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glPolygonOffset(-3.0f, -3.0f);
        GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_FOG);

        // Calls the corresponding class for rendering your points/regions
        if (currentSelection != null) {
            // Two passes: with the depth test off at alpha 0.2 the selection shows faintly through
            // blocks, then with the depth test on at 0.8 the parts not hidden by blocks draw
            // brighter.
            GL11.glLineWidth(3);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            currentSelection.render(0.2f, x, y, z);

            GL11.glEnable(GL11.GL_DEPTH_TEST);
            currentSelection.render(0.8f, x, y, z);
        }

        // Restores the GL state changed above and pops the matrix pushed earlier, so later
        // rendering is unaffected.
        GL11.glDisable(GL11.GL_FOG);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glPolygonOffset(0.0f, 0.0f);
        GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glDepthMask(true);
        GL11.glPopMatrix();
        Minecraft.getMinecraft().profiler.endSection();
    }

    @SubscribeEvent
    public void onPlayerJoin(NetworkEvent.Connected event) {
        WeCuiClient.currentSelection = new NullSelection();
        // The request runs on a daemon thread, so the one-second wait does not hold up the event
        // handler and the thread cannot keep the process alive; the connection and the player are
        // checked again after the wait.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (((NetworkEvent) event).manager.connected) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    EntityPlayer2 player = Minecraft.getMinecraft().player;
                    if (((NetworkEvent) event).manager.connected && player != null) {
                        Config.channel.send("v|3");
                        player.sendChatMessage("/we cui"); // request
                    }
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
