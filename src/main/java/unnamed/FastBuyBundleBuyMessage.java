package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.List;

public class FastBuyBundleBuyMessage extends BaseMessage {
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

	public static BaseMessage create() {
		return new FastBuyBundleBuyMessage();
	}

	@Override
	public ByteBuf encode(ByteBuf msg) {
		ByteBufHelper.writeString(msg, this.bundleName);
		msg.writeInt(this.itemIds.size());
		for(Integer id: this.itemIds)
			msg.writeInt(id);
		msg.writeInt(amount);
		return msg;
	}

	@Override
	public void read(ByteBuf msg) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public BaseMessage decode(ByteBuf msg) {
		return this;
	}

	@Override
	public Enum<?> getType() {
		return MessageType.FAST_BUY_BUNDLE_BUY;
	}
}
