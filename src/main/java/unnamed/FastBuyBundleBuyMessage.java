/*
 * Outgoing packet for buying a bundle. encode writes the bundle name, then the id count followed
 * by each id, then the amount. decode throws UnsupportedOperationException, read returns the
 * instance unchanged, and create returns an empty instance.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.List;

public class FastBuyBundleBuyMessage extends AbstractPacket {
	private String bundleName;
	private int amount;
	private List<Integer> itemIds;

	private FastBuyBundleBuyMessage() {
	}

	public FastBuyBundleBuyMessage(String name, int amount, List<Integer> itemIds) {
		this.bundleName = name;
		this.amount = amount;
		this.itemIds = itemIds;
	}

	public static AbstractPacket create() {
		return new FastBuyBundleBuyMessage();
	}

	@Override
	public ByteBuf encode(ByteBuf msg) {
		PacketIo.writeString(msg, this.bundleName);
		// The count precedes the ids so the reader knows how many ints follow; the amount comes
		// after the list.
		msg.writeInt(this.itemIds.size());
		for(Integer id: this.itemIds)
			msg.writeInt(id);
		msg.writeInt(amount);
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
		return PacketType.FAST_BUY_BUNDLE_BUY;
	}
}
