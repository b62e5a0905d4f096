/*
 * Looks up a world entity by the received int id and posts a ShowEntityEvent for it through
 * SharedInstances.sharedInstance.
 */
package unnamed;

import java.io.IOException;

public class ShowEntityHandler implements SimplePacket {
    @Override
    public void write(NbtReader data) throws IOException {
        int id = data.readInt();

        // The result may be null if no entity with this id is loaded; it is passed on as is.
        EntityPlayer entity = Minecraft.getInstance().world.getEntityById(id);

        SharedInstances.sharedInstance.post(new ShowEntityEvent(entity));
    }
}
