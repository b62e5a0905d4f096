/*
 * Outgoing packet for editing a bundle. encode writes the bundle name, then the title, size, item
 * count and each stack, which is the create message's layout with the bundle name in front. decode
 * throws and read returns the instance.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.List;

public class FastBuyBundleEditMessage extends AbstractPacket {
	private String bundleName;
	private int bundleSize;
	private String bundleTitle;
	private List<ItemStack2> items;

	private FastBuyBundleEditMessage() {
	}

	public FastBuyBundleEditMessage(String bundleName, int size, String title, List<ItemStack2> items) {
		this.bundleName = bundleName;
		this.bundleSize = size;
		this.bundleTitle = title;
		this.items = items;
	}

	public static AbstractPacket create() {
		return new FastBuyBundleEditMessage();
	}

	@Override
	public ByteBuf encode(ByteBuf msg) {
		PacketIo.writeString(msg, this.bundleName);
		PacketIo.writeString(msg, this.bundleTitle);
		msg.writeInt(bundleSize);
		// The count precedes the stacks so the reader knows how many codec entries follow.
		msg.writeInt(items.size());
		for(ItemStack2 key: items) {
			ItemStackCodec.write(msg, key);
		}
		return msg;
	}

	@Override
	public void decode(ByteBuf msg) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public AbstractPacket read(ByteBuf msg) {
		return this;
	}

	@Override
	public Enum<?> getType() {
		return PacketType.FAST_BUY_BUNDLE_EDIT;
	}
}
