/*
 * Copies a server energy snapshot into the local player's EnergyData, reading a float, two
 * booleans and an int in that order.
 */
package unnamed;

import java.io.IOException;

public class EnergySyncHandler implements SimplePacket {

    @Override
    public void write(NbtReader data) throws IOException {
        EnergyData energyData = EnergyData.of(Minecraft.getInstance().player);

        // Java evaluates arguments left to right, so the float is read before the first boolean.
        energyData.update(data.readFloat(), data.readBoolean());
        energyData.setEnabled(data.readBoolean());
        energyData.setLevel(data.readInt());
    }
}
