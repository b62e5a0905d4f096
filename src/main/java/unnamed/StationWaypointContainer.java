/*
 * Holds a list of waypoints and a scale factor that starts at 1; update does nothing and self
 * returns the instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StationWaypointContainer implements Updatable {
	private final List<Waypoint> waypoints;
	private float scale = 1.0f;

	public StationWaypointContainer() {
		this.waypoints = new ArrayList<Waypoint>();
	}

	@Override
	public StationWaypointContainer self() {
		return this;
	}

	@Override
	public void update() {
	}

	public float getScale() {
		return this.scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public List<Waypoint> getWaypoints() {
		// The lock is held only while the reference is returned, so callers receive the live list
		// itself.
		synchronized (waypoints) {
			return waypoints;
		}
	}

}
