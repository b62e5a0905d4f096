package unnamed;

/** The renderer and entity an NPC is drawn as, while it looks like another entity. */
public class LayerModelState {
    public ModelProvider layerModel;
    public ChunkPos2 entity;
}
