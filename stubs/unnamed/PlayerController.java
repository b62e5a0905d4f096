// Stand-in for the game's player controller (host: Minecraft): sends nothing; it keeps the entities the player
// attacked.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PlayerController {
    public final List<EntityPlayer> attacked = new ArrayList<>();

    public void attackEntity(EntityPlayer2 player, EntityPlayer target) {
        attacked.add(target);
    }

    /** True in the mode where the view is squashed and the hand is not drawn. */
    public boolean isOpen() {
        return false;
    }

    /** The entities the player used. */
    public final List<EntityPlayer> interacted = new ArrayList<>();

    public void interact(EntityPlayer2 player, EntityPlayer target) {
        interacted.add(target);
    }

    /** Uses the block, else the stack on it, at the point hit; true when either did something. */
    public boolean useItemOnBlock(EntityPlayer2 player, World world, ItemStack2 stack, int x, int y, int z, int face, BlockPos hit) {
        float hitX = (float) (hit.x - x);
        float hitY = (float) (hit.y - y);
        float hitZ = (float) (hit.z - z);
        if (world.getBlock(x, y, z).onBlockActivated(world, x, y, z, player, face, hitX, hitY, hitZ)) return true;
        return stack != null && stack.getItem() != null && stack.getItem().onItemUse(stack, player, world, x, y, z, face, hitX, hitY, hitZ);
    }

    public boolean isCreative() {
        return Minecraft.getInstance().player.capabilities.isCreativeMode;
    }
}
