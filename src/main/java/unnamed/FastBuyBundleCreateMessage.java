/*
 * Outgoing packet for creating a bundle. It writes the title, size and item count, then each stack
 * through ItemStackCodec, in that order. decode throws and read returns the instance itself.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.List;

public class FastBuyBundleCreateMessage extends AbstractPacket {
	private int bundleSize;
	private String bundleTitle;
	private List<ItemStack2> items;

	private FastBuyBundleCreateMessage() {
	}

	public FastBuyBundleCreateMessage(int size, String title, List<ItemStack2> items) {
		this.bundleSize = size;
		this.bundleTitle = title;
		this.items = items;
	}

	public static AbstractPacket create() {
		return new FastBuyBundleCreateMessage();
	}

	@Override
	public ByteBuf encode(ByteBuf msg) {
		PacketIo.writeString(msg, bundleTitle);
		msg.writeInt(bundleSize);
		// items must be non-null; an empty list writes a count of 0 and no stacks.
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
		return PacketType.FAST_BUY_BUNDLE_CREATE;
	}
}
