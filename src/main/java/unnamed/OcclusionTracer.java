/*
 * Decides whether an axis-aligned box can be seen from a camera point by casting rays through the
 * block grid, caching per-voxel results in an OcclusionBuffer laid out around the camera's voxel.
 * isVisible widens and floors the box and answers early when the camera is inside it or a voxel is
 * cached as visible. Otherwise, for each uncached voxel on the faces turned toward the camera,
 * checkFaces picks sample points that traceRays walks through stepRay. stepRay reads the cache
 * first, asks the ChunkSource only about unknown voxels, and writes what it learns back.
 * baseOrigin, hasPrevOccluder, lastOccluder and lastEmpty are rewritten on every call, so calls on
 * one tracer must not overlap.
 */
package unnamed;

import java.util.Arrays;
import java.util.BitSet;

public class OcclusionTracer {

    private static final int FLAG_X_MIN = 1;
    private static final int FLAG_X_MAX = 2;
    private static final int FLAG_Y_MIN = 4;
    private static final int FLAG_Y_MAX = 8;
    private static final int FLAG_Z_MIN = 16;
    private static final int FLAG_Z_MAX = 32;

    private final int size;
    private final double margin;
    private final ChunkSource chunkSource;
    private final OcclusionBuffer occlusionBuffer;
    /**
     * One bit per voxel of the widened box, in the x, y, z order that both loops of isVisible
     * share; a set bit means the voxel's state was already known.
     */
    private final BitSet visited = new BitSet();
    /**
     * Sample points reused across checkFaces calls; at most 11 are filled: 8 corners plus one face
     * center per axis.
     */
    private final CullVector[] corners = new CullVector[15];
    private final CullVector scratchPos = new CullVector(0.0, 0.0, 0.0);
    private final int[] baseOrigin = new int[3];
    private final boolean[] cornerFlags = new boolean[14];
    /**
     * Set after any blocked ray and kept until the next isVisible call, so lastOccluder can cut
     * short later rays, including rays to other voxels of the same box.
     */
    private boolean hasPrevOccluder = false;
    private final int[] lastOccluder = new int[3];
    /**
     * Stays true while stepRay has seen only opaque or state-2 voxels since leaving the camera;
     * see stepRay.
     */
    private boolean lastEmpty = false;

    public OcclusionTracer(int size, ChunkSource source) {
        // The buffer gets size as its radius, so it spans 2 * size voxels per axis, and
        // getOcclusionState centers it on the camera voxel.
        this(size, source, new BitOcclusionBuffer(size), 0.5);
    }

    public OcclusionTracer(int size, ChunkSource chunkSource, OcclusionBuffer occlusionBuffer, double margin) {
        this.size = size;
        this.chunkSource = chunkSource;
        this.occlusionBuffer = occlusionBuffer;
        this.margin = margin;

        for (int i = 0; i < this.corners.length; i++) {
            this.corners[i] = new CullVector(0.0, 0.0, 0.0);
        }
    }

    public boolean isVisible(CullVector min, CullVector max, CullVector origin) {
        try {
            // Calculate the min and max coordinates to be validated along each axis
            int maxX = MathUtil3.floorInt(max.x + margin);
            int maxY = MathUtil3.floorInt(max.y + margin);
            int maxZ = MathUtil3.floorInt(max.z + margin);
            int minX = MathUtil3.floorInt(min.x - margin);
            int minY = MathUtil3.floorInt(min.y - margin);
            int minZ = MathUtil3.floorInt(min.z - margin);

            // The camera location should always be the origin of the cube
            // Floor coordinates so they're comparable to the min/max coordinates
            this.baseOrigin[0] = MathUtil3.floorInt(origin.x);
            this.baseOrigin[1] = MathUtil3.floorInt(origin.y);
            this.baseOrigin[2] = MathUtil3.floorInt(origin.z);

            // If the camera is inside the bounding box, the target is visible
            Containment cx = Containment.classify(minX, maxX, this.baseOrigin[0]);
            Containment cy = Containment.classify(minY, maxY, this.baseOrigin[1]);
            Containment cz = Containment.classify(minZ, maxZ, this.baseOrigin[2]);

            if (cx == Containment.INSIDE && cy == Containment.INSIDE && cz == Containment.INSIDE)
                return true;

            // Reset bitset, index corresponds to a position in the bounding box
            this.visited.clear();

            // Read the cached state of each voxel in the bounding box
            int index = 0;
            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        int state = this.getOcclusionState(x, y, z);
                        if (state == 1) {
                            // A voxel cached as visible means the target is visible
                            return true;
                        }
                        // State -1 (outside the buffer range), 2 or 3 sets the bit, so such voxels
                        // get no rays.
                        if (state != 0) {
                            this.visited.set(index);
                        }
                        index++;
                    }
                }
            }

            // Lets the first blocked ray of this call start the lastOccluder shortcut afresh.
            this.hasPrevOccluder = false;

            // Index into the bitset
            int visitIndex = 0;

            // Cast rays to all voxels whose state is not cached yet
            for (int x = minX; x <= maxX; x++) /* x corners */ {
                int zero = 0;
                // faces marks which box faces this voxel lies on. pos keeps only the faces turned
                // toward the camera: the min face when the box lies wholly on the camera's
                // positive side on that axis, and the max face when it lies wholly on the negative
                // side.
                byte facesX = (byte)(zero
                        | (x == minX ? FLAG_X_MIN : 0)
                        | (x == maxX ? FLAG_X_MAX : 0));
                byte posX = (byte)(zero
                        | (x == minX && cx == Containment.POSITIVE ? FLAG_X_MIN : 0)
                        | (x == maxX && cx == Containment.NEGATIVE ? FLAG_X_MAX : 0));
                for (int y = minY; y <= maxY; y++) /* y corners */ {
                    byte facesY = (byte)(facesX
                            | (y == minY ? FLAG_Y_MIN : 0)
                            | (y == maxY ? FLAG_Y_MAX : 0));
                    byte posY = (byte)(posX
                            | (y == minY && cy == Containment.POSITIVE ? FLAG_Y_MIN : 0)
                            | (y == maxY && cy == Containment.NEGATIVE ? FLAG_Y_MAX : 0));
                    for (int z = minZ; z <= maxZ; z++) /* z corners */ {
                        byte faces = (byte)(facesY
                                | (z == minZ ? FLAG_Z_MIN : 0)
                                | (z == maxZ ? FLAG_Z_MAX : 0));
                        byte pos = (byte)(posY
                                | (z == minZ && cz == Containment.POSITIVE ? FLAG_Z_MIN : 0)
                                | (z == maxZ && cz == Containment.NEGATIVE ? FLAG_Z_MAX : 0));

                        // Skip voxels whose state is already known
                        if (this.visited.get(visitIndex)) {
                            visitIndex++;
                            continue;
                        }

                        // pos is 0 for interior voxels and for voxels only on faces turned away,
                        // so rays go only to the camera-facing shell; for a box spanning x 9..12
                        // with the camera at x 5, only the x == 9 voxels get X_MIN.
                        if (pos != 0) {
                            this.scratchPos.set(x, y, z);
                            if (this.checkFaces(origin, this.scratchPos, faces, pos)) {
                                return true;
                            }
                        }

                        visitIndex++;
                    }
                }
            }

            return false;
        } catch (Throwable e) {
            // Treat the target as visible if anything fails
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Picks sample points inset 0.05 from the voxel's edges: flags 0 to 7 are corners and 8 to 13
     * are face centers. For each camera-facing face it takes the face center and one corner. It
     * takes that face's other three corners only when the voxel also lies on another box face,
     * that is, on an edge of the box. Every point lies inside this voxel, so traceRays can floor
     * targets[0] to cache the result for the whole voxel.
     */
    private boolean checkFaces(CullVector origin, CullVector voxel, byte faces, byte facePos) {
        int count = 0;

        Arrays.fill(this.cornerFlags, false);

        if ((facePos & FLAG_X_MIN) == FLAG_X_MIN) {
            this.cornerFlags[0] = true;
            if ((faces & ~FLAG_X_MIN) != 0) {
                this.cornerFlags[1] = true;
                this.cornerFlags[2] = true;
                this.cornerFlags[3] = true;
            }
            this.cornerFlags[8] = true;
        }

        if ((facePos & FLAG_Y_MIN) == FLAG_Y_MIN) {
            this.cornerFlags[0] = true;
            if ((faces & ~FLAG_Y_MIN) != 0) {
                this.cornerFlags[3] = true;
                this.cornerFlags[4] = true;
                this.cornerFlags[7] = true;
            }
            this.cornerFlags[9] = true;
        }

        if ((facePos & FLAG_Z_MIN) == FLAG_Z_MIN) {
            this.cornerFlags[0] = true;
            if ((faces & ~FLAG_Z_MIN) != 0) {
                this.cornerFlags[1] = true;
                this.cornerFlags[4] = true;
                this.cornerFlags[5] = true;
            }
            this.cornerFlags[10] = true;
        }

        if ((facePos & FLAG_X_MAX) == FLAG_X_MAX) {
            this.cornerFlags[4] = true;
            if ((faces & ~FLAG_X_MAX) != 0) {
                this.cornerFlags[5] = true;
                this.cornerFlags[6] = true;
                this.cornerFlags[7] = true;
            }
            this.cornerFlags[11] = true;
        }

        if ((facePos & FLAG_Y_MAX) == FLAG_Y_MAX) {
            this.cornerFlags[1] = true;
            if ((faces & ~FLAG_Y_MAX) != 0) {
                this.cornerFlags[2] = true;
                this.cornerFlags[5] = true;
                this.cornerFlags[6] = true;
            }
            this.cornerFlags[12] = true;
        }

        if ((facePos & FLAG_Z_MAX) == FLAG_Z_MAX) {
            this.cornerFlags[2] = true;
            if ((faces & ~FLAG_Z_MAX) != 0) {
                this.cornerFlags[3] = true;
                this.cornerFlags[6] = true;
                this.cornerFlags[7] = true;
            }
            this.cornerFlags[13] = true;
        }

        if (this.cornerFlags[0]) this.corners[count++].setFrom(voxel, 0.05, 0.05, 0.05);
        if (this.cornerFlags[1]) this.corners[count++].setFrom(voxel, 0.05, 0.95, 0.05);
        if (this.cornerFlags[2]) this.corners[count++].setFrom(voxel, 0.05, 0.95, 0.95);
        if (this.cornerFlags[3]) this.corners[count++].setFrom(voxel, 0.05, 0.05, 0.95);
        if (this.cornerFlags[4]) this.corners[count++].setFrom(voxel, 0.95, 0.05, 0.05);
        if (this.cornerFlags[5]) this.corners[count++].setFrom(voxel, 0.95, 0.95, 0.05);
        if (this.cornerFlags[6]) this.corners[count++].setFrom(voxel, 0.95, 0.95, 0.95);
        if (this.cornerFlags[7]) this.corners[count++].setFrom(voxel, 0.95, 0.05, 0.95);
        if (this.cornerFlags[8]) this.corners[count++].setFrom(voxel, 0.05, 0.5, 0.5);
        if (this.cornerFlags[9]) this.corners[count++].setFrom(voxel, 0.5, 0.05, 0.5);
        if (this.cornerFlags[10]) this.corners[count++].setFrom(voxel, 0.5, 0.5, 0.05);
        if (this.cornerFlags[11]) this.corners[count++].setFrom(voxel, 0.95, 0.5, 0.5);
        if (this.cornerFlags[12]) this.corners[count++].setFrom(voxel, 0.5, 0.95, 0.5);
        if (this.cornerFlags[13]) this.corners[count++].setFrom(voxel, 0.5, 0.5, 0.95);

        return this.traceRays(origin, this.corners, count);
    }

    /**
     * Slab test of the unit cube at box against the line origin + t * dir. tMax holds the latest
     * slab entry and tMin the earliest exit; it returns true only when entry is at most exit and
     * the exit lies at t <= 0. Since traceRays passes dir pointing from the target to the camera,
     * t <= 0 lies on the target's side of the camera.
     */
    private boolean rayHitsBox(int[] box, CullVector origin, CullVector dir) {
        CullVector scale = new CullVector(1.0, 1.0, 1.0).divide(dir);
        double tx0 = (box[0] - origin.x) * scale.x;
        double tx1 = (box[0]+1 - origin.x) * scale.x;
        double ty0 = (box[1] - origin.y) * scale.y;
        double ty1 = (box[1]+1 - origin.y) * scale.y;
        double tz0 = (box[2] - origin.z) * scale.z;
        double tz1 = (box[2]+1 - origin.z) * scale.z;
        double tMax = Math.max(
                Math.max(
                        Math.min(tx0, tx1),
                        Math.min(ty0, ty1)),
                Math.min(tz0, tz1));
        double tMin = Math.min(
                Math.min(
                        Math.max(tx0, tx1),
                        Math.max(ty0, ty1)),
                Math.max(tz0, tz1));

        if (tMin > 0)
            return false;
        if (tMax > tMin)
            return false;
        return true;
    }

    private boolean traceRays(CullVector origin, CullVector[] targets, int count) {
        int baseX = this.baseOrigin[0];
        int baseY = this.baseOrigin[1];
        int baseZ = this.baseOrigin[2];

        for (int k = 0; k < count; k++) {
            CullVector target = targets[k];

            double dx = origin.x - target.getX();
            double dy = origin.y - target.getY();
            double dz = origin.z - target.getZ();

            // After one blocked ray, a ray whose line also crosses the last occluding voxel on the
            // target side counts as blocked without being walked.
            if (this.hasPrevOccluder) {
                CullVector dir = new CullVector(dx, dy, dz).normalize();
                if (rayHitsBox(this.lastOccluder, origin, dir))
                    continue;
            }

            double absX = Math.abs(dx);
            double absY = Math.abs(dy);
            double absZ = Math.abs(dz);
            // A zero delta gives an infinite inverse, so that axis's tMax never wins a step.
            double invX = 1.0 / absX;
            double invY = 1.0 / absY;
            double invZ = 1.0 / absZ;

            // Uses the DDA method to step over block voxels

            // Calculate how many blocks to check along each axis
            int steps = 1;

            // Calculate the number of steps and the next "step" for each axis
            int stepX;
            double tMaxX;
            if (dx == 0) {
                stepX = 0;
                tMaxX = invX;
            } else if (target.x > origin.x) {
                stepX = 1;
                // steps is 1 plus the voxel distance along each axis from the camera voxel to the
                // target voxel: camera voxel (0, 0, 0) and target (3.05, 0.95, 1.05) give 1 + 3 +
                // 0 + 1 = 5.
                steps += MathUtil3.floorInt(target.x) - baseX;
                // tMax values are fractions of the camera-to-target segment, 0 at the camera and 1
                // at the target: origin.x 0.5 and target.x 3.05 give 0.5 / 2.55, about 0.196, to
                // the first x boundary.
                tMaxX = (float) ((baseX + 1 - origin.x) * invX);
            } else {
                stepX = -1;
                steps += baseX - MathUtil3.floorInt(target.x);
                tMaxX = (float) ((origin.x - baseX) * invX);
            }

            int stepY;
            double tMaxY;
            if (dy == 0) {
                stepY = 0;
                tMaxY = invY;
            } else if (target.y > origin.y) {
                stepY = 1;
                steps += MathUtil3.floorInt(target.y) - baseY;
                tMaxY = (float) ((baseY + 1 - origin.y) * invY);
            } else {
                stepY = -1;
                steps += baseY - MathUtil3.floorInt(target.y);
                tMaxY = (float) ((origin.y - baseY) * invY);
            }

            int stepZ;
            double tMaxZ;
            if (dz == 0) {
                stepZ = 0;
                tMaxZ = invZ;
            } else if (target.z > origin.z) {
                stepZ = 1;
                steps += MathUtil3.floorInt(target.z) - baseZ;
                tMaxZ = (float) ((baseZ + 1 - origin.z) * invZ);
            } else {
                stepZ = -1;
                steps += baseZ - MathUtil3.floorInt(target.z);
                tMaxZ = (float) ((origin.z - baseZ) * invZ);
            }

            // The walk starts in the camera's own voxel.
            boolean hit = this.stepRay(origin, baseX, baseY, baseZ, invX, invY, invZ, steps, stepX, stepY, stepZ, tMaxY, tMaxX, tMaxZ);

            // Drops the world reference after every ray; stepRay fetches it again through
            // isChunkLoaded before each opacity query.
            this.chunkSource.cleanup();

            // The first ray that gets through caches the target voxel as state 1, which
            // isVisible's first loop reads as visible. If every point is blocked, the voxel is
            // cached as state 2 and skipped by later calls until clear().
            if (hit) {
                // Ray hit Entity (visible)
                this.markVoxelAt(targets[0], true);
                return true;
            } else {
                this.hasPrevOccluder = true;
            }
        }

        // If this line is reached, no ray hit Entity, meaning it's invisible

        this.markVoxelAt(targets[0], false);
        return false;
    }

    /**
     * Walks steps - 1 voxels from the camera's voxel with a 3D DDA, so the target's own voxel is
     * never tested; with steps 5 it tests the camera voxel and the next three. It returns true
     * when nothing blocked the walk. Opaque or state-2 voxels block only after lastEmpty turns
     * false, that is, once the walk has passed a voxel that is not opaque or is cached as state 1;
     * opaque voxels at the start of the ray are passed over.
     */
    private boolean stepRay(
            CullVector origin, int x, int y, int z,
            double invX, double invY, double invZ, int steps,
            int stepX, int stepY, int stepZ, double tMaxY, double tMaxX, double tMaxZ
    ) {
        this.lastEmpty = true;

        while (steps > 1) {
            int state = this.getOcclusionState(x, y, z);

            // The blocking voxel is kept in lastOccluder for traceRays' shortcut.
            if (state == 2 && !this.lastEmpty) {
                // The block is fully occluded
                this.lastOccluder[0] = x;
                this.lastOccluder[1] = y;
                this.lastOccluder[2] = z;
                return false;
            }

            // State 0 means getState just ran on this voxel, so the markLast calls below address
            // it; a state of -1 skips the buffer and never reaches them.
            if (state == 0) {
                // The block state has to be checked
                // The block might be outside the loaded world, so this method could return false
                if (!this.chunkSource.isChunkLoaded(x >> 4, z >> 4)) {
                    return false;
                }

                if (this.chunkSource.isTileOpaque(x, y, z)) {
                    // The block is opaque
                    if (!this.lastEmpty) {
                        // Caches the voxel as state 2, which later walks treat as blocking.
                        this.occlusionBuffer.markLastEmpty();
                        this.lastOccluder[0] = x;
                        this.lastOccluder[1] = y;
                        this.lastOccluder[2] = z;
                        return false;
                    }
                } else {
                    // The block is not opaque
                    this.lastEmpty = false;
                    // Caches a see-through voxel as state 1.
                    this.occlusionBuffer.markLastOccluded();
                }
            }

            if (state == 1) {
                // The block is cached as visible
                this.lastEmpty = false;
            }

            // Continue on along the ray...

            if (tMaxY < tMaxX && tMaxY < tMaxZ) {
                y += stepY;
                tMaxY += invY;
            } else if (tMaxX < tMaxY && tMaxX < tMaxZ) {
                x += stepX;
                tMaxX += invX;
            } else {
                z += stepZ;
                tMaxZ += invZ;
            }

            steps--;
        }

        return true;
    }

    /**
     * Maps world coordinates to buffer cells relative to the camera voxel: with size 64 the buffer
     * spans 128 cells per axis, offsets within ±62 map to cells 2 to 126, and anything farther
     * returns -1.
     */
    private int getOcclusionState(int x, int y, int z) {
        x -= this.baseOrigin[0];
        y -= this.baseOrigin[1];
        z -= this.baseOrigin[2];
        if (Math.abs(x) > this.size - 2 || Math.abs(y) > this.size - 2 || Math.abs(z) > this.size - 2)
            return -1;
        return this.occlusionBuffer.getState(x + this.size, y + this.size, z + this.size);
    }

    /**
     * Same mapping as getOcclusionState without its range check, so callers must pass voxels
     * within that range.
     */
    private void markVoxel(int x, int y, int z, boolean occluded) {
        x = x - this.baseOrigin[0] + this.size;
        y = y - this.baseOrigin[1] + this.size;
        z = z - this.baseOrigin[2] + this.size;
        if (occluded) {
            this.occlusionBuffer.markOccluded(x, y, z);
        } else {
            this.occlusionBuffer.markEmpty(x, y, z);
        }
    }

    /**
     * targets[0] lies inside a voxel whose state read 0, which means it was in range, so no check
     * is needed here.
     */
    private void markVoxelAt(CullVector pos, boolean occluded) {
        int x = MathUtil3.floorInt(pos.x) - this.baseOrigin[0] + this.size;
        int y = MathUtil3.floorInt(pos.y) - this.baseOrigin[1] + this.size;
        int z = MathUtil3.floorInt(pos.z) - this.baseOrigin[2] + this.size;
        if (occluded) {
            this.occlusionBuffer.markOccluded(x, y, z);
        } else {
            this.occlusionBuffer.markEmpty(x, y, z);
        }
    }

    /**
     * Cells hold results by offset from each call's camera voxel, so they describe the same world
     * voxels only while the camera stays in one voxel and the blocks don't change; this is the
     * only way to drop them.
     */
    public void clear() {
        this.occlusionBuffer.clear();
    }

    private enum Containment {
        INSIDE,
        POSITIVE,
        NEGATIVE;
        /**
         * Per axis, POSITIVE when the whole range lies above origin, NEGATIVE when it lies below,
         * otherwise INSIDE; with min 5 and max 8, origin 3 gives POSITIVE and origin 5 gives
         * INSIDE.
         */
        public static Containment classify(int min, int max, int origin) {
            if (max > origin && min > origin)
                return POSITIVE;

            if (min < origin && max < origin)
                return NEGATIVE;

            return INSIDE;
        }
    }
}
