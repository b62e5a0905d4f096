/*
 * Applies server-sent movement values to the local player's MovementAttributes. A base speed at or
 * below zero is clamped to 0 and turns sprinting off.
 */
package unnamed;

import java.io.IOException;

public class ClientSpeedHandler implements SimplePacket {

    @Override
    public void write(NbtReader data) throws IOException {

    	// Fields are read in fixed order (float, float, int), so they must match the sender's
    	// order.
    	float base = data.readFloat();
        float sprint = data.readFloat();
        int jump = data.readInt();

        EntityPlayer2 player = Minecraft.getInstance().player;

        MovementAttributes attributes = MovementAttributes.of(player);

        // A value such as -1 becomes 0, and sprinting is stopped so the player cannot keep moving
        // by sprint.
        if (base <= 0) {
            base = 0;
            player.setSprinting(false);
        }

    	attributes.baseSpeed = base;
    	attributes.sprintSpeed = sprint;
    	attributes.jumpBoost = jump;
    }
}
