package unnamed;

/** The screen of an open container: it shows the contents the container held when it last refreshed. */
public class ContainerScreen extends PlayerContext {
    private final ContainerEntity container;
    private String contents;

    public ContainerScreen(ContainerEntity container) {
        this.container = container;
        refresh();
    }

    public void refresh() {
        contents = container.getContents();
    }

    public String getContents() {
        return contents;
    }
}
