/*
 * A text input on the custom screen that draws the underlying text box with a tint and a depth
 * taken from its id, forwards typed keys, and passes clicks to the box. Its screen position is
 * fixed at construction from guiLeft and guiTop, and toData subtracts them again to store relative
 * coordinates. save returns the id and the current text.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class TextField extends LightTextField implements Clickable, Savable, KeyReceiver {
    CustomGuiScreen screen;
    String[] tooltip;
    int id;
    int color;
    float alpha;

    public TextField(int id, int x, int y, int width, int height) {
        // The position is made absolute using guiLeft and guiTop as they are at construction time;
        // later changes to those values are not applied here.
        super(Minecraft.getMinecraft().fontRenderer, CustomGuiScreen.guiLeft + x, CustomGuiScreen.guiTop + y, width, height);
        this.id = id;
        this.setMaxStringLength(500);
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {
        this.textboxKeyTyped(typedChar, keyCode);
    }

    @Override
    public void render(Minecraft mc, int mouseX, int mouseY, int wheel, float partialTicks) {
        boolean hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
        GL11.glColor4f((float) (this.color >> 16 & 255) / 255.0F, (float) (this.color >> 8 & 255) / 255.0F, (float) (this.color & 255) / 255.0F, this.alpha);
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F, 0.0F, (float) this.id);
        this.drawTextBox();
        GL11.glPopMatrix();
        // Resets the colour to opaque white so the tint does not carry into later drawing.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        if (hovered && this.tooltip != null && this.tooltip.length > 0) {
            this.screen.hoverText = this.tooltip;
        }
    }

    public void setScreen(CustomGuiScreen screen) {
        this.screen = screen;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public NbtCompound save() {
        NbtCompound compound = new NbtCompound();
        compound.setInteger("id", this.id);
        compound.setString("text", this.getText());
        return compound;
    }

    @Override
    public ComponentData toData() {
        TextFieldData data = new TextFieldData(this.id, this.x - CustomGuiScreen.guiLeft, this.y - CustomGuiScreen.guiTop, this.width, this.height);
        data.setText(this.getText());
        data.setHoverText(this.tooltip);
        data.setColor(this.color);
        data.setAlpha(this.alpha);
        return data;
    }

    public static TextField fromData(TextFieldData data) {
        TextField field = new TextField(data.getId(), data.getPosX(), data.getPosY(), data.getWidth(), data.getHeight());

        if (data.hasHoverText()) {
            field.tooltip = data.getHoverText();
        }

        // Null or empty data text leaves the field's initial text in place.
        if (data.getText() != null && !data.getText().isEmpty()) {
            field.setText(data.getText());
        }

        field.color = data.getColor();
        field.alpha = data.getAlpha();
        return field;
    }

    @Override
    public boolean onClick(CustomGuiScreen gui, int mouseX, int mouseY, int mouseButton) {
        // Uses the absolute x and y, so the test matches where the field is drawn.
        boolean inside = mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;

        // a left click outside a focused field tells the screen the field loses focus
        if (this.isFocused() && mouseButton == 0 && !inside) {
            this.screen.textFieldUnfocused(this);
        }

        // Runs after the focus check, so isFocused above reflects the state before this click.
        this.mouseClicked(mouseX, mouseY, mouseButton);
        // Returns true for every click, inside or outside the field.
        return true;
    }
}
