package unnamed;

/** The map's layers, by the id the game server gives a station's layer. */
public enum MapLayer {
    UNDEGROUND(0),
    SURFACE(1);

    public final int id;

    MapLayer(int id) {
        this.id = id;
    }
}
