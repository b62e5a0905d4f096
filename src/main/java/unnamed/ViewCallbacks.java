/*
 * Defines lifecycle notifications for a view, including start, update, resume, pause, stop,
 * destroy and release. It also has event hooks that receive a GameEvent with a ChunkPos2, and a
 * factory method that builds a ChunkBase.
 */
package unnamed;

import java.util.List;

public interface ViewCallbacks {
    void onStart();

    ChunkBase createLayout(final World world, final List selectionList, int i, int i2, int i3, int i4);

    void onEvent(final GameEvent event, final ChunkPos2 pos);

    void onUpdate();

    boolean onEventConsumed(final GameEvent event, final ChunkPos2 pos, final boolean isEventConsumed);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRelease();
}
