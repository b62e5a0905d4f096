/*
 * Opens the light editor for the block under the crosshair, if any. A light already in
 * LightStorage is edited in place. Otherwise a new LightData is built and passed to the editor,
 * and its starting values are sent at once as a TransformMessage; this code does not put it into
 * LightStorage.
 */
package unnamed;

public class LightInteractionHelper {
  private static final Minecraft minecraft = Minecraft.getInstance();

  public static void handleLightRightClick() {
    if(minecraft.hitResult != null && minecraft.hitResult.type == HitResult.Type.BLOCK) {
      int x = minecraft.hitResult.blockX;
      int y = minecraft.hitResult.blockY;
      int z = minecraft.hitResult.blockZ;
      LightData light = LightStorage.get(x, y, z);
      if(light != null) {
        minecraft.displayGuiScreen(new LightEditGui(x, y, z, light));
      } else {
        LightData defaultLight = new LightData(1.0F, 1.0F, 1.0F, 10.0F);
        minecraft.displayGuiScreen(new LightEditGui(x, y, z, defaultLight));
        LightingFacade.removeLight(new TransformMessage(defaultLight.power, defaultLight.color.x, defaultLight.color.y, defaultLight.color.z, x, y, z));
      }

    }
  }

}
