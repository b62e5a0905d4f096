/*
 * Voxel state store used by OcclusionTracer; markLastEmpty and markLastOccluded act on the voxel
 * of the preceding mark or getState call.
 */
package unnamed;

public interface OcclusionBuffer {

    void clear();

    void markOccluded(int x, int y, int z);

    void markEmpty(int x, int y, int z);

    int getState(int x, int y, int z);

    void markLastEmpty();

    void markLastOccluded();

}
