/*
 * Writes a unit's stats to a Netty stream in a fixed order and reads them back into the registered
 * unit with the same id. Enums travel as ordinals and are restored with values() by index, so both
 * sides need the same constant order. readUnit updates the existing object in place instead of
 * creating one.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

public class UnitSerializer {
    public static <T extends UnitStats> void writeUnit(T unit, ByteBufOutputStream s) throws IOException {
        s.writeUTF(unit.getId());

        s.writeFloat(unit.getSpeed());
        s.writeFloat(unit.getAcceleration());
        s.writeFloat(unit.getTurnRate());

        s.writeFloat(unit.getHealth());

        s.writeFloat(unit.getArmorFront());
        s.writeFloat(unit.getArmorSide());
        s.writeFloat(unit.getArmorRear());
        s.writeFloat(unit.getArmorTop());

        s.writeFloat(unit.getWeight());
        s.writeInt(unit.getCapacity());
        s.writeInt(unit.getCrewCapacity());

        s.writeInt(unit.getPosX());
        s.writeInt(unit.getPosY());

        // Ordinals, not names, are sent; readUnit indexes values() with them.
        s.writeInt(unit.getUnitType().ordinal());
        s.writeInt(unit.getRarity().ordinal());
        s.writeFloat(unit.getCost());

        s.writeUTF(unit.getName());
        s.writeUTF(unit.getDescription());
        s.writeUTF(unit.getIconPath());
        s.writeUTF(unit.getTexture());

        // The tag count comes first so the reader knows how many ordinals follow.
        s.writeInt(unit.getTags().size());

        for (ItemTags itemTags : unit.getTags()) {
            s.writeInt(itemTags.ordinal());
        }
    }

    public static void readUnit(NbtReader s) throws IOException {
        String id = s.readUTF();
        // The first unit with a matching id takes the values; if none matches, only the id is
        // consumed from the stream.
        for (UnitStats unit : UnitRegistry.units) {
            if (unit.getId().equals(id)) {
                unit.setSpeed(s.readFloat());
                unit.setAcceleration(s.readFloat());
                unit.setTurnRate(s.readFloat());

                unit.setHealth(s.readFloat());

                unit.setArmorFront(s.readFloat());
                unit.setArmorSide(s.readFloat());
                unit.setArmorRear(s.readFloat());
                unit.setArmorTop(s.readFloat());

                unit.setWeight(s.readFloat());
                unit.setCapacity(s.readInt());
                unit.setCrewCapacity(s.readInt());

                // Java evaluates arguments left to right, so X is read before Y, matching write's
                // order.
                unit.setPosition(s.readInt(), s.readInt());

                unit.setUnitType(ItemRegistry.Slot.values()[s.readInt()]);
                unit.setRarity(LootRarity.values()[s.readInt()]);

                unit.setCost(s.readFloat());

                unit.setName(s.readUTF());
                unit.setDescription(s.readUTF());
                unit.setIconPath(s.readUTF());
                unit.setTexture(s.readUTF());

                // Existing tags are cleared and replaced, not merged.
                unit.getTags().clear();
                int tagssize = s.readInt();
                for (int j = 0; j < tagssize; j++) {
                    unit.getTags().add(ItemTags.values()[s.readInt()]);
                }
                break;
            }
        }
    }
}
