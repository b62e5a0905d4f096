package unnamed;

import org.lwjgl.util.vector.Vector3f;

/** A part of a block entity: where it sits in its block and the box it takes, or null for none. */
public interface RenderablePart {
    BoundingBox getBounds();

    Vector3f getTranslation();

    RenderableBlockEntity getBlock();
}
