// Stand-in for the game's chunk renderer base (host: Minecraft's world renderer of one 16x16x16 section, with the
// renderer's threaded-update fields). It keeps the section's position, display lists and flags; it draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkBase {
    public static int updateCount;
    public World world;
    public List sharedTileEntities;
    public List tileEntities = new ArrayList();
    public int posX;
    public int posY;
    public int posZ;
    public int boxX;
    public int boxY;
    public int boxZ;
    public int activeListBase;
    public boolean needsUpdate;
    public boolean needsBoxUpdate;
    public boolean isInitialized;
    public boolean isMarked;
    public boolean isCompiled;
    public boolean isUpdating;
    public boolean finishBeforeRender;
    public boolean[] skipPass = {true, true};
    public boolean skipAllPasses = true;
    public int vertexCount;
    public Tessellator tessellator = Tessellator.instance;
    public VertexState vertexState;

    public ChunkBase(World world, List sharedTileEntities, int x, int y, int z, int listBase) {
        this.world = world;
        this.sharedTileEntities = sharedTileEntities;
        this.activeListBase = listBase;
        this.posX = this.boxX = x;
        this.posY = this.boxY = y;
        this.posZ = this.boxZ = z;
        this.needsUpdate = true;
        this.needsBoxUpdate = true;
    }

    public void render(int x, int y, int z) {
    }

    /** Rebuilds the section's lists; the base draws nothing. */
    public void rebuildNow() {
    }

    public void applyTranslation() {
    }

    public boolean isBoxHidden() {
        return false;
    }

    public void onListsSwapped() {
    }

    public void drawList() {
    }
}
