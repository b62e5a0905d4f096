/*
 * Carries a slot index and a direction. On handle it reads back an int then a boolean, the same
 * order write emits them, and steps that inventory stack's variant one place forward or back,
 * wrapping across the ARMOR_SLOTS range.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;

import java.io.IOException;

public class ArmorCyclePacket implements CustomPacket {
	private int slotIndex = 0;
	private boolean forward = false;

	public ArmorCyclePacket() {
	}

	public ArmorCyclePacket(int slotIndex, boolean forward) {
		this.slotIndex = slotIndex;
		this.forward = forward;
	}

	@Override
	public void handle(EntityPlayer2 player, ByteBufInputStream data) throws IOException {
		int si = data.readInt();
		boolean forward = data.readBoolean();

		// Negative or out-of-range slots, empty slots and stacks whose key is not CYCLE_ARMOR are
		// all dropped silently.
		if (si < 0) return;

		ItemStack2 stack;
		try {
			stack = player.inventory.getStack(si);
		} catch (IndexOutOfBoundsException e) {
			return;
		}
		if (stack == null) return;

		if (!BlockLookup.getKey(stack).equals(ItemTypes.CYCLE_ARMOR)) return;

		// Wrap example: with 4 armor slots maxVariant is 3, so forward from 3 gives 0 and backward
		// from 0 gives 3.
		int maxVariant = ItemRegistry.ARMOR_SLOTS.length - 1;
		int newVariant = stack.getVariant() + (forward ? 1 : -1);
		if (newVariant > maxVariant) {
			newVariant = 0;
		} else if (newVariant < 0) {
			newVariant = maxVariant;
		}
		stack.setVariant(newVariant);
	}

	@Override
	public void write(ByteBuf buffer) throws IOException {
		buffer.writeInt(slotIndex);
		buffer.writeBoolean(forward);
	}
}
