/*
 * Renders an item stack with a model looked up by the path stored under the stack's "Model" tag,
 * choosing the draw call by display mode. Both render methods do the same lookup first. A missing
 * tag compound, a missing key or an unknown model ends the call without drawing anything.
 * renderItem covers first-person, held, dropped and inventory modes. renderItemExtra draws
 * additional parts only for held and dropped items, and only when the model reports that it has
 * them.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class AmbientItemRenderer implements DisplayContext {
	/**
	 * Fetched once when the class loads and shared by the inventory rebind and getMinecraft.
	 */
	private static final Minecraft minecraft = Minecraft.getInstance();
	
	/**
	 * Returning true for every item and mode routes all rendering of these stacks through this
	 * class.
	 */
	@Override
	public boolean shouldUseRenderer(ItemStack2 item, DisplayContext.Mode type) {
		return true;
	}

	@Override
	public boolean shouldUseRendererTransform(DisplayContext.Mode type, ItemStack2 item, DisplayContext.Extra helper) {
		return true;
	}
	
	@Override
	public void renderItem(DisplayContext.Mode type, ItemStack2 item, Object... data) {
		NbtCompound compound = item.getTagCompound();
		if (compound == null) return;
		if (!compound.hasKey("Model")) return;
		
		String filePath = compound.getString("Model");
		
		BlockModel model = ModelLoader3.getModel(filePath);
		if (model == null) return;
		
		switch (type) {
		case EQUIPPED_FIRST_PERSON:
			model.renderFirstPerson();
			break;
			
		case EQUIPPED:
			model.renderInHand();
			break;
			
		case ENTITY:
			model.renderAsEntity();
			break;
			
		case INVENTORY:
			model.renderInInventory();
			// Rebinds the item atlas after the model draw, so inventory drawing after this call
			// uses that texture again.
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, minecraft.renderEngine.getTexture(TextureAtlas.itemsTexture).getGlTextureId());
			break;
		}
	}

	@Override
	public void renderItemExtra(DisplayContext.Mode type, ItemStack2 item, Object... data) {
		NbtCompound compound = item.getTagCompound();
		if (compound == null) return;
		if (!compound.hasKey("Model")) return;
		
		String filePath = compound.getString("Model");
		BlockModel model = ModelLoader3.getModel(filePath);
		if (model == null) return;
		
		// Models without extra parts draw nothing here, whatever the mode.
		if (!model.hasExtraParts()) return;
		
		// First-person and inventory modes have no case, so no extra parts are drawn for them.
		switch (type) {
		case EQUIPPED:
			model.renderEquippedExtra();
			break;
			
		case ENTITY:
			model.renderEntityExtra();
			break;
		}
	}
	
	public static Minecraft getMinecraft() {
		return minecraft;
	}
	
}
