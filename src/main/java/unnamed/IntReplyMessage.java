/*
 * Reply carrying one int: read stores it, and getValue and getPayload return it as an Integer.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import javax.annotation.Nullable;

public class IntReplyMessage implements WritablePacket<Integer> {
    /**
     * Is 0 before read is called; the boxed getters never return null.
     */
    private int value;

	@Override
	public void write(ByteBufOutputStream stream) throws IOException {

	}

	@Override
	public void read(NbtReader reader) throws IOException {
    	value = reader.readInt();
    }

    @Nullable
    public Integer getValue()
    {
        return this.value;
    }

	@Nullable
	@Override
	public Integer getPayload() {
    	return getValue();
	}
}
