/*
 * Reads one player profile from the stream and adds it to ProfileRegistry. The fields come in a
 * fixed order: name as UTF, role ordinal as int, time as long, helmet item id as int, online flag
 * as boolean, faction enum name as UTF.
 */
package unnamed;

import java.io.IOException;

public class PlayerDataPacketReader implements SimplePacket {
   @Override
   public void write(NbtReader recv) throws IOException {
      ProfileRegistry.instance.add(read(recv));
   }

   public static PlayerInfo read(NbtReader recv) throws IOException {
      PlayerInfo playerData = new PlayerInfo(recv.readUTF());
      // An out-of-range ordinal throws ArrayIndexOutOfBoundsException, and an unknown faction name
      // makes valueOf throw IllegalArgumentException.
      playerData.setRole(PlayerRole.values()[recv.readInt()]);
      playerData.setTime(recv.readLong());
      int helmetId = recv.readInt();
      // An id of -1 means no helmet; any other id becomes a stack of that item.
      if (helmetId != -1) {
         playerData.setHelmet(new ItemStack2(ItemBase.byId(helmetId)));
      } else {
         playerData.setHelmet((ItemStack2)null);
      }

      playerData.setOnline(recv.readBoolean());
      playerData.setFaction(MetroFaction.valueOf(recv.readUTF()));
      return playerData;
   }
}
