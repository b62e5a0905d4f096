/*
 * Contract each custom screen element meets: id, per-frame render, data conversion and screen
 * binding.
 */
package unnamed;

public interface GuiElement {
    int getId();

    void render(Minecraft mc, int mouseX, int mouseY, int wheel, float partialTicks);

    ComponentData toData();

    void setScreen(CustomGuiScreen screen);
}
