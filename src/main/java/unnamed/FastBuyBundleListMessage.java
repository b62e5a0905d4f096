/*
 * Incoming packet that rebuilds the fast-buy screen. read clears the screen's bundles, reads each
 * bundle's entries and fields, resolves the station from an entity id, and then opens the screen.
 * encode writes nothing.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FastBuyBundleListMessage extends AbstractPacket {

	@Override
	public ByteBuf encode(ByteBuf msg) {
		return msg;
	}

	@Override
	public void decode(ByteBuf msg) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public AbstractPacket read(ByteBuf msg) {
		FastBuyScreen screen = (FastBuyScreen) ScreenKind.FAST_BUY.getModule();
		screen.getBundles().clear();
		int bundleCount = msg.readInt();
		// Per bundle the order is: entry count; each entry as an int, an item key string and a
		// stack; then id, name, title, size and amount. Fields must be consumed in exactly this
		// order.
		for(int i = 0; i < bundleCount; i++) {
			List<BundleEntry> list = new ArrayList<BundleEntry>();
			int entryCount = msg.readInt();
			for(int j = 0; j < entryCount; j++) {
				list.add(new BundleEntry(msg.readInt(), ItemKeys.of(PacketIo.readString(msg)), ItemStackCodec.read(msg)));
			}
			Bundle b = Bundle.builder().items(list).id(UUID.fromString(PacketIo.readString(msg))).bundleName(PacketIo.readString(msg)).title(PacketIo.readString(msg)).size(msg.readInt()).amount(msg.readInt());
			screen.getBundles().add(b);
		}
		int stationId = msg.readInt();
		// A station id of -1 and an entity absent from the client world both clear the station;
		// otherwise the entity is cast to ProjectileHolder.
		if(stationId == -1 || Minecraft.getInstance().world.getEntityById(stationId) == null)
			screen.setStation(null);
		else
			screen.setStation(((ProjectileHolder)Minecraft.getInstance().world.getEntityById(stationId)).station);
		Minecraft.getInstance().displayScreen(screen);
		return this;
	}

	@Override
	public Enum<?> getType() {
		return PacketType.FAST_BUY_BUNDLE_LIST;
	}
	
	public static AbstractPacket create() {
		return new FastBuyBundleListMessage();
	}
}
