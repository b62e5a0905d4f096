/*
 * Contract for an object that exposes named groups of animation states, per-node states, an init
 * step and start and end times.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface AnimationHolder extends ConfigSource
{
    Map<String, List<AnimationState>> getNodeGroups();
    Map<String, NodeState> getNodeStates();
    void init();
    long getStartTime();
    long getEndTime();
}
