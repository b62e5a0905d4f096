/*
 * Adapts the scroll list to the custom GUI element contract: applyData sets position, size,
 * entries, default selection, tooltip and tint from ScrollListData, and toData reverses it.
 * Rendering shifts depth by id and delegates to the list's own drawing, and clicks are forwarded
 * to the list. save writes the id and the current selection into an NBT compound.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public class SelectionList extends CustomScrollList implements Clickable, Savable {
    CustomGuiScreen screen;
    String[] tooltip;
    public boolean multiSelect;
    int color;
    float alpha;

    public SelectionList(Minecraft mc, PlayerContext parent, int id, boolean multiSelect) {
        super(parent, id, multiSelect);
        this.mc = mc;
        this.fontRenderer = mc.fontRenderer;
        this.multiSelect = multiSelect;
    }

    public void setScreen(CustomGuiScreen screen) {
        this.screen = screen;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void render(Minecraft mc, int mouseX, int mouseY, int wheel, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glColor4f((float) (this.color >> 16 & 255) / 255.0F, (float) (this.color >> 8 & 255) / 255.0F, (float) (this.color & 255) / 255.0F, this.alpha);
        GL11.glTranslatef(0.0F, 0.0F, (float) this.id);
        // guiLeft and guiTop already hold absolute screen coordinates set by applyData, so no
        // screen offset is added here.
        boolean hovered = mouseX >= this.guiLeft && mouseY >= this.guiTop && mouseX < this.guiLeft + this.xSize && mouseY < this.guiTop + this.ySize;
        super.drawScreen(mouseX, mouseY, partialTicks, wheel);

        if (hovered && this.tooltip != null && this.tooltip.length > 0) {
            this.screen.hoverText = this.tooltip;
        }

        GL11.glPopMatrix();
    }

    @Override
    public boolean onClick(CustomGuiScreen gui, int mouseX, int mouseY, int mouseButton) {
        // The list always receives the click; the result is true only when the mouse is over the
        // list.
        super.mouseClicked(mouseX, mouseY, mouseButton);
        return this.isMouseOver(mouseX, mouseY);
    }

    public void applyData(ScrollListData data) {
        // Stored positions are relative to the screen; they become absolute here and relative
        // again in toData.
        this.guiLeft = CustomGuiScreen.guiLeft + data.getPosX();
        this.guiTop = CustomGuiScreen.guiTop + data.getPosY();
        this.setSize(data.getWidth(), data.getHeight());
        this.setList(Arrays.asList(data.getList()));

        // A default selection is applied only when in range; e.g. with three entries, 2 selects
        // the last one, while 3 or -1 leaves the selection unchanged.
        if (data.getDefaultSelection() >= 0) {
            int selection = data.getDefaultSelection();

            if (selection < this.getList().size()) {
                this.selected = selection;
            }
        }

        if (data.hasHoverText()) {
            this.tooltip = data.getHoverText();
        }

        this.color = data.getColor();
        this.alpha = data.getAlpha();
    }

    @Override
    public ComponentData toData() {
        ScrollListData data = new ScrollListData(this.id, this.guiLeft - CustomGuiScreen.guiLeft, this.guiTop - CustomGuiScreen.guiTop, this.width, this.height, this.getList().toArray(new String[0]));
        data.setHoverText(this.tooltip);
        data.setColor(this.color);
        data.setAlpha(this.alpha);
        return data;
    }

    @Override
    public NbtCompound save() {
        NbtCompound compound = new NbtCompound();
        compound.setInteger("id", this.id);

        // Multiple selections are saved as a string list under selectedList; otherwise the single
        // selection goes under selected, or the text Null when nothing is selected.
        if (!this.getSelectedList().isEmpty()) {
            ValueList list = new ValueList();
            Iterator iterator = this.getSelectedList().iterator();

            while (iterator.hasNext()) {
                String selectedEntry = (String) iterator.next();
                list.appendTag(new NbtString(selectedEntry));
            }

            compound.setTag("selectedList", list);
        } else if (this.getSelected() != null && !this.getSelected().isEmpty()) {
            compound.setString("selected", this.getSelected());
        } else {
            compound.setString("selected", "Null");
        }

        return compound;
    }
}
