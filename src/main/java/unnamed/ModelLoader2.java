package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A gun item: its zoom, how fast it recovers from recoil and reloads, its tags and the attachments it takes. A stack
 * of it keeps its rounds under "ammo" and its attachments by slot name in its tag.
 */
public class ModelLoader2 extends GunItem implements MultiWeapon {
    private final List<ItemTags> tags = new ArrayList<>();
    private final List<AttachmentSlots> attachments = new ArrayList<>();
    private float zoom = 1.5F;
    private float recoveryTime = 500.0F;
    private float reloadSpeed = 1.0F;

    public ModelLoader2(String name) {
        setName(name);
    }

    /** The factor the field of view is divided by while aiming: the stack's own zoom, if its tag has one. */
    public float getZoom(ItemStack2 stack) {
        NbtCompound tag = stack.getTag();
        return tag != null && tag.getFloat("zoom") > 0.0F ? tag.getFloat("zoom") : zoom;
    }

    /** The sight's state: from 2 on, an optical sight whose view replaces the gun's model while aiming. */
    public float getActionState(ItemStack2 stack) {
        return getZoom(stack);
    }

    /** A silencer in the muzzle slot hides the muzzle flash. */
    public boolean hasSuppressor(ItemStack2 stack) {
        NbtCompound tag = stack.getTag();
        return tag != null && tag.getString(AttachmentSlots.PartType.muzzle.toString()).contains("silencer");
    }

    /** Milliseconds the gun takes to recover from its recoil. */
    public float getRecoveryTime() {
        return recoveryTime;
    }

    /** The factor on the speed of the reload animations. */
    public float getReloadSpeed() {
        return reloadSpeed;
    }

    public List<ItemTags> getTags() {
        return tags;
    }

    /** The attachments the gun takes. */
    public Collection<AttachmentSlots> getAttachments() {
        return attachments;
    }

    public ModelLoader2 addAttachments(AttachmentSlots... attachments) {
        this.attachments.addAll(List.of(attachments));
        return this;
    }

    /**
     * A reload's animation has ended on the client. The game server counts the rounds and sends the stack's new tag,
     * so nothing of the stack changes here.
     */
    public void applyReload(ItemStack2 stack, World world, EntityPlayer2 player, boolean finished) {
    }

    private ItemBase ammoItem;
    private int magazineSize = 30;

    /** The item the gun's magazine is filled from. */
    public ItemBase getAmmoItem() {
        return ammoItem;
    }

    public ModelLoader2 setAmmo(ItemBase ammoItem, int magazineSize) {
        this.ammoItem = ammoItem;
        this.magazineSize = magazineSize;
        return this;
    }

    /** The rounds in the stack's magazine. */
    public int getMagazineAmmo(ItemStack2 stack) {
        NbtCompound tag = stack.getTag();
        return tag == null ? 0 : tag.getInt("ammo");
    }

    /** The rounds a full magazine holds. */
    public int getReserveAmmo(ItemStack2 stack) {
        return magazineSize;
    }
}
