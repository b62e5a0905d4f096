/*
 * Lets the player fit parts to a weapon through a row of eight part-type buttons, a column of
 * candidate attachments above the selected button, and a remove button. selectType fills
 * attachmentSlots for selectedType, drawScreen lays those slots out each frame, and attachItem or
 * removeAttachment edit the weapon stack's tag and reset the selection. In modMode every
 * attachment the weapon allows is offered and changes stay local. Otherwise candidates come from
 * the inventory registry, and attach and detach also send packets. Handguard (cevik) rules limit
 * which parts may be combined.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import org.lwjgl.opengl.GL11;

import unnamed.AttachmentSlots.PartType;

public class AttachmentScreen extends WeaponPreviewScreen {

   /**
    * Candidates for selectedType, rebuilt by selectType. Their bounds are zero until drawScreen
    * places them.
    */
   private final ArrayList<AttachmentItemSlot> attachmentSlots = new ArrayList<>();
   private final ItemRegistry inventory;
   private final boolean modMode;
   private AttachmentSlots.PartType selectedType;
   /**
    * slotX, slotY and weaponSlot are set only by the longer constructor and go into every attach
    * and detach packet; with the short constructor they stay 0.
    */
   private int slotX;
   private int slotY;
   private int weaponSlot;
   private RemoveAttachmentButton removeButton;

   public AttachmentScreen(ItemStack2 stack, boolean modMode, PlayerContext context) {
      super(stack, context);
      this.modMode = modMode;
      this.inventory = GameClient.instance.getWallet().getRegistry();
      GameClient.instance.getNetwork().send(new InventoryRequestPacket());
   }

   public AttachmentScreen(ItemStack2 stack, boolean modMode, PlayerContext context, int slotX, int slotY, int weaponSlot) {
      this(stack, modMode, context);
      this.slotX = slotX;
      this.slotY = slotY;
      this.weaponSlot = weaponSlot;
   }

   @Override
   public void initGui() {
      super.initGui();
      if (this.itemStack.getItem() instanceof ModelLoader2) {
         this.buildSlots();
      }

   }

   private void buildSlots() {
      this.buttons.clear();
      float x = (float)465;
      float y = 950f;
      // Ids 1 to 8 must match the mapping in actionPerformed. x steps by 125 from 465, the same
      // layout drawScreen uses for columns; for example, muzzle sits at 465 + 2 * 125 = 715 before
      // scaling.
      int step = 125;
      int nextX = (int) x;
      buttons.add(new AttachmentSlot(1, this, PartType.butt, Layout.scaleX(nextX), Layout.scaleY(y)));
      nextX += step;
      buttons.add(new AttachmentSlot(2, this, PartType.magazine, Layout.scaleX(nextX), Layout.scaleY(y)));
      nextX += step;
      buttons.add(new AttachmentSlot(3, this, PartType.muzzle, Layout.scaleX(nextX), Layout.scaleY(y)));
      nextX += step;
      buttons.add(new AttachmentSlot(4, this, PartType.scope, Layout.scaleX(nextX), Layout.scaleY(y)));
      nextX += step;
      buttons.add(new AttachmentSlot(5, this, PartType.handlepistol, Layout.scaleX(nextX), Layout.scaleY(y)));
      nextX += step;
      buttons.add(new AttachmentSlot(6, this, PartType.cevik, Layout.scaleX(nextX), Layout.scaleY(y)));
      nextX += step;
      buttons.add(new AttachmentSlot(7, this, PartType.lcu, Layout.scaleX(nextX), Layout.scaleY(y)));
      nextX += step;
      buttons.add(new AttachmentSlot(8, this, PartType.handle, Layout.scaleX(nextX), Layout.scaleY(y)));
      // The remove button starts at the origin and gets its position and visibility only once a
      // type is selected.
      this.buttons.add(this.removeButton = new RemoveAttachmentButton(9, 0.0F, 0.0F));
   }

   @Override
   public void actionPerformed(ClickEvent button) {
      super.actionPerformed(button);
      // Ids 1 to 8 select the part type of the matching bottom button, and pressing the same id
      // again closes the column. Id 9 detaches the selected part.
      if (button.id == 4) {
         this.selectType(PartType.scope);
      } else if (button.id == 1) {
         this.selectType(PartType.butt);
      } else if (button.id == 6) {
         this.selectType(PartType.cevik);
      } else if (button.id == 2) {
         this.selectType(PartType.magazine);
      } else if (button.id == 3) {
         this.selectType(PartType.muzzle);
      } else if (button.id == 8) {
         this.selectType(PartType.handle);
      } else if (button.id == 5) {
         this.selectType(PartType.handlepistol);
      } else if (button.id == 7) {
         this.selectType(PartType.lcu);
      } else if (button.id == 9) {
         this.removeAttachment();
      }

   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float deltaTime) {
      super.drawScreen(mouseX, mouseY, deltaTime);
      DrawUtil.pushState();
      // attachItem sets dirty after sending an attach packet. The next frame re-requests the
      // inventory once and clears the flag, so the request does not repeat every frame.
      if (this.inventory.isDirty()) {
         GameClient.instance.getNetwork().send(new InventoryRequestPacket());
         this.inventory.setDirty(false);
      }

      if (this.modMode) {
         DrawUtil.drawOutlinedText("BenderBold", "ДЕМОНСТРАЦИОННЫЙ РЕЖИМ", Layout.scaleX(960), Layout.scale(30), 18.0f, ColorPalette.DEMO_TEXT, ColorPalette.DEMO_OUTLINE, 2, TextAlign.Alignment.CENTERED);
      }

      if (!this.modMode && this.itemStack.getItem() instanceof ModelLoader2 && ((ModelLoader2)this.itemStack.getItem()).getTags().contains(ItemTags.PERSONAL) && !ItemTags.isPersonalized(this.itemStack)) {
         DrawUtil.drawOutlinedText("BenderBold", "При модификации оружия в этом меню оно станет персональным", Layout.scaleX(960), Layout.scale(25), 24.0f, ColorPalette.ALERT, ColorPalette.ALERT, 2, TextAlign.Alignment.CENTERED);
      }


      GL11.glPushMatrix();
      // The picker is pushed to depth 1700 so it draws over the weapon model, which the superclass
      // places at 900 to 1000.
      GL11.glTranslatef(0, 0, 1700);
      GL11.glColor4f(1, 1, 1, 1);
      if (this.itemStack != null && this.itemStack.getItem() instanceof ModelLoader2) {
         if (this.selectedType != null) {
            if (this.removeButton != null) {
               this.removeButton.visible = true;
            }

            if (this.removeButton != null) {
               // The remove button sits one row (115 scaled) above the bottom button of the
               // selected column, using the same 465 + column * 125 layout as buildSlots.
               this.removeButton.posX = Layout.scaleX(465.0F + this.selectedType.getColumn() * 125.0F);
               this.removeButton.posY = Layout.scaleY(950) - Layout.scale(115);
            }

            if (!this.attachmentSlots.isEmpty()) {
               // Starting i at 1 and using (i + 1) puts candidate 1 at 950 - 2 * 115 and candidate
               // 2 at 950 - 3 * 115 in scaled units. This leaves the first row for the remove
               // button.
               int i = 1;

               for(AttachmentItemSlot button : this.attachmentSlots) {
                  button.setHeight(Layout.scale(95));
                  button.setWidth((Layout.scale(95)));
                  button.setX(Layout.scaleX(465.0F + this.selectedType.getColumn() * 125.0F));
                  button.setY(Layout.scaleY(950) - (i + 1) * Layout.scale(115));
                  ++i;
                  button.render(mouseX, mouseY, false);
               }

               // Tooltips are drawn in a second pass so that no later slot paints over an open
               // tooltip.
               for(AttachmentItemSlot button : this.attachmentSlots) {
                  if (button.isMouseOver(mouseX, mouseY)) {
                     button.drawTooltip(mouseX, mouseY);
                  }
               }
            }
         } else if (this.removeButton != null) {
               this.removeButton.visible = false;
            }
      }

      GL11.glPopMatrix();
      DrawUtil.popState();
   }

   private void selectType(PartType type) {
      this.attachmentSlots.clear();
      if (type == this.selectedType) {
         this.selectedType = null;
         if (this.removeButton != null) {
            this.removeButton.visible = false;
         }
      } else {
         this.selectedType = type;
         if (this.itemStack != null && this.itemStack.getItem() instanceof ModelLoader2) {
            Collection<AttachmentSlots> allowedAttachmentSlots = ((ModelLoader2) this.itemStack.getItem()).getAttachments();
            if (this.modMode) {
               // Demonstration candidates get sequential indexes that refer to no inventory slot;
               // attachItem reads the index only outside this mode.
               int aIndex = 0;

               for(AttachmentSlots attachment : allowedAttachmentSlots) {
                  if (attachment.getPartType() == type) {
                     this.attachmentSlots.add(new AttachmentItemSlot(0.0F, 0.0F, 0.0F, 0.0F, new ItemStack2(attachment), aIndex++, this.inventory));
                  }
               }
            } else {
               // An inventory entry is offered when its item is the same instance (==) as an
               // allowed attachment of this type. Its registry key becomes the slot index.
               this.inventory.getStacks().forEach((integer, stack1) -> {
                  if (stack1.getItem() instanceof AttachmentSlots) {
                     AttachmentSlots attachment = (AttachmentSlots) stack1.getItem();

                     for(AttachmentSlots slot : allowedAttachmentSlots) {
                        if (slot.getPartType() == type && slot == attachment) {
                           // lcu and handle parts are offered only when the weapon's tag already
                           // has a non-empty cevik entry.
                           if (type != PartType.lcu && type != PartType.handle) {
                              this.attachmentSlots.add(new AttachmentItemSlot(0.0F, 0.0F, 0.0F, 0.0F, stack1, integer, this.inventory));
                           } else if (!this.itemStack.getTag().getString(PartType.cevik.toString()).isEmpty()) {
                              this.attachmentSlots.add(new AttachmentItemSlot(0.0F, 0.0F, 0.0F, 0.0F, stack1, integer, this.inventory));
                           }
                        }
                     }
                  }

               });
            }

         }
      }
   }

   @Override
   public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
      super.mouseClicked(mouseX, mouseY, mouseButton);
      if (mouseButton == 0) {
         AttachmentItemSlot button;
         // Only a left click on a candidate that holds an attachment item proceeds. getOrCreateTag
         // runs first because attachItem reads and writes the weapon's tag directly.
         if ((button = findSlotAt(mouseX, mouseY)) != null && button.getDisplayStack() != null && button.getDisplayStack().getItem() instanceof AttachmentSlots) {
            ItemStack2 itemStack = button.getDisplayStack();
            VoipUtils.getOrCreateTag(this.itemStack);
            this.attachItem(itemStack, button);
         }

      }
   }

   public void attachItem(ItemStack2 itemStack, AttachmentItemSlot button) {
      AttachmentSlots attachment = (AttachmentSlots) itemStack.getItem();
      PartType partType = attachment.getPartType();
      if (!(this.itemStack.getItem() instanceof ModelLoader2)) {
         return;
      }

      ModelLoader2 modelLoader = (ModelLoader2) this.itemStack.getItem();
      // These rules apply only to weapons that accept a cevik part. Each failing rule returns
      // before any packet, tag change or sound.
      if (modelLoader.getAttachments().stream().anyMatch((attachmentSlot) -> attachmentSlot.getPartType() == PartType.cevik)) {
         // On the aksu, a scope needs a handguard to be fitted already.
         if (modelLoader.equals(ClientWeapons.aksu) && partType == PartType.scope) {
            if (this.itemStack.getTag().getString(PartType.cevik.toString()).isEmpty()) {
               return;
            }
         }

         if (partType == PartType.lcu || partType == PartType.handle) {
            String handguard = this.itemStack.getTag().getString(PartType.cevik.toString());
            if (handguard.isEmpty()) {
               return;
            }

            // The cevik_ak_black handguard accepts a handle part but not an lcu part.
            if (partType == PartType.lcu && handguard.equals("cevik_ak_black")) {
               return;
            }
         }

         // Conversely, cevik_ak_black cannot be fitted while an lcu part is set.
         if (selectedType == PartType.cevik && attachment.getName().equals("cevik_ak_black") && !this.itemStack.getTag().getString(PartType.lcu.toString()).equals("")) {
            return;
         }
      }

      if (!this.modMode) {
         // The registry entry whose key equals the candidate's slot index supplies the grid
         // position for the packet. The column closes after sending.
         button.getRegistry().getStacks().forEach((integer, stack) -> {
            if (button.getSlotIndex() == integer) {
               int[] itemPosition = this.inventory.getPosition(integer);
               GameClient.instance.getNetwork().send(new AttachItemPacket(this.weaponSlot, itemPosition[0], itemPosition[1], this.slotX, this.slotY));
               this.inventory.setDirty(true);
               this.attachmentSlots.clear();
               this.selectedType = null;
            }

         });
      }

      // The tag is written in both modes, so the preview and the bottom buttons show the new part
      // at once.
      this.itemStack.getTag().setString(partType.toString(), attachment.getName());
      SoundPlayer.play(SoundEffect.ATTACHMENT_CLICK);
   }

   public void removeAttachment() {
      if (this.selectedType != null) {
         // A handguard cannot be removed while an lcu or handle part depends on it.
         if (this.selectedType == PartType.cevik) {
            if (!this.itemStack.getTag().getString(PartType.lcu.toString()).equals("")) {
               return;
            }

            if (!this.itemStack.getTag().getString(PartType.handle.toString()).equals("")) {
               return;
            }
         }

         if (!this.modMode) {
            // The part type is sent as its enum ordinal, so reordering PartType changes what this
            // packet carries.
            GameClient.instance.getNetwork().send(new DetachItemPacket(this.weaponSlot, this.selectedType.ordinal(), this.slotX, this.slotY));
            if (!this.itemStack.hasTag()) {
               this.itemStack.setTag(new NbtCompound());
            }
         }

         // Detaching sets the entry to an empty string; the checks in this class treat an empty
         // string as nothing attached.
         if (!this.itemStack.getTag().getString(this.selectedType.toString()).equals("")) {
            this.itemStack.getTag().setString(this.selectedType.toString(), "");
         }

         this.selectedType = null;
         SoundPlayer.play(SoundEffect.ATTACHMENT_CLICK);
      }

   }

   private AttachmentItemSlot findSlotAt(int mouseX, int mouseY) {
      for(AttachmentItemSlot button : this.attachmentSlots) {
         if (button.isMouseOver(mouseX, mouseY)) {
            return button;
         }
      }

      return null;
   }
}
