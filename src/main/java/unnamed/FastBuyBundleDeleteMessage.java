/*
 * Outgoing packet that names a bundle to delete. encode writes only that name, decode throws
 * UnsupportedOperationException and read returns the instance.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class FastBuyBundleDeleteMessage extends AbstractPacket {
	private String bundleName;

	/**
	 * Leaves bundleName null; reached only through create.
	 */
	private FastBuyBundleDeleteMessage() {
	}

	public FastBuyBundleDeleteMessage(String bundleName) {
		this.bundleName = bundleName;
	}

	public static AbstractPacket create() {
		return new FastBuyBundleDeleteMessage();
	}

	@Override
	public ByteBuf encode(ByteBuf msg) {
		PacketIo.writeString(msg, bundleName);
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
		return PacketType.FAST_BUY_BUNDLE_DELETE;
	}
}
