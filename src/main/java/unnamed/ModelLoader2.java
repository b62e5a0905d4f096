package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A gun item: its zoom, how fast it recovers from recoil and reloads, its tags and the attachments it takes. A stack
 * of it keeps its rounds under "ammo" and its attachments by slot name in its tag.
 */
public class ModelLoader2 extends GunItem implements MultiWeapon {
    private final List<ItemTags> tags = new ArrayList<>();
    private final List<AttachmentSlots> attachments = new ArrayList<>();
    /** The plain aim's zoom, which leaves the sensitivity as it is. */
    private float zoom = 2.0F;
    /** The scopes that magnify: their magnification times the plain aim's zoom; the optical ones among them. */
    private static final Map<String, Float> SCOPE_ZOOM = Map.of("scope_2x", 4.0F, "scope_optik", 6.0F, "Pu_Scope", 7.0F);
    private static final Set<String> OPTICAL_SCOPES = Set.of("scope_optik", "Pu_Scope");
    private float recoveryTime = 500.0F;
    private float reloadSpeed = 1.0F;

    public ModelLoader2(String name) {
        setName(name);
    }

    /** The factor the field of view is divided by while aiming: the attached scope's, else the plain aim's. */
    public float getZoom(ItemStack2 stack) {
        return SCOPE_ZOOM.getOrDefault(getScope(stack), zoom);
    }

    /**
     * The sight's state: 0 without a scope, 1 for a sight the gun is aimed through, from 2 on an optical sight whose
     * view replaces the gun's model while aiming.
     */
    public float getActionState(ItemStack2 stack) {
        return OPTICAL_SCOPES.contains(getScope(stack)) ? 2.0F : getScope(stack).isEmpty() ? 0.0F : 1.0F;
    }

    /** The name of the scope attached to the stack, empty for none. */
    private static String getScope(ItemStack2 stack) {
        NbtCompound tag = stack.getTag();
        return tag == null ? "" : tag.getString(AttachmentSlots.PartType.scope.toString());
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
     * A reload's animation has ended on the client: the magazine takes as many of the rounds the player carries as it
     * has room for. The game server counts the rounds taken from the inventory and sends it again.
     */
    public void applyReload(ItemStack2 stack, World world, EntityPlayer2 player, boolean finished) {
        if (stack.getTag() == null) {
            stack.setTag(new NbtCompound());
        }
        stack.getTag().setInt("ammo", Math.min(magazineSize, getMagazineAmmo(stack) + HudRenderer.countItemsOfType(this)));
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
