/*
 * Draws a wrist watch model with the arm under it, five indicator lamps and a four-digit display.
 * renderRight draws one arm together with its lamps and digits; renderLeft draws only the other
 * arm. Each wraps its work in a matrix push and pop. When the local player's name matches a fixed
 * name, ignoring case, alternate watch models and textures are used. The display shows a
 * minutes:seconds count from a posted ConfigurableEntity event while that event is enabled, and
 * the wall-clock hour and minute otherwise; digitTexture chooses one texture per digit.
 */
package unnamed;

import java.time.LocalTime;

import static org.lwjgl.opengl.GL11.*;

public class TimeWatchRenderer extends ModelBase {

	/**
	 * Watch models are loaded by resource location; the custom variants are used only for the
	 * matching player name.
	 */
	public static ItemModel rightWatch = new ItemModel(new ResourceLocation("guns", "textures/time_watches/right.tlo"));
	public static ItemModel leftWatch = new ItemModel(new ResourceLocation("guns", "textures/time_watches/left.tlo"));
	public static RenderHelper handsModel = new RenderHelper("guns", "textures/time_watches/hands", "tld");

	public static ItemModel customRightWatch = new ItemModel(new ResourceLocation("guns", "textures/time_watches/silverfox/right.tlo"));
	public static ItemModel customLeftWatch = new ItemModel(new ResourceLocation("guns", "textures/time_watches/silverfox/left.tlo"));

	public static final ModelPart2 customHandsDiffuse = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/silverfox/hands_d.tld"));
	public static final ModelPart2 customHandsNormal = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/silverfox/hands_n.tld"));
	public static final ModelPart2 customHandsEmissive = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/silverfox/hands_e.tld"));

	public static final ModelPart2 customStonesDiffuse = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/silverfox/stones_d.tld"));

	/**
	 * One texture per decimal digit, looked up by digitTexture.
	 */
	public static final ModelPart2 digit1 = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/1.tld"));
	public static final ModelPart2 digit2 = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/2.tld"));
	public static final ModelPart2 digit3 = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/3.tld"));
	public static final ModelPart2 digit4 = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/4.tld"));
	public static final ModelPart2 digit5 = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/5.tld"));
	public static final ModelPart2 digit6 = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/6.tld"));
	public static final ModelPart2 digit7 = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/7.tld"));
	public static final ModelPart2 digit8 = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/8.tld"));
	public static final ModelPart2 digit9 = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/9.tld"));
	public static final ModelPart2 digit0 = new ModelPart2(new ResourceLocation("guns", "textures/time_watches/0.tld"));

	public TimeWatchRenderer() {
		textureWidth = 76;
		textureHeight = 100;
	}

	public void renderRight() {
		RenderBuffer modelRenderer = RenderManager.getBuffer(false);
		glPushMatrix();

		glEnable(GL_BLEND);
		if (!RenderManager.customBlend) {
			glBlendFunc(770, 771);
		}
		glAlphaFunc(GL_GREATER, 0.5f);

		// The custom branch binds diffuse, normal and emissive maps separately and draws the arm
		// and then a second part, restoring the buffer after each draw. The default branch binds
		// all maps at once through handsModel.
		final boolean customOwner = Minecraft.getInstance().player.getName().equalsIgnoreCase("SilverFox");

		if (customOwner) {
			ModelUtil.bindDiffuse(customHandsDiffuse);
			ModelUtil.bindNormal(customHandsNormal, modelRenderer);
			ModelUtil.bindEmissive(customHandsEmissive, modelRenderer, 1.5F);

			customLeftWatch.renderPart("Arm_L", modelRenderer);
			RenderHelper.restore(modelRenderer);

			ModelUtil.bindDiffuse(customStonesDiffuse);
			customLeftWatch.renderPart("Kamni_Big_kamni", modelRenderer);
			RenderHelper.restore(modelRenderer);
		} else {
			handsModel.bind(modelRenderer, true, true, true, true, 1.0f);
			leftWatch.renderPart("Arm_L", modelRenderer);
			RenderHelper.restore(modelRenderer);
		}

		// Lamps and digits are drawn inside this method's matrix and blend state, so they follow
		// the arm's transform.
		renderLamps();
		renderTime();

		// Colour is reset to white and blending is turned off before the pop, because popping the
		// matrix does not restore them.
		glColor3f(1, 1, 1);
		glDisable(GL_BLEND);
		glPopMatrix();
	}

	public void renderLeft() {
		RenderBuffer modelRenderer = RenderManager.getBuffer(false);
		glPushMatrix();
		glEnable(GL_BLEND);
		if (!RenderManager.customBlend) {
			glBlendFunc(770, 771);
		}

		final boolean customOwner = Minecraft.getInstance().player.getName().equalsIgnoreCase("SilverFox");

		if (customOwner) {
			// The custom arm is flipped 180 degrees about X, and only its diffuse map is bound.
			glRotatef(180, 1, 0, 0);
			ModelUtil.bindDiffuse(customHandsDiffuse);
			customRightWatch.renderPart("Arm_R", modelRenderer);
		} else {
			handsModel.bind(modelRenderer, true, true, true, true, 1.0f);
			rightWatch.renderPart("Arm_R", modelRenderer);
		}

		glDisable(GL_BLEND);
		RenderHelper.restore(modelRenderer);
		glPopMatrix();
	}

	/**
	 * Draws lamp1 to lamp5 on the watch. A lamp is lit with emissive strength 2 when its number is
	 * below WatchState.lampCount, and gets strength 0 otherwise. With lampCount 3, lamp1 and lamp2
	 * glow and lamp3 to lamp5 stay dark.
	 */
	public void renderLamps() {
		RenderBuffer modelRenderer = RenderManager.getBuffer(false);
		final boolean customOwner = Minecraft.getInstance().player.getName().equalsIgnoreCase("SilverFox");
		for (int i = 0; i < 5; i++) {
			ModelUtil.bindDiffuse(handsModel.getPart());
			if (i + 1 < WatchState.lampCount) {
				ModelUtil.bindEmissive(handsModel.getEmissive(), modelRenderer, 2.0f);
				if (customOwner)
					customLeftWatch.renderPart(String.format("lamp%s", i + 1), modelRenderer);
				else
					leftWatch.renderPart(String.format("lamp%s", i + 1), modelRenderer);
				RenderHelper.restore(modelRenderer);
			} else {
				ModelUtil.bindEmissive(handsModel.getEmissive(), modelRenderer, 0.0f);
				if (customOwner)
					customLeftWatch.renderPart(String.format("lamp%s", i + 1), modelRenderer);
				else
					leftWatch.renderPart(String.format("lamp%s", i + 1), modelRenderer);
				RenderHelper.restore(modelRenderer);
			}
		}

		RenderHelper.restore(modelRenderer);
	}

	/**
	 * Chooses four digit textures and draws them into the watch parts Num1 to Num4, in that order.
	 */
	public void renderTime() {
		RenderBuffer modelRenderer = RenderManager.getBuffer(false);
		EntityPlayer2 player = Minecraft.getInstance().player;
		LocalTime time = LocalTime.now();

		// Posting the event lets handlers set enabled and slotCount; when enabled is true,
		// slotCount is shown as a minutes:seconds count instead of the clock.
		ConfigurableEntity eEvent = new ConfigurableEntity(player);
		EventBusProvider.bus.post(eEvent);
		boolean active = eEvent.enabled;
		int ticks = eEvent.slotCount;

		// The normal and emissive flags are cleared and brightness is set to 1 before each digit
		// binds its own maps.
		modelRenderer.setNormal(false);
		modelRenderer.setEmissive(false);
		modelRenderer.setBrightness(1);

		// Emissive strength passed to every digit.
		float dx = 1.0F;
		final boolean customOwner = player.getName().equalsIgnoreCase("SilverFox");

		ModelPart2[] parts = new ModelPart2[4];

		if (active) {
			// Minutes wrap at 60, so whole hours are dropped. For ticks 125, seconds is 5 and
			// minutes is floor(2.08), which is 2, so the display reads 0,2,0,5; ticks 3725 reads
			// the same.
			char[] secondDigits = Integer.toString(ticks % 60).toCharArray();
			char[] minutesDigits = Integer.toString((int)Math.floor(ticks / 60D % 60D)).toCharArray();
			// A single-digit value gets digit0 in its first slot and its only digit in the second
			// slot.
			parts[0] = minutesDigits.length > 1 ? digitTexture(minutesDigits[0]) : digit0;
			parts[1] = digitTexture(minutesDigits.length > 1 ? minutesDigits[1] : minutesDigits[0]);
			parts[2] = secondDigits.length > 1 ? digitTexture(secondDigits[0]) : digit0;
			parts[3] = digitTexture(secondDigits.length > 1 ? secondDigits[1] : secondDigits[0]);
		} else {
			// Clock mode uses local time, so 9:07 becomes 0,9,0,7.
			char[] hourDigits = Integer.toString(time.getHour()).toCharArray();
			char[] minutesDigits = Integer.toString(time.getMinute()).toCharArray();
			parts[0] = hourDigits.length > 1 ? digitTexture(hourDigits[0]) : digit0;
			parts[1] = digitTexture(hourDigits.length > 1 ? hourDigits[1] : hourDigits[0]);
			parts[2] = minutesDigits.length > 1 ? digitTexture(minutesDigits[0]) : digit0;
			parts[3] = digitTexture(minutesDigits.length > 1 ? minutesDigits[1] : minutesDigits[0]);
		}

		String[] legKeys = new String[] { "Num1", "Num2", "Num3", "Num4" };
		for (int i = 0; i < parts.length; i++) {
			this.renderDigit(legKeys[i], parts[i], modelRenderer, dx, customOwner);
		}
	}

	private void renderDigit(String index, ModelPart2 render, RenderBuffer modelRenderer, float dx, boolean customOwner) {
		ModelUtil.bindDiffuse(render);
		ModelUtil.bindEmissive(render, modelRenderer, dx);
		if(customOwner)
			customLeftWatch.renderPart(index, modelRenderer);
		else
			leftWatch.renderPart(index, modelRenderer);
		RenderHelper.restore(modelRenderer);
	}

	/**
	 * Any character outside '0' to '9', such as a minus sign from a negative count, falls back to
	 * digit0.
	 */
	private ModelPart2 digitTexture(char t) {
		switch (t) {
		case '0': {
			return digit0;
		}
		case '1': {
			return digit1;
		}
		case '2': {
			return digit2;
		}
		case '3': {
			return digit3;
		}
		case '4': {
			return digit4;
		}
		case '5': {
			return digit5;
		}
		case '6': {
			return digit6;
		}
		case '7': {
			return digit7;
		}
		case '8': {
			return digit8;
		}
		case '9': {
			return digit9;
		}
		}
		return digit0;
	}
}
