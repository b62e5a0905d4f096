/*
 * A bottom-row button for one part type that shows, each frame, which attachment the weapon's tag
 * names for that type. It reads the tag through the owning AttachmentScreen's itemStack and
 * resolves the name to an item for its rarity colours and icon. When nothing is attached or the
 * name does not resolve, it falls back to a fixed placeholder texture for the type. The screen
 * handles clicks through the button id.
 */
package unnamed;

import unnamed.AttachmentSlots.PartType;

public class AttachmentSlot extends ButtonWidget {

   private final PartType attachmentType;
   private String attachedName;
   private TextureAtlas iconAtlas;
   private AttachmentScreen screen;
   private String iconPath;
   private ItemStack2 attachedItem;

   public AttachmentSlot(int id, AttachmentScreen attachmentMenu, PartType attachmentType, float x, float y) {
      super(id, x, y, Layout.scale(95f), Layout.scale(95f), "", ColorPalette.ACCENT, ColorPalette.PANEL_BACKGROUND, ColorPalette.TEXT_PRIMARY, Layout.scale(10f));
      this.iconAtlas = mc.getTextureAtlas();
      this.attachmentType = attachmentType;
      this.screen = attachmentMenu;
      this.iconPath = this.texturePathFor(attachmentType);
   }

   @Override
   public void drawButton(Minecraft mc, int mouseX, int mouseY) {
      if (visible) {
         updateHover(mouseX, mouseY);
         // The name is re-read every frame, so tag changes made by the screen show up without any
         // notification.
         if (screen != null)
            attachedName = this.screen.itemStack.getTag().getString(attachmentType.name());
         boolean partAttached = attachedName != null && !attachedName.isEmpty();
         if (partAttached) {
            // The lookup key is "guns:item." plus the stored name; for example, cevik_ak_black
            // resolves "guns:item.cevik_ak_black".
            attachedItem = Registry.findItemStack("guns:item." + attachedName);
         }

         // hasItem also requires partAttached, so an attachedItem left over from an earlier frame
         // is ignored once the entry is empty.
         boolean hasItem = partAttached && attachedItem != null && attachedItem.getItem() != null;
         int iconColor = hasItem ? ColorPalette.rarityColor(this.attachedItem.getItem()) : ColorPalette.TEXT_PRIMARY;
         int backgroundColor = hasItem ? ColorPalette.getBackgroundColor(this.attachedItem.getItem()) : ColorPalette.ACCENT;
         DrawUtil.drawRect(posX, posY, width, height, borderColor, backgroundColor, iconColor, radius, borderWidth);
         if (enabled && isHovered(mouseX, mouseY) || highlightWhen != null && highlightWhen.test(this)) {
            DrawUtil.drawRect(posX, posY, width, height, ColorPalette.TEXT_PRIMARY, 0.05f);
         }

         if (hasItem) {
            DrawUtil.drawRect(posX, posY, width, height, iconColor, 0.1f);
            // An attached part draws its own icon, width by width, centred in the button.
            Renderer.drawTextureCentered(this.iconAtlas.getTexture(TexturePaths.attachmentItemIcon(attachedItem)), posX + width / 2, posY + height / 2, width, width);
         } else {
            DrawUtil.drawTexture(this.iconAtlas.getTexture(this.iconPath), posX, posY, width, height);
         }
         // A disabled button gets an overlay in colour 0 at 0.75 alpha over everything else.
         if (!enabled)
            DrawUtil.drawRect(posX, posY, width, height, 0, 0.75f);
      }
   }

   /**
    * Maps each part type to its placeholder icon; any type not listed gets the delete icon.
    */
   private String texturePathFor(PartType attachment) {
      switch (attachment) {
         case butt:
            return "./resources/assets/metro/textures/gui/inventory/see/butt.png";
         case magazine:
            return "./resources/assets/metro/textures/gui/inventory/see/mag.png";
         case muzzle:
            return "./resources/assets/metro/textures/gui/inventory/see/muzzle.png";
         case scope:
            return "./resources/assets/metro/textures/gui/inventory/see/scope.png";
         case handlepistol:
            return "./resources/assets/metro/textures/gui/inventory/see/pistolGrip.png";
         case cevik:
            return "./resources/assets/metro/textures/gui/inventory/see/handguard.png";
         case lcu:
            return "./resources/assets/metro/textures/gui/inventory/see/laser.png";
         case handle:
            return "./resources/assets/metro/textures/gui/inventory/see/grip.png";
         default:
            return "./resources/assets/metro/textures/gui/icons/delete.png";
      }
   }

   public PartType getType() {
      return this.attachmentType;
   }
}
