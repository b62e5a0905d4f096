/*
 * Finds a route for an entity across a block grid with an A* search. findPath resets the open set
 * and the point cache, picks start and goal cells and a box of whole blocks for the entity, then
 * runs aStarSearch. Each expansion asks findNeighbors for up to four horizontal moves.
 * findStandablePoint turns each move into a cell the entity can stand on, by stepping up one block
 * or dropping down, and uses checkClearanceAt to classify the blocks. The route is rebuilt from
 * cameFrom links, or from the point nearest the goal when the goal is never reached.
 */
package unnamed;

public class PathFinder {
    public IBlockAccess level;
    public BinaryHeap openSet = new BinaryHeap();
    public PointMap pointMap = new PointMap();
    /**
     * Scratch buffer that findNeighbors fills and aStarSearch reads; a call writes at most its
     * first four slots.
     */
    public PathPoint[] neighbors = new PathPoint[32];
    public boolean canOpenDoors;
    public boolean canSwim;
    public boolean avoidsFluids;
    public boolean canStepUp;

    public PathFinder(IBlockAccess level, boolean canOpenDoors, boolean canSwim, boolean avoidsFluids, boolean canStepUp) {
        this.level = level;
        this.canOpenDoors = canOpenDoors;
        this.canSwim = canSwim;
        this.avoidsFluids = avoidsFluids;
        this.canStepUp = canStepUp;
    }

    public Path findPath(EntityPlayer entity, EntityPlayer target, float maxDistance) {
        return this.findPath(entity, target.posX, target.boundingBox.minY, target.posZ, maxDistance);
    }

    public Path findPath(EntityPlayer entity, int x, int y, int z, float maxDistance) {
        // Adds 0.5 so the goal is the centre of block (x, y, z) before the double overload floors
        // it again.
        return this.findPath(entity, (float)x + 0.5f, (float)y + 0.5f, (float)z + 0.5f, maxDistance);
    }

    public Path findPath(EntityPlayer entity, double x, double y, double z, float maxDistance) {
        this.openSet.clear();
        this.pointMap.clear();
        boolean savedAvoidsFluids = this.avoidsFluids;
        MathHelper.floorDouble(entity.boundingBox.minY + 0.5);
        int startY;
        if (this.canStepUp && entity.isInWater()) {
            // Start from the first block above the water the entity is in
            startY = (int)entity.boundingBox.minY;
            for (Block block = this.level.getBlock(MathHelper.floorDouble(entity.posX), startY, MathHelper.floorDouble(entity.posZ)); block == Blocks.FLOWING_WATER || block == Blocks.WATER; block = this.level.getBlock(MathHelper.floorDouble(entity.posX), startY, MathHelper.floorDouble(entity.posZ))) {
                ++startY;
            }
            // In water the search runs with avoidsFluids off, so fluid cells don't reject the
            // route; the saved value is written back after the search returns.
            savedAvoidsFluids = this.avoidsFluids;
            this.avoidsFluids = false;
        } else {
            startY = MathHelper.floorDouble(entity.boundingBox.minY + 0.5);
        }
        PathPoint start = this.getOrCreatePoint(MathHelper.floorDouble(entity.boundingBox.minX), startY, MathHelper.floorDouble(entity.boundingBox.minZ));
        // The goal is shifted by half the entity width, because checkClearanceAt grows the
        // entity's box from a point's minimum corner.
        PathPoint end = this.getOrCreatePoint(MathHelper.floorDouble(x - (double)(entity.width / 2.0f)), MathHelper.floorDouble(y), MathHelper.floorDouble(z - (double)(entity.width / 2.0f)));
        // Box size in whole blocks: a 0.6-wide, 1.8-tall entity gives floor(1.6)=1 by floor(2.8)=2
        // by 1.
        PathPoint size = new PathPoint(MathHelper.floorFloat(entity.width + 1.0f), MathHelper.floorFloat(entity.height + 1.0f), MathHelper.floorFloat(entity.width + 1.0f));
        Path path = this.aStarSearch(entity, start, end, size, maxDistance);
        this.avoidsFluids = savedAvoidsFluids;
        return path;
    }

    public Path aStarSearch(EntityPlayer entity, PathPoint start, PathPoint end, PathPoint size, float maxDistance) {
        // Costs use squared distances. gCost adds the squared length of each step: 1 for a flat
        // move, and 5 for a move that also drops two blocks. hCost is the squared straight-line
        // distance to the goal.
        start.gCost = 0.0f;
        start.hCost = start.distanceSqrTo(end);
        start.fCost = start.hCost;
        this.openSet.clear();
        this.openSet.addPoint(start);
        // Keeps the expanded point nearest the goal, so a partial route can be returned if the
        // open set runs dry first.
        PathPoint closest = start;
        while (!this.openSet.isEmpty()) {
            PathPoint current = this.openSet.dequeue();
            if (current.equals(end)) {
                return this.reconstructPath(start, end);
            }
            if (current.distanceSqrTo(end) < closest.distanceSqrTo(end)) {
                closest = current;
            }
            // Closing the point before gathering neighbours keeps findNeighbors from offering it
            // again; this also means the start never gets a cameFrom link.
            current.closed = true;
            int neighborCount = this.findNeighbors(entity, current, size, end, maxDistance);
            for (int i = 0; i < neighborCount; ++i) {
                PathPoint neighbor = this.neighbors[i];
                float tentativeG = current.gCost + current.distanceSqrTo(neighbor);
                // A point that is already queued keeps its old route unless the new one is
                // strictly cheaper.
                if (neighbor.isInOpenSet() && tentativeG >= neighbor.gCost) continue;
                neighbor.cameFrom = current;
                neighbor.gCost = tentativeG;
                neighbor.hCost = neighbor.distanceSqrTo(end);
                if (neighbor.isInOpenSet()) {
                    // The point is already in the heap, so it is moved to match the new f value
                    // instead of being added a second time.
                    this.openSet.updateDistance(neighbor, neighbor.gCost + neighbor.hCost);
                    continue;
                }
                neighbor.fCost = neighbor.gCost + neighbor.hCost;
                this.openSet.addPoint(neighbor);
            }
        }
        // If no expanded point got closer than the start, there is no useful partial route.
        if (closest == start) {
            return null;
        }
        return this.reconstructPath(start, closest);
    }

    public int findNeighbors(EntityPlayer entity, PathPoint current, PathPoint size, PathPoint target, float maxDistance) {
        int count = 0;
        int canOpenUp = 0;
        // Step-up height is 1 only when the cell above reports exactly 1; a 2 there (water or a
        // trapdoor) or any blocking code disables stepping up.
        if (this.checkClearance(entity, current.blockX, current.blockY + 1, current.blockZ, size) == 1) {
            canOpenUp = 1;
        }
        PathPoint north = this.findStandablePoint(entity, current.blockX, current.blockY, current.blockZ + 1, size, canOpenUp);
        PathPoint west = this.findStandablePoint(entity, current.blockX - 1, current.blockY, current.blockZ, size, canOpenUp);
        PathPoint east = this.findStandablePoint(entity, current.blockX + 1, current.blockY, current.blockZ, size, canOpenUp);
        PathPoint south = this.findStandablePoint(entity, current.blockX, current.blockY, current.blockZ - 1, size, canOpenUp);
        // A neighbour is kept only if it is usable and not yet expanded, and only if its plain,
        // unsquared distance to the target is under maxDistance.
        if (north != null && !north.closed && north.distanceTo(target) < maxDistance) {
            this.neighbors[count++] = north;
        }
        if (west != null && !west.closed && west.distanceTo(target) < maxDistance) {
            this.neighbors[count++] = west;
        }
        if (east != null && !east.closed && east.distanceTo(target) < maxDistance) {
            this.neighbors[count++] = east;
        }
        if (south != null && !south.closed && south.distanceTo(target) < maxDistance) {
            this.neighbors[count++] = south;
        }
        return count;
    }

    /**
     * Returns the cell the entity ends up in when it moves into column (x, z) at height y, or null
     * if it can't go there. A clearance of 2 is accepted at once, without falling.
     */
    public PathPoint findStandablePoint(EntityPlayer entity, int x, int y, int z, PathPoint size, int stepHeight) {
        PathPoint point = null;
        int clearance = this.checkClearance(entity, x, y, z, size);
        if (clearance == 2) {
            return this.getOrCreatePoint(x, y, z);
        }
        if (clearance == 1) {
            point = this.getOrCreatePoint(x, y, z);
        }
        // The entity tries one step up only if the target cell didn't give -3 or -4, and the cell
        // stepHeight higher must report exactly 1.
        if (point == null && stepHeight > 0 && clearance != -3 && clearance != -4 && this.checkClearance(entity, x, y + stepHeight, z, size) == 1) {
            point = this.getOrCreatePoint(x, y + stepHeight, z);
            y += stepHeight;
        }
        if (point != null) {
            int climbCount = 0;
            int belowClearance = 0;
            // The point falls while the cell below is open. Example: entering y=64 with 63 and 62
            // open and 61 solid ends at 62 after two drops.
            while (y > 0) {
                belowClearance = this.checkClearance(entity, x, y - 1, z, size);
                // Water underneath rejects the move while fluids are avoided.
                if (this.avoidsFluids && belowClearance == -1) {
                    return null;
                }
                if (belowClearance != 1) break;
                // climbCount counts drops and is checked before each one, so up to
                // getMaxFallHeight() drops are allowed; one more returns null.
                if (climbCount++ >= entity.getMaxFallHeight()) {
                    return null;
                }
                if (--y <= 0) continue;
                point = this.getOrCreatePoint(x, y, z);
            }
            // A fall that stops on lava (-2) rejects the move.
            if (belowClearance == -2) {
                return null;
            }
            return point;
        }
        return point;
    }

    /**
     * Keeps one PathPoint per packed key, so costs, heap slot and the closed flag carry over
     * between visits in a search.
     */
    public PathPoint getOrCreatePoint(int x, int y, int z) {
        int hash = PathPoint.packPosition(x, y, z);
        PathPoint point = (PathPoint)this.pointMap.get(hash);
        if (point == null) {
            point = new PathPoint(x, y, z);
            this.pointMap.put(hash, point);
        }
        return point;
    }

    public int checkClearance(EntityPlayer entity, int x, int y, int z, PathPoint size) {
        return PathFinder.checkClearanceAt(entity, x, y, z, size, this.avoidsFluids, this.canSwim, this.canOpenDoors);
    }

    // Returns 2 or 1 when the entity fits at the position, otherwise 0 or a negative reason code
    public static int checkClearanceAt(EntityPlayer entity, int x, int y, int z, PathPoint size, boolean avoidsFluids, boolean canSwim, boolean canOpenDoors) {
        // result turns non-zero once a trapdoor, or water while fluids are allowed, is seen; its
        // only effect is to change the final answer from 1 to 2.
        int result = 0;
        for (int bx = x; bx < x + size.blockX; ++bx) {
            for (int by = y; by < y + size.blockY; ++by) {
                for (int bz = z; bz < z + size.blockZ; ++bz) {
                    int entityBlockZ;
                    int blockType;
                    // Every block of the box is scanned, and the first blocking case ends the scan
                    // with its code.
                    Block block = entity.world.getBlock(bx, by, bz);
                    if (block.getMaterial() == EnumPose.AIR) continue;
                    if (block == Blocks.TRAPDOOR) {
                        result = 1;
                    } else if (block == Blocks.FLOWING_WATER || block == Blocks.WATER) {
                        if (avoidsFluids) {
                            return -1;
                        }
                        result = 1;
                    } else if (!canOpenDoors && block == Blocks.WOODEN_DOOR) {
                        return 0;
                    }
                    blockType = block.getRenderType();
                    // A render-type-9 block in the box is accepted only if the entity's own block,
                    // or the one below it, also has render type 9; otherwise the result is -3.
                    if (entity.world.getBlock(bx, by, bz).getRenderType() == 9) {
                        int entityBlockX = MathHelper.floorDouble(entity.posX);
                        int entityBlockY = MathHelper.floorDouble(entity.posY);
                        entityBlockZ = MathHelper.floorDouble(entity.posZ);
                        if (entity.world.getBlock(entityBlockX, entityBlockY, entityBlockZ).getRenderType() == 9 || entity.world.getBlock(entityBlockX, entityBlockY - 1, entityBlockZ).getRenderType() == 9) continue;
                        return -3;
                    }
                    // Passable blocks are skipped, and so are wooden doors when canSwim is set.
                    if (block.isPassable(entity.world, bx, by, bz) || canSwim && block == Blocks.WOODEN_DOOR) continue;
                    if (blockType == 11 || block == Blocks.FENCE_GATE || blockType == 32) {
                        return -3;
                    }
                    if (block == Blocks.TRAPDOOR) {
                        return -4;
                    }
                    // A solid block that isn't lava gives 0. Lava gives -2, unless the entity is
                    // already in lava; then the lava block is skipped.
                    if (block.getMaterial() != EnumPose.LAVA) {
                        return 0;
                    }
                    if (entity.isInLava()) continue;
                    return -2;
                }
            }
        }
        return result != 0 ? 2 : 1;
    }

    /**
     * Counts the cameFrom chain from end, then fills the array from the back so that index 0 is
     * the earliest point. For start ← a ← end, the length is 3 and the array is [start, a, end].
     */
    public Path reconstructPath(PathPoint start, PathPoint end) {
        int length = 1;
        for (PathPoint point = end; point.cameFrom != null; point = point.cameFrom) {
            ++length;
        }
        PathPoint[] points = new PathPoint[length];
        PathPoint point = end;
        points[--length] = end;
        while (point.cameFrom != null) {
            point = point.cameFrom;
            points[--length] = point;
        }
        return new Path(points);
    }
}
