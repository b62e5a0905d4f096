package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * The fast-buy bundles the game server last listed, and the station of the trader they are bought from (null for none).
 * The list shows this screen: a row for each bundle, its title and item count, with buttons that buy it, put the items
 * the player carries in it, and delete it; under them, a button that makes a new bundle of the items the player
 * carries. Each sends its message to the game server, which answers with the new list.
 */
public class FastBuyScreen extends PlayerContext implements ClientModule {
    private final List<Bundle> bundles = new ArrayList<>();
    private Station station;

    public List<Bundle> getBundles() {
        return bundles;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    @Override
    public ClientModule getSelf() {
        return this;
    }

    @Override
    public void onLoad() {
    }

    private static final String[] ACTIONS = {"Купить", "Изменить", "Удалить"};

    /** Buttons 1 + 3i, 2 + 3i and 3 + 3i buy, edit and delete bundle i; button 0 creates a bundle. */
    @Override
    public void init() {
        float x = HudScale.scaleX(560), y = HudScale.scaleY(120), rowHeight = HudScale.scale(41), buttonWidth = HudScale.scale(150);
        for (int i = 0; i < bundles.size(); i++, y += HudScale.scale(51)) {
            for (int action = 0; action < ACTIONS.length; action++) {
                buttons.add(new ButtonWidget(1 + 3 * i + action, x + HudScale.scale(320) + (buttonWidth + HudScale.scale(10)) * action, y, buttonWidth, rowHeight, ACTIONS[action], ColorPalette.BORDER, ColorPalette.PANEL_DARK, ColorPalette.TEXT, HudScale.scale(10)));
            }
        }
        buttons.add(new ButtonWidget(0, x, y + HudScale.scale(10), HudScale.scale(800), rowHeight, "Создать новый набор", ColorPalette.BORDER, ColorPalette.PANEL_DARK, ColorPalette.TEXT, HudScale.scale(10)));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        float x = HudScale.scaleX(560), y = HudScale.scaleY(120);
        DrawUtil.fillRect(x - HudScale.scale(20), y - HudScale.scale(20), HudScale.scale(840), HudScale.scale(51) * (bundles.size() + 1) + HudScale.scale(40), ColorPalette.PANEL_DARK);
        for (Bundle bundle : bundles) {
            DrawUtil.drawText("Bender", bundle.getTitle() + " (" + bundle.getItems().size() + ")", x, y + HudScale.scale(20), 18, ColorPalette.TEXT);
            y += HudScale.scale(51);
        }
        for (ClickEvent button : buttons) {
            button.drawButton(minecraft, mouseX, mouseY);
        }
    }

    @Override
    public void onClick(ClickEvent button) {
        List<ItemStack2> carried = Arrays.stream(minecraft.player.inventory.mainInventory).filter(Objects::nonNull).collect(Collectors.toList());
        if (button.id == 0) {
            GameClient.network.send(new FastBuyBundleCreateMessage(carried.size(), "Набор " + (bundles.size() + 1), carried));
            return;
        }
        Bundle bundle = bundles.get((button.id - 1) / 3);
        switch ((button.id - 1) % 3) {
            case 0 -> GameClient.network.send(new FastBuyBundleBuyMessage(bundle.getBundleName(), 1, bundle.getItems().stream().map(BundleEntry::id).collect(Collectors.toList())));
            case 1 -> GameClient.network.send(new FastBuyBundleEditMessage(bundle.getBundleName(), carried.size(), bundle.getTitle(), carried));
            default -> GameClient.network.send(new FastBuyBundleDeleteMessage(bundle.getBundleName()));
        }
    }
}
