/*
 * Client-side wind offset. pickNewTarget sets a random target vector and the next change time.
 * Each client tick at phase START moves offsetX and offsetZ toward the target by a capped step,
 * and remote world events pick a fresh target.
 */
package unnamed;

import java.util.Random;

public class WindSway {
	public Random random = new Random();

	public double targetX;
	public double targetZ;
	public double offsetX;
	public double offsetZ;

	public long nextChangeTime = 0;

	public void pickNewTarget(World world) {
		// A target lasts 120 units of world time.
		long delay = 2 * 60L;

		this.nextChangeTime = world.getWorldInfo().getTime() + delay;

		double angle = Math.PI * 2 * random.nextDouble();
		// Strength is the absolute value of a Gaussian times BASE_STRENGTH, and a second such term
		// is added while it rains.
		double strength = Math.abs(random.nextGaussian()) * WindConstants.BASE_STRENGTH;
		if (world.isRaining()) {
			strength += Math.abs(random.nextGaussian()) * WindConstants.RAIN_STRENGTH;
		}

		this.targetX = Math.cos(angle) * strength;
		this.targetZ = Math.sin(angle) * strength;
	}

	@SubscribeEvent
	public void onClientTick(TickEvents.ClientTickEvent event) {
		if (event.phase != TickEvents.TickPhase.START) return;

		World world = Minecraft.getInstance().world;
		if (world == null) return;

		if (world.getWorldInfo().getTime() >= this.nextChangeTime) {
			pickNewTarget(world);
		}

		// Per-tick step cap. Moving from 0 toward a target of 0.04 in clear weather takes steps of
		// 0.005 and arrives after 8 ticks.
		double maxChange = world.isRaining() ? 0.015 : 0.005;

		double changeX = this.targetX - this.offsetX;
		if (changeX < -maxChange) changeX = -maxChange;
		if (changeX > maxChange) changeX = maxChange;

		double changeZ = this.targetZ - this.offsetZ;
		if (changeZ < -maxChange) changeZ = -maxChange;
		if (changeZ > maxChange) changeZ = maxChange;

		this.offsetX += changeX;
		this.offsetZ += changeZ;
	}

	@SubscribeEvent
	public void onWorldEvent(Events.WorldEvent event) {
		if (event.world.isRemote) {
			pickNewTarget(event.world);
		}
	}
}
