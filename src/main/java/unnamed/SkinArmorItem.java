/*
 * Misc-category legs-slot unit that carries a rarity and a skin texture built from its name, so
 * name camo gives metro:textures/skin/camo.png. It is always tagged personal and uses a
 * metro:Armor/ icon path.
 */
package unnamed;

public class SkinArmorItem extends Unit implements HasRarity {

    private final LootRarity rarity;
    private final ResourceLocation skinTexture;

    public SkinArmorItem(String name, LootRarity rarity) {
        super(name, ItemRegistry.Slot.LEGS);
        this.skinTexture = new ResourceLocation("metro", "textures/skin/" + name + ".png");
        this.rarity = rarity;

        setRarity(rarity);
        setIconPath("metro:Armor/" + getName());
        setCategory(GameClient.miscCategory);

        getTags().add(ItemTags.PERSONAL);
    }

    @Override
    public LootRarity getRarity() {
        return rarity;
    }

    public ResourceLocation getSkinTexture() {
        return skinTexture;
    }
}
