/*
 * Shows a full-screen 3D preview of one item stack that the mouse can rotate, with a close button
 * and an info panel. The constructor copies the stack and, for Unit items, builds a preview world
 * and player to draw worn items on. Mouse clicks and drags update the yaw and pitch that
 * drawScreen applies. drawScreen picks a drawing path from the registered item renderer and layers
 * the model, the controls and the info panel at increasing depths. Subclasses draw on top by
 * calling super.drawScreen first.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class WeaponPreviewScreen extends TabbedScreen {

   /**
    * The renderer is shared by every instance, and each constructor sets its render manager again.
    */
   public static final ItemRenderer modelRenderer = new ItemRenderer();
   public final PlayerContext context;
   public ItemStack2 itemStack;
   private ChunkPos2 modelRoot;
   private World renderContext;
   private EntityItem previewEntity;
   private float rotationY = 0.0F;
   private float rotationX = 0.0F;
   private float lastMouseX = 0.0F;
   private float lastMouseY = 0.0F;

   public WeaponPreviewScreen(ItemStack2 itemStack, PlayerContext context) {
      super(Layout.factor);
      // The screen works on copy(), so subclasses edit the tag of this held stack, not the one
      // passed in.
      this.itemStack = itemStack.copy();
      this.context = context;
      modelRenderer.setRenderManager(RenderRegistry3.instance);
      this.renderContext = new PreviewWorld();
      if (itemStack.getItem() instanceof Unit) {
         // If the preview player cannot be built, renderContext and modelRoot both become null and
         // the screen still opens.
         try {
            this.modelRoot = new PreviewPlayer(this.renderContext, Minecraft.getInstance().getSession().getProfile());
            RenderRegistry3.instance.cacheRenderInfo(this.renderContext, Minecraft.getInstance().renderEngine, Minecraft.getInstance().fontRenderer, this.modelRoot, this.modelRoot, Minecraft.getInstance().gameSettings, 0.0F);
         } catch (Throwable e) {
            e.printStackTrace();
            this.renderContext = null;
            this.modelRoot = null;
         }
      }

   }

   @Override
   public void initGui() {
      super.initGui();
      this.buttons.clear();
      ButtonWidget closeButton = new ButtonWidget(0,
              Layout.scaleRight(1787),
              Layout.scale(20),
              Layout.scale(113),
              Layout.scale(31),
              "Закрыть",
              ColorPalette.CLOSE_FILL,
              ColorPalette.DARK_FILL,
              ColorPalette.CLOSE_TEXT,
              Layout.scale(10)
      );
      this.buttons.add(closeButton);
   }

   @Override
   public void updateScreen() {
      super.updateScreen();
   }

   @Override
   public void actionPerformed(ClickEvent button) {
      if (button.id == 0) {
         this.minecraft.displayScreen(this.context);
      }

   }

   @Override
   public void keyTyped(char key, int keyCode) {
      // Key code 1 is Escape in LWJGL's keyboard codes, so Escape closes the screen just like the
      // close button.
      if (keyCode == 1) {
         this.minecraft.displayScreen(this.context);
      }

   }

   @Override
   public void mouseDragged(int x, int y, int mouseButton, long timeSinceLastClick) {
      super.mouseDragged(x, y, mouseButton, timeSinceLastClick);
      if (mouseButton == 0) {
         // Yaw wraps between 0 and 360, and pitch is clamped to ±20, before this event's movement
         // is added.
         if (this.rotationY > 360.0F) {
            this.rotationY = 0.0F;
         } else if (this.rotationY < 0.0F) {
            this.rotationY = 360.0F;
         }

         if (this.rotationX > 20.0F) {
            this.rotationX = 20.0F;
         } else if (this.rotationX < -20.0F) {
            this.rotationX = -20.0F;
         }

         // Both branches subtract (x - lastMouseX) / 3 from yaw, so dragging 30 pixels right
         // changes yaw by -10 degrees. Pitch changes by a tenth of the vertical move; for example,
         // 10 pixels down adds 1 degree.
         if (x > lastMouseX) {
            this.rotationY -= (x - lastMouseX) / 3.0F;
         } else {
            this.rotationY += (lastMouseX - x) / 3.0F;
         }

         if (y > lastMouseY) {
            this.rotationX += (y - lastMouseY) / 10.0F;
         } else {
            this.rotationX -= (lastMouseY - y) / 10.0F;
         }
      }

      // The last position is updated on every drag, whatever the button, and mouseClicked sets it
      // too, so a drag's first delta starts from the press point.
      this.lastMouseX = x;
      this.lastMouseY = y;
   }

   @Override
   public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
      super.mouseClicked(mouseX, mouseY, mouseButton);
      this.lastMouseX = mouseX;
      this.lastMouseY = mouseY;
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float deltaTime) {
      super.drawScreen(mouseX, mouseY, deltaTime);
      this.drawBackground();
      DrawUtil.pushState();
      GL11.glPushMatrix();
      float min = Math.min(this.width, this.height);
      if (itemStack == null) {
         return;
      }
      DisplayContext display_item;
      if ((display_item = ItemRendererRegistry.getRenderer(itemStack, DisplayContext.Mode.INVENTORY)) != null) {
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glDepthMask(true);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            // First-person renderers take their size from the smaller screen side; for example, a
            // 1920 by 1080 screen gives 1080 / 20 = 54.
            if (display_item instanceof FirstPersonItemRenderer) {
               FirstPersonItemRenderer renderer = (FirstPersonItemRenderer)display_item;
               float scale = min / 20.0F;
               GL11.glTranslatef(Layout.centerX, Layout.centerY, 900.0F);
               GL11.glRotated(this.rotationY, 0.0, 1.0, 0.0);
               GL11.glRotated(this.rotationX, 0.0, 0.0, 1.0);
               GL11.glScalef(scale, scale, scale);
               GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
               renderer.renderGui(this.itemStack);
            } else {
               float scale;
               // Worn items are drawn on the preview player with yaw offset by 180 degrees.
               // Personal armor passes its texture in the second string slot of RenderEvent, and
               // other worn items use the first.
               if (display_item instanceof WornItemRenderer) {
                  scale = Layout.scale(420);
                  if (itemStack.getItem() instanceof PersonalArmorItem) {
                     ItemRenderUtil.renderEntity(this.modelRoot, Layout.centerX, Layout.centerY - Layout.scale(160), 1000.0F, scale, 180.0F + this.rotationY, 1.0F, 1.0F, 1.0F, new RenderEvent((EntityPlayer2)this.modelRoot, (LayerRenderer)RenderRegistry3.instance.getRenderer(EntityPlayer2.class), "", itemStack.getTextureName(), "", "", ""));
                  } else {
                     ItemRenderUtil.renderEntity(this.modelRoot, Layout.centerX, Layout.centerY - Layout.scale(160), 1000.0F, scale, 180.0F + this.rotationY, 1.0F, 1.0F, 1.0F, new RenderEvent((EntityPlayer2)this.modelRoot, (LayerRenderer)RenderRegistry3.instance.getRenderer(EntityPlayer2.class), itemStack.getTextureName(), "", "", "", ""));
                  }
               } else if (display_item instanceof MirroredItemRenderer) {
                  scale = Layout.scale(320);
                  GL11.glTranslatef(Layout.centerX, Layout.centerY, 1000.0F);
                  GL11.glRotated(this.rotationY, 0.0, 1.0, 0.0);
                  GL11.glRotated(this.rotationX, 0.0, 0.0, 1.0);
                  GL11.glScalef(scale, scale, scale);
                  // Mirrored renderers flip X after the shared scale.
                  GL11.glScalef(-1.0F, 1.0F, 1.0F);
                  display_item.renderItem(DisplayContext.Mode.ENTITY, this.itemStack);
               } else {
                  scale = Layout.scale(320);
                  GL11.glTranslatef(Layout.centerX, Layout.centerY, 1000.0F);
                  GL11.glRotated(this.rotationY, 0.0, 1.0, 0.0);
                  GL11.glRotated(this.rotationX, 0.0, 0.0, 1.0);
                  GL11.glScalef(scale, scale, scale);
                  display_item.renderItem(DisplayContext.Mode.ENTITY, this.itemStack);
               }
            }
      } else {
         GL11.glPushMatrix();
         float scale = Layout.scale(620);
         GL11.glTranslatef(Layout.centerX, Layout.centerY, 1000.0F);
         GL11.glScalef(scale, scale, scale);
         // Items without a registered renderer go through one lazily created EntityItem, reused
         // every frame with its count forced to 1.
         if (this.previewEntity == null) {
            this.previewEntity = new EntityItem(renderContext, 0.0, 0.0, 0.0, this.itemStack);
         }
         this.previewEntity.getStack().stackSize = 1;
         modelRenderer.render(this.previewEntity, 0.0, 0.0, 0.0, 0.0F, 0.0F);
         GL11.glPopMatrix();
      }
      GL11.glDepthMask(false);
      GL11.glEnable(GL11.GL_BLEND);
      GL11.glPopMatrix();
      GL11.glPushMatrix();
      // Controls are drawn at depth 2000 and the info panel at 1100, both above the model at 900
      // to 1000.
      GL11.glTranslatef(0.0F, 0.0F, 2000.0F);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      drawControls(mouseX, mouseY, deltaTime);
      GL11.glPopMatrix();
      if (itemStack != null) {
         GL11.glPushMatrix();
         GL11.glTranslatef(0.0F, 0.0F, 1100.0F);
         ItemInfoPanel.draw((int)Layout.scale(15), (int)Layout.scale(55), itemStack);
         GL11.glPopMatrix();
      }

      DrawUtil.popState();
   }

}
