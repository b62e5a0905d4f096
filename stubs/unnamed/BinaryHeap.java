// Stand-in for the game's path-point queue (host: Minecraft): hands out the queued point of lowest total cost and keeps
// each queued point's index, -1 once it leaves the queue.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BinaryHeap {
    private final List<PathPoint> points = new ArrayList<>();

    public void clear() {
        points.forEach(point -> point.index = -1);
        points.clear();
    }

    public PathPoint addPoint(PathPoint point) {
        point.index = points.size();
        points.add(point);
        return point;
    }

    public PathPoint dequeue() {
        int best = 0;
        for (int i = 1; i < points.size(); i++) {
            if (points.get(i).fCost < points.get(best).fCost) {
                best = i;
            }
        }
        PathPoint point = points.get(best);
        PathPoint last = points.remove(points.size() - 1);
        if (last != point) {
            points.set(best, last);
            last.index = best;
        }
        point.index = -1;
        return point;
    }

    public void updateDistance(PathPoint point, float cost) {
        point.fCost = cost;
    }

    public boolean isEmpty() {
        return points.isEmpty();
    }
}
