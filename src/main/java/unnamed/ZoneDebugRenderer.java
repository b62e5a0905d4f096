/*
 * Draws zone debug visuals each frame while the player holds the music placer item. It puts a
 * point at each zone centre, draws a wireframe sphere of the zone's radius for zones within 300
 * blocks, and stacks text labels with station name, id, level, radius and volume. Positions are
 * made relative to the player's interpolated position: first through the tessellator translation,
 * then by direct subtraction in the label coordinates. Texturing is turned off at the start and
 * back on at the end; drawZoneSphere and drawLabel also change GL state themselves.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/*
 * Client-side only: relies on the client instance and its player.
 */
public class ZoneDebugRenderer {
	
	@SubscribeEvent
	public void onRenderWorld(RenderWorldLastEvent event) {
		EntityPlayer2 player = Minecraft.getInstance().player;
		// The null check must come first; the exact class comparison means subclasses of the
		// placer item do not trigger the overlay.
		if (player.getHeldItem() == null ||
				player.getHeldItem().getItem().getClass() != MusPlacerItem.class) return;
		
		final Tessellator tessellator = Tessellator.instance;
		// Zone markers are drawn as 10-pixel points.
		GL11.glPointSize(10f);
		
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		
		// Position player pos
		float playerPosX = (float) (player.prevPosX + (player.posX - player.prevPosX) * event.partialTicks);
		float playerPosY = (float) (player.prevPosY + (player.posY - player.prevPosY) * event.partialTicks);
		float playerPosZ = (float) (player.prevPosZ + (player.posZ - player.prevPosZ) * event.partialTicks);
		
		tessellator.startDrawing(GL11.GL_POINTS);
		// Subtracting the player position lets later vertices be given in world coordinates yet
		// land relative to the viewer.
		tessellator.setTranslation(-playerPosX, -playerPosY, -playerPosZ);
		
		tessellator.setBrightness(255);
		tessellator.setColorRGBA(255, 255, 255, 255);
		
		// Draw zone points
		AudioZoneRegistry.forEachZone((zone) -> {
			// The 0.5 offsets place the point at the block centre.
			tessellator.addVertex(zone.posX + 0.5f, zone.posY + 0.5f, zone.posZ + 0.5f);
		});
		
		tessellator.draw();
		GL11.glEnable(GL11.GL_BLEND);
		
		// Draw zone spheres
		AudioZoneRegistry.forEachZone((zone) -> {
			// Measured to the block corner, without the 0.5 offset, and compared against 300.
			float distance = MathHelper.sqrtFloat(
					(playerPosX - zone.posX) * (playerPosX - zone.posX) +
					(playerPosY - zone.posY) * (playerPosY - zone.posY) +
					(playerPosZ - zone.posZ) * (playerPosZ - zone.posZ)
			);
			
			if (distance < 300)
				drawZoneSphere(tessellator, zone);
		});
		
		// Draw zone labels
		AudioZoneRegistry.forEachZone((zone) -> {
			// Offsets from 1.4 down to -0.1 in steps of 0.3 stack the six labels top to bottom,
			// from 1.9 to 0.4 above the block's base.
			drawLabel(zone.posX - playerPosX + 0.5f, (zone.posY - playerPosY) + 1.4f + 0.5f, zone.posZ - playerPosZ + 0.5f, "Name: " + zone.getStation().name);
			drawLabel(zone.posX - playerPosX + 0.5f, (zone.posY - playerPosY) + 1.1f + 0.5f, zone.posZ - playerPosZ + 0.5f, "ID: " + zone.stationId);
			drawLabel(zone.posX - playerPosX + 0.5f, (zone.posY - playerPosY) + 0.8f + 0.5f, zone.posZ - playerPosZ + 0.5f, "Level: " + zone.level);
			drawLabel(zone.posX - playerPosX + 0.5f, (zone.posY - playerPosY) + 0.5f + 0.5f, zone.posZ - playerPosZ + 0.5f, "Rad: " + zone.radius);
			// Volume is shown as a truncated percentage; for example, 0.756 shows as 75.
			drawLabel(zone.posX - playerPosX + 0.5f, (zone.posY - playerPosY) + 0.2f + 0.5f, zone.posZ - playerPosZ + 0.5f, "Vol: " + (int) (zone.volume * 100f));
			drawLabel(zone.posX - playerPosX + 0.5f, (zone.posY - playerPosY) - 0.1f + 0.5f, zone.posZ - playerPosZ + 0.5f, "GLOBAL");
		});
		
		// Clears the translation so later tessellator users start from zero.
		tessellator.setTranslation(0.0, 0.0, 0.0);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}
	
	public void drawZoneSphere(Tessellator tessellator, AudioZone zone) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		tessellator.startDrawing(GL11.GL_LINE_STRIP);
		
		// Adds to the existing negative player translation, so sphere vertices are given relative
		// to the zone centre.
		tessellator.addTranslation(zone.posX + 0.5f, zone.posY + 0.5f, zone.posZ + 0.5f);
		
		tessellator.setBrightness(255);
		tessellator.setColorRGBA(255, 255, 255, 255);
		
		float radius = zone.radius;
		// height and ring radius of the previous latitude
		float prevY = -1.0f;
		float prevRing = 0.0f;
		
		// Eighteen 10° latitude bands from -90 to 80; each band reaches up to yr + 10.
		for (float yr = -90.0f; yr < 90.0f; yr += 10.0f) {
			// Longitude starts at 0°, whose sine is 0 and cosine is 1.
			float xmi = 0;
			float xma = 1;
			
			// _xmi is the upper latitude's height and _xma its ring radius; for example, at yr =
			// -90 the upper latitude -80 gives about -0.985 and 0.174.
			float _xmi = MathHelper.sin((float) Math.toRadians(yr + 10));
			float _xma = MathHelper.cos((float) Math.toRadians(yr + 10));
			
			// Thirty-six 10° longitude steps; _xmi2 and _xma2 are the sine and cosine of the next
			// longitude.
			for (float xr = 0.0f; xr < 360.0f; xr += 10.0f) {
				float _xmi2 = MathHelper.sin((float) Math.toRadians(xr + 10));
				float _xma2 = MathHelper.cos((float) Math.toRadians(xr + 10));
				
				// quad between the previous and the current latitude
				tessellator.addVertex(xmi * prevRing * radius, prevY * radius, xma * prevRing * radius);
				tessellator.addVertex(xmi * _xma * radius, _xmi * radius, xma * _xma * radius);
				tessellator.addVertex(_xmi2 * _xma * radius, _xmi * radius, _xma2 * _xma * radius);
				tessellator.addVertex(_xmi2 * prevRing * radius, prevY * radius, _xma2 * prevRing * radius);
				
				xmi = _xmi2;
				xma = _xma2;
			}
			// This band's upper latitude becomes the next band's lower one.
			prevY = _xmi;
			prevRing = _xma;
		}
		
		tessellator.draw();

		// Undo the sphere translation
		tessellator.addTranslation(-(zone.posX + 0.5f), -(zone.posY + 0.5f), -(zone.posZ + 0.5f));
	}
	
	public void drawLabel(float x, float y, float z, String string) {
		FontRenderer fontRenderer = Minecraft.getInstance().fontRenderer;
		Tessellator tessellator = Tessellator.instance;

		// Label positions arrive already relative to the player and are applied through the GL
		// matrix, so the tessellator offset must be zero.
		tessellator.setTranslation(0.0, 0.0, 0.0);
		
		// Half the text width centres the backdrop and the text on the label's origin.
		float hlf = fontRenderer.getStringWidth(string) / 2.0F;
		
		GL11.glPushMatrix();
		
		GL11.glTranslatef(x, y, z);
		// Rotating by the view yaw and pitch turns the label to face the camera.
		GL11.glRotatef(-RenderRegistry3.instance.viewYaw, 0.0f, 1.0f, 0.0f);
		GL11.glRotatef(RenderRegistry3.instance.viewPitch, 1.0f, 0.0f, 0.0f);
		
		GL11.glNormal3f(0.0F, 1.0F, 0.0F);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDepthMask(false);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		// The negative x and y factors flip the text so it reads upright; each font pixel becomes
		// 0.02 blocks.
		GL11.glScalef(-0.02f, -0.02f, 0.02f);
		Options.blendFunc(770, 771, 1, 0);
		
		tessellator.startDrawingQuads();
		tessellator.setColor4f(0f, 0f, 0f, 1f);
		// An opaque black backdrop from -1 to 8 vertically, one unit wider than the text on each
		// side.
		tessellator.addVertex(-hlf - 1.0F, -1.0D, 0.0D);
		tessellator.addVertex(-hlf - 1.0F, 8.0D, 0.0D);
		tessellator.addVertex(hlf + 1.0F, 8.0D, 0.0D);
		tessellator.addVertex(hlf + 1.0F, -1.0D, 0.0D);
		tessellator.draw();
		
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		// An x of minus half the width centres the string on the origin.
		fontRenderer.drawString(string, (int) (-fontRenderer.getStringWidth(string) / 2F), 0, -1);
		
		GL11.glPopMatrix();
		
		GL11.glScalef(1f, 1f, 1f);
		// Restores the depth testing and depth writes switched off above.
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(true);
	}

}
