package unnamed;

import io.netty.buffer.ByteBuf;

public class FastBuyBundleDeleteMessage extends BaseMessage {
	private String bundleName;

	private FastBuyBundleDeleteMessage() {
	}

	public FastBuyBundleDeleteMessage(String bundleName) {
		this.bundleName = bundleName;
	}

	public static BaseMessage create() {
		return new FastBuyBundleDeleteMessage();
	}

	@Override
	public ByteBuf encode(ByteBuf msg) {
		ByteBufHelper.writeString(msg, bundleName);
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
		return MessageType.FAST_BUY_BUNDLE_DELETE;
	}
}
