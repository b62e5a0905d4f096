/*
 * Drives an entity along a path that the world returns, one tick at a time. moveTo and
 * moveToEntity query the world with the navigator's door, swim and climb flags, and install the
 * result through setPath, which may trim it and restarts the stuck timer. tick calls
 * updatePathProgress to advance the path index, skipping ahead to the furthest point reachable in
 * a straight line, then passes the next position to the entity's move helper. setPath and
 * updatePathProgress share tickCount, lastRecalcTick and lastCheckPos, and use them to drop a path
 * when the entity moves less than 1.5 blocks in over 100 ticks.
 */
package unnamed;

public class PathNavigator {
    public Entity entity;
    public World world;
    public Path path;
    public double speed;
    /**
     * Follow-range attribute; its value is what getMoveSpeed returns and what the world's path
     * queries receive.
     */
    public AttributeInstance moveAttribute;
    public boolean trimWhenBlocked;
    /**
     * Counts calls to tick; lastRecalcTick and lastCheckPos record when and where the stuck check
     * last ran.
     */
    public int tickCount;
    public int lastRecalcTick;
    public BlockPos lastCheckPos = BlockPos.create(0.0, 0.0, 0.0);
    public boolean canPassDoors = true;
    public boolean canOpenDoors;
    public boolean canSwim;
    public boolean canClimb;

    public PathNavigator(Entity entity, World world) {
        this.entity = entity;
        this.world = world;
        this.moveAttribute = entity.getAttribute(MobAttributes.FOLLOW_RANGE);
    }

    public void setCanSwim(boolean canSwim) {
        this.canSwim = canSwim;
    }

    public boolean isCanSwim() {
        return this.canSwim;
    }

    public void setCanOpenDoors(boolean canOpenDoors) {
        this.canOpenDoors = canOpenDoors;
    }

    public void setCanPassDoors(boolean canPassDoors) {
        this.canPassDoors = canPassDoors;
    }

    public boolean isCanOpenDoors() {
        return this.canOpenDoors;
    }

    public void setTrimWhenBlocked(boolean trimWhenBlocked) {
        this.trimWhenBlocked = trimWhenBlocked;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setCanClimb(boolean canClimb) {
        this.canClimb = canClimb;
    }

    public float getMoveSpeed() {
        return (float)this.moveAttribute.getValue();
    }

    /**
     * Returns null without searching when canNavigate is false; x and z are floored and y is
     * truncated to a block.
     */
    public Path getPath(double x, double y, double z) {
        if (!this.canNavigate()) {
            return null;
        }
        return this.world.getPathToXYZ(this.entity, MathHelper.floorDouble(x), (int)y, MathHelper.floorDouble(z), this.getMoveSpeed(), this.canPassDoors, this.canOpenDoors, this.canSwim, this.canClimb);
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        return this.setPath(this.getPath(MathHelper.floorDouble(x), (int)y, MathHelper.floorDouble(z)), speed);
    }

    public Path getPath(EntityPlayer target) {
        if (!this.canNavigate()) {
            return null;
        }
        return this.world.getPathToEntity(this.entity, target, this.getMoveSpeed(), this.canPassDoors, this.canOpenDoors, this.canSwim, this.canClimb);
    }

    public boolean moveToEntity(EntityPlayer target, double speed) {
        Path newPath = this.getPath(target);
        return newPath != null && this.setPath(newPath, speed);
    }

    public boolean setPath(Path path, double speed) {
        // A null path clears the current one and reports failure.
        if (path == null) {
            this.path = null;
            return false;
        }
        // When the new path matches the current one, the current object is kept, together with its
        // progress.
        if (!path.isSamePath(this.path)) {
            this.path = path;
        }
        if (this.trimWhenBlocked) {
            this.truncatePathAtBlock();
        }
        // An empty path, including one that trimming emptied, fails but stays stored.
        if (this.path.getCurrentPathLength() == 0) {
            return false;
        }
        this.speed = speed;
        BlockPos pos = this.getEntityPosition();
        // Restarting the stuck timer gives a new path a full 100 ticks before updatePathProgress
        // can clear it.
        this.lastRecalcTick = this.tickCount;
        this.lastCheckPos.x = pos.x;
        this.lastCheckPos.y = pos.y;
        this.lastCheckPos.z = pos.z;
        return true;
    }

    public Path getPath() {
        return this.path;
    }

    public void tick() {
        ++this.tickCount;
        if (this.isDone()) {
            return;
        }
        // Progress is only updated while canNavigate holds; the second isDone check catches a path
        // that this update cleared or finished.
        if (this.canNavigate()) {
            this.updatePathProgress();
        }
        if (this.isDone()) {
            return;
        }
        BlockPos pos = this.path.getPosition(this.entity);
        // With no position, nothing is sent to the move helper on this tick.
        if (pos != null) {
            this.entity.getMoveHelper().setMoveTo(pos.x, pos.y, pos.z, this.speed);
        }
    }

    public void updatePathProgress() {
        int end;
        BlockPos pos = this.getEntityPosition();
        // end becomes the first index, at or after the current one, whose point is on a different
        // block level from the entity. Later steps only consider points on the entity's level.
        end = this.path.getCurrentPathLength();
        for (int i = this.path.getCurrentPathIndex(); i < this.path.getCurrentPathLength(); ++i) {
            if (this.path.getPathPointFromIndex(i).blockY == (int)pos.y) continue;
            end = i;
            break;
        }
        // Any point within one entity width advances the index past it; the width is compared
        // squared, so 0.36 for a width of 0.6.
        float entityWidthSq = this.entity.width * this.entity.width;
        for (int i = this.path.getCurrentPathIndex(); i < end; ++i) {
            if (!(pos.squareDistanceTo(this.path.getVectorFromIndex(this.entity, i)) < (double)entityWidthSq)) continue;
            this.path.setCurrentPathIndex(i + 1);
        }
        // Box for the line test: a width of 0.6 gives 1 block across and a height of 1.8 gives 2
        // blocks tall.
        int entityWidth = MathHelper.ceilFloat(this.entity.width);
        int entityHeight = (int)this.entity.height + 1;
        int zSpan = entityWidth;
        // Scans backwards, so the furthest same-level point with a clear straight line becomes the
        // current index.
        for (int j = end - 1; j >= this.path.getCurrentPathIndex(); --j) {
            if (!this.isClearPath(pos, this.path.getVectorFromIndex(this.entity, j), entityWidth, entityHeight, zSpan)) continue;
            this.path.setCurrentPathIndex(j);
            break;
        }
        // After more than 100 ticks, a move of under 1.5 blocks (2.25 squared) since the last
        // check drops the path. The check point and time are reset either way.
        if (this.tickCount - this.lastRecalcTick > 100) {
            if (pos.squareDistanceTo(this.lastCheckPos) < 2.25) {
                this.clearPath();
            }
            this.lastRecalcTick = this.tickCount;
            this.lastCheckPos.x = pos.x;
            this.lastCheckPos.y = pos.y;
            this.lastCheckPos.z = pos.z;
        }
    }

    public boolean isDone() {
        return this.path == null || this.path.isFinished();
    }

    public void clearPath() {
        this.path = null;
    }

    public BlockPos getEntityPosition() {
        return BlockPos.create(this.entity.posX, this.getPathY(), this.entity.posZ);
    }

    /**
     * In water with canClimb set, returns the first non-water height at or above the box bottom,
     * checking at most 17 blocks before falling back to the bottom. Otherwise it rounds minY by
     * adding 0.5 and truncating.
     */
    public int getPathY() {
        Block block;
        if (this.entity.isInWater() && this.canClimb) {
            int y = (int)this.entity.boundingBox.minY;
            block = this.world.getBlock(MathHelper.floorDouble(this.entity.posX), y, MathHelper.floorDouble(this.entity.posZ));
            int attempts = 0;
            do {
                if (block != Blocks.FLOWING_WATER && block != Blocks.WATER) {
                    return y;
                }
                ++y;
                block = this.world.getBlock(MathHelper.floorDouble(this.entity.posX), y, MathHelper.floorDouble(this.entity.posZ));
            } while (++attempts <= 16);
            return (int)this.entity.boundingBox.minY;
        }
        return (int)(this.entity.boundingBox.minY + 0.5);
    }

    public boolean canNavigate() {
        // True when on the ground, when canClimb is set and the entity is in water or lava, or
        // when a living entity rides a Saddle.
        return this.entity.onGround || this.canClimb && this.canUseSpecialMover() || this.entity.isRiding() && this.entity instanceof EntityLivingBase && this.entity.ridingEntity instanceof Saddle;
    }

    public boolean canUseSpecialMover() {
        return this.entity.isInWater() || this.entity.isInLava();
    }

    /**
     * Applies only when the entity's own block has no sky view. The length is then cut to one less
     * than the index of the first point that sees the sky: if that index is 3, points 0 and 1
     * remain.
     */
    public void truncatePathAtBlock() {
        if (this.world.canSeeSky(MathHelper.floorDouble(this.entity.posX), (int)(this.entity.boundingBox.minY + 0.5), MathHelper.floorDouble(this.entity.posZ))) {
            return;
        }
        for (int i = 0; i < this.path.getCurrentPathLength(); ++i) {
            PathPoint point = this.path.getPathPointFromIndex(i);
            if (!this.world.canSeeSky(point.blockX, point.blockY, point.blockZ)) continue;
            this.path.setCurrentPathLength(i - 1);
            return;
        }
    }

    /**
     * Tests a straight walk in the x–z plane from pos to target. It steps through grid cells in
     * the order the line crosses them and checks a box around each cell. A target nearer than 1e-4
     * blocks counts as not clear.
     */
    public boolean isClearPath(BlockPos pos, BlockPos target, int xSpan, int ySpan, int zSpan) {
        int x = MathHelper.floorDouble(pos.x);
        int z = MathHelper.floorDouble(pos.z);
        double dx = target.x - pos.x;
        double dz = target.z - pos.z;
        double lenSq = dx * dx + dz * dz;
        if (lenSq < 1.0E-8) {
            return false;
        }
        double invLen = 1.0 / Math.sqrt(lenSq);
        double stepX = dx * invLen;
        double stepZ = dz * invLen;
        // The box around the start cell is checked two blocks wider in x and z; the spans are
        // restored before the walk.
        if (!this.isClearBox(x, (int)pos.y, z, xSpan += 2, ySpan, zSpan += 2, pos, stepX, stepZ)) {
            return false;
        }
        xSpan -= 2;
        zSpan -= 2;
        // tDelta is the line length needed to cross one cell on each axis, and tMax is the length
        // to the first x or z cell boundary. If stepX is 0 both become infinite, so every step
        // moves in z.
        double tDeltaX = 1.0 / Math.abs(stepX);
        double tDeltaZ = 1.0 / Math.abs(stepZ);
        double tMaxX = (double)x - pos.x;
        double tMaxZ = (double)z - pos.z;
        if (stepX >= 0.0) {
            tMaxX += 1.0;
        }
        if (stepZ >= 0.0) {
            tMaxZ += 1.0;
        }
        double tNextX = tMaxX /= stepX;
        double tNextZ = tMaxZ /= stepZ;
        int stepXSign = stepX < 0.0 ? -1 : 1;
        int stepZSign = stepZ < 0.0 ? -1 : 1;
        int targetX = MathHelper.floorDouble(target.x);
        int targetZ = MathHelper.floorDouble(target.z);
        int remainingX = targetX - x;
        int remainingZ = targetZ - z;
        // Walk the grid cells along the line towards the target
        do {
            // Done once the current cell has reached or passed the target cell on both axes,
            // measured in the direction of travel.
            if (remainingX * stepXSign <= 0 && remainingZ * stepZSign <= 0) {
                return true;
            }
            // Steps along whichever axis has the nearer boundary along the line.
            if (tNextX < tNextZ) {
                tNextX += tDeltaX;
                x += stepXSign;
                remainingX = targetX - x;
            } else {
                tNextZ += tDeltaZ;
                z += stepZSign;
                remainingZ = targetZ - z;
            }
        } while (this.isClearBox(x, (int)pos.y, z, xSpan, ySpan, zSpan, pos, stepX, stepZ));
        return false;
    }

    /**
     * Centres the box on (x, z) using integer halving: a span of 3 covers x-1..x+1, and a span of
     * 2 covers x-1..x. Only cells whose centre lies level with pos or ahead of it along the
     * direction are checked, using a dot product of at least 0.
     */
    public boolean isClearBox(int x, int y, int z, int xSpan, int ySpan, int zSpan, BlockPos pos, double stepX, double stepZ) {
        int minX = x - xSpan / 2;
        int minZ = z - zSpan / 2;
        if (!this.isBoxPassable(minX, y, minZ, xSpan, ySpan, zSpan, pos, stepX, stepZ)) {
            return false;
        }
        for (int bx = minX; bx < minX + xSpan; ++bx) {
            for (int bz = minZ; bz < minZ + zSpan; ++bz) {
                if (!((bx + 0.5 - pos.x) * stepX + (bz + 0.5 - pos.z) * stepZ >= 0.0)) continue;
                // The row under the box must not be air or lava, and may be water only when the
                // entity is already in water.
                EnumPose belowMaterial = this.world.getBlock(bx, y - 1, bz).getMaterial();
                if (belowMaterial == EnumPose.AIR) {
                    return false;
                }
                if (belowMaterial == EnumPose.WATER && !this.entity.isInWater()) {
                    return false;
                }
                if (belowMaterial != EnumPose.LAVA) continue;
                return false;
            }
        }
        return true;
    }

    /**
     * Fails on any non-passable block in the box, using the same ahead-of-pos test as isClearBox.
     */
    public boolean isBoxPassable(int minX, int minY, int minZ, int xSpan, int ySpan, int zSpan, BlockPos pos, double stepX, double stepZ) {
        for (int bx = minX; bx < minX + xSpan; ++bx) {
            for (int by = minY; by < minY + ySpan; ++by) {
                for (int bz = minZ; bz < minZ + zSpan; ++bz) {
                    if (!((bx + 0.5 - pos.x) * stepX + (bz + 0.5 - pos.z) * stepZ >= 0.0) || this.world.getBlock(bx, by, bz).isPassable(this.world, bx, by, bz)) continue;
                    return false;
                }
            }
        }
        return true;
    }
}
