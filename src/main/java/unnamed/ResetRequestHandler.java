/*
 * Handling this packet opens a new BaseLootScreen on the client.
 */
package unnamed;

import java.io.IOException;

public class ResetRequestHandler implements SimplePacket
{
	@Override
	public void write(NbtReader reader) throws IOException {

		Minecraft.getInstance().displayScreen(new BaseLootScreen());
	}
}
