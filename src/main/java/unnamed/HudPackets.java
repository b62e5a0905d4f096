package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The game server's packets to the HUD on the client's channel: each hands what the server says on to the part of the
 * HUD that shows it. Enums travel as their ordinals.
 */
public final class HudPackets {
    private static HudOverlay hud() {
        return GameClient.widgets.findWidget(HudOverlay.class);
    }

    /** The quest the player follows: a boolean, then if true the quest's compound; without one the quest log empties. */
    public static class Quest implements SimplePacket {
        @Override
        public void write(NbtReader data) throws IOException {
            hud().updateQuest(data.readBoolean() ? NbtIo.read(data) : null);
        }
    }

    /** The zones the player is in now: a count, then each zone. */
    public static class Zones implements SimplePacket {
        @Override
        public void write(NbtReader data) throws IOException {
            List<ZoneType> zones = new ArrayList<>();
            for (int count = data.readInt(); count > 0; count--) {
                zones.add(ZoneType.values()[data.readInt()]);
            }
            hud().setZones(zones);
        }
    }

    /** The player entered a caravan's zone (no body). */
    public static class ZoneNotice implements SimplePacket {
        @Override
        public void write(NbtReader data) {
            hud().showZoneNotice();
        }
    }

    /** The player's hit: the target's entity id, then whether it killed, whether it was a headshot, whether it was cancelled. */
    public static class Kill implements SimplePacket {
        @Override
        public void write(NbtReader data) throws IOException {
            HudOverlay.showKillInfo(data.readInt(), data.readBoolean(), data.readBoolean(), data.readBoolean());
        }
    }

    /** Where the player was hit from: the x and z the aim indicator points at. */
    public static class AimTarget implements SimplePacket {
        @Override
        public void write(NbtReader data) throws IOException {
            AimIndicator.getInstance().setTarget(data.readFloat(), data.readFloat());
        }
    }

    /** What the player earned: money, clan money and experience, added to the gains the HUD shows. */
    public static class Income implements SimplePacket {
        @Override
        public void write(NbtReader data) throws IOException {
            IncomeTracker.INSTANCE.moneyIncome += data.readInt();
            IncomeTracker.INSTANCE.clanMoneyIncome += data.readInt();
            IncomeTracker.INSTANCE.experienceIncome += data.readInt();
        }
    }

    /** The player's money. */
    public static class Balance implements SimplePacket {
        @Override
        public void write(NbtReader data) throws IOException {
            GameClient.instance.getWallet().setBalance(data.readInt());
        }
    }

    /** The player's group: a count of members, the leader first, each its name, x, z, yaw, shown flag and health; none, no group. */
    public static class Group implements SimplePacket {
        @Override
        public void write(NbtReader data) throws IOException {
            List<GroupMember> members = new ArrayList<>();
            for (int count = data.readInt(); count > 0; count--) {
                members.add(new GroupMember(data.readUTF(), data.readInt(), data.readInt(), data.readFloat(), data.readBoolean(), data.readFloat()));
            }
            ((ActionHandler) ScreenKind.GROUP.getModule()).setGroup(members.isEmpty() ? null : new GroupInfo(members));
        }
    }

    /** The player's radiation level. */
    public static class Radiation implements SimplePacket {
        @Override
        public void write(NbtReader data) throws IOException {
            RadiationData.of(Minecraft.getInstance().player).level = data.readFloat();
        }
    }

    /** How far the capture the player takes part in has got, in bars. */
    public static class Capture implements SimplePacket {
        @Override
        public void write(NbtReader data) throws IOException {
            CaptureState.bars = data.readInt();
        }
    }

    /** When the player's spawn protection ends, in milliseconds since the epoch. */
    public static class Protection implements SimplePacket {
        @Override
        public void write(NbtReader data) throws IOException {
            SpawnProtection.get(Minecraft.getInstance().player).endTime = data.readLong();
        }
    }

    /** The player's restricted area: the seconds until a player staying is killed, then a count and each faction it belongs to. */
    public static class Region implements SimplePacket {
        @Override
        public void write(NbtReader data) throws IOException {
            int killCountdown = data.readInt();
            List<MetroFaction> factions = new ArrayList<>();
            for (int count = data.readInt(); count > 0; count--) {
                factions.add(MetroFaction.values()[data.readInt()]);
            }
            ((RegionInfo) ScreenKind.REGION.getModule()).set(killCountdown, factions);
        }
    }

    /** A warning's text, shown as an attention notice. */
    public static class Warning implements SimplePacket {
        @Override
        public void write(NbtReader data) throws IOException {
            GameClient.getNotificationOverlay().addNotification(new AttentionNotification(data.readUTF()));
        }
    }

    /** The overlay the server builds: its layout compound, drawn each frame on the HUD's overlay event. */
    public static class Layout implements SimplePacket {
        final ElementCanvas canvas = new ElementCanvas(Minecraft.getInstance());

        @Override
        public void write(NbtReader data) throws IOException {
            canvas.loadLayout(NbtIo.read(data));
        }

        @SubscribeEvent
        public void draw(EventTypes.Event event) {
            if (event.type == EventTypes.ElementType.HOTBAR) {
                canvas.render(event.partialTicks);
            }
        }
    }

    /**
     * A screen of elements: a compound whose "components" list holds each element's compound, its "type" 0 an image,
     * 1 a button ("label"), 2 a line, 3 a text field ("text"), 4 a selection list ("list" of strings, "multiSelect").
     */
    public static class Screen implements SimplePacket {
        @Override
        public void write(NbtReader data) throws IOException {
            ValueList list = NbtIo.read(data).getList("components", 10);
            CustomGuiScreen screen = new CustomGuiScreen();
            // opened first: the elements are placed from the screen's origin
            Minecraft.getInstance().displayScreen(screen);
            for (int i = 0; i < list.size(); i++) {
                NbtCompound entry = list.get(i);
                GuiElement element = switch (entry.getInt("type")) {
                    case 0 -> ImageElement.fromData(read(new ImageData(0, null, 0, 0, 0, 0, -1, -1), entry));
                    case 1 -> ImageButton.fromData(read(new ButtonData(0, entry.getString("label"), 0, 0, 0, 0, null, -1, -1), entry));
                    case 2 -> LineShape.fromData(read(new LineData(0, 0, 0, 0, 0, 0, 0), entry));
                    case 3 -> {
                        TextFieldData field = read(new TextFieldData(0, 0, 0, 0, 0), entry);
                        field.setText(entry.getString("text"));
                        yield TextField.fromData(field);
                    }
                    case 4 -> {
                        ValueList names = entry.getList("list", 8);
                        String[] entries = new String[names.size()];
                        for (int j = 0; j < entries.length; j++) {
                            entries[j] = names.getString(j);
                        }
                        SelectionList selection = new SelectionList(Minecraft.getInstance(), screen, entry.getInt("id"), entry.getBoolean("multiSelect"));
                        selection.applyData(read(new ScrollListData(0, 0, 0, 0, 0, entries), entry));
                        yield selection;
                    }
                    default -> null;
                };
                if (element != null) {
                    element.setScreen(screen);
                    screen.components.add(element);
                }
            }
        }

        private static <T extends ComponentData> T read(T data, NbtCompound entry) {
            data.readNbt(entry);
            return data;
        }
    }
}
