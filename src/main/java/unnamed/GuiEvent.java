package unnamed;

/** Something that happened to one of the client's controls. */
public record GuiEvent(GuiComponent source) {
}
