// Stand-in for the game's particle renderer (host: Minecraft's EffectRenderer): it keeps the particles, ticks them
// and drops the dead ones, and, when it has any, has each draw itself through the tessellator, from where the viewer
// stands.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer {
    public final List<Particle> particles = new ArrayList<>();

    public void addEffect(Particle particle) {
        particles.add(particle);
    }

    public void updateEffects() {
        for (Particle particle : new ArrayList<>(particles)) {
            particle.tick();
        }
        particles.removeIf(particle -> particle.isDead);
    }

    public void renderParticles(EntityPlayer viewer, float partialTicks) {
        if (particles.isEmpty()) {
            return;
        }
        Particle.viewer = viewer;
        Particle.cameraX = viewer.prevPosX + (viewer.posX - viewer.prevPosX) * partialTicks;
        Particle.cameraY = viewer.prevPosY + (viewer.posY - viewer.prevPosY) * partialTicks;
        Particle.cameraZ = viewer.prevPosZ + (viewer.posZ - viewer.prevPosZ) * partialTicks;
        float yaw = (float) Math.toRadians(viewer.rotationYaw);
        float pitch = (float) Math.toRadians(viewer.rotationPitch);
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        for (Particle particle : particles) {
            particle.renderParticle(tessellator, partialTicks, (float) Math.cos(yaw), (float) Math.cos(pitch), (float) Math.sin(yaw),
                    (float) (-Math.sin(yaw) * Math.sin(pitch)), (float) (Math.cos(yaw) * Math.sin(pitch)));
        }
        tessellator.draw();
    }
}
