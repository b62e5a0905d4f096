/*
 * Runs a two-way animation each tick, driven by whether the block at this entity's coordinates is
 * powered. While powered, frameCounter climbs to at most 301 and progress eases toward 1;
 * unpowered, both fall back toward 0.
 */
package unnamed;

public class TimedProgressAnimation extends AnimatedEntity {
        public int frameCounter = 0;
        public boolean active = true;
        public boolean midpointPassed = false;
        public boolean peakReached = false;
        public boolean troughReached = false;
        public float progress = 0f;
        public float previousProgress = 0f;

        @Override
        public void updateEntity() {
            // Saved before any change, so it holds last tick's progress.
            previousProgress = progress;
            if (world.isPowered(xCoord, yCoord, zCoord)){
                if (frameCounter < 301){
                    frameCounter += 1;
                }
                // Set when the counter lands on 160 and cleared on the next powered tick at 161;
                // below 160 it is left unchanged.
                if (frameCounter == 160){
                    peakReached = true;
                }
                if (frameCounter > 160){
                    peakReached = false;
                }
                // ease progress towards 1, speeding up as it gets closer
                progress = 1f-(1f-progress)*.995f;
                if (progress > .5){
                    progress = 1f-(1f-progress)*.995f;
                    if (progress > 0.8){
                        progress = 1f-(1f-progress)*.985f;
                        if (progress > .94){
                            // Past .94, the four factors together shrink the remaining gap by
                            // about 8% per tick.
                            progress = 1f-(1f-progress)*.945f;
                        }
                    }
                }
            }
            else {
                if (frameCounter > 0) {
                    frameCounter -= 1;
                }
                // Set at 140 and cleared once the counter drops below it.
                if (frameCounter == 140){
                    troughReached = true;
                }
                if (frameCounter < 140){
                    troughReached = false;
                }
                // ease progress towards 0, speeding up as it gets closer
                progress = progress*.995f;
                if (progress < .5){
                    progress = progress*.995f;
                    if (progress < .2){
                        progress = progress*.985f;
                        if (progress < .05){
                            progress = progress*.94f;
                        }
                    }
                }


            }
        }

        @Override
        public BoundingBox getRenderBoundingBox() {
            return maxRenderBounds;
        }
    }
