package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The effects the client shows: each tick, unless paused, every effect runs a tick longer and updates itself, and the
 * removed ones are dropped.
 */
public class EffectManager {
    private final List<EffectBase> effects = new ArrayList<>();
    private boolean paused;

    public void add(EffectBase effect) {
        effects.add(effect);
    }

    public void remove(EffectBase effect) {
        effects.remove(effect);
    }

    /** Whether the manager still holds the effect. */
    public boolean shouldKeep(EffectBase effect) {
        return effects.contains(effect);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void clear() {
        effects.clear();
    }

    public void update() {
        if (paused) {
            return;
        }
        for (EffectBase effect : new ArrayList<>(effects)) {
            effect.ticks++;
            if (effect instanceof Updatable updatable) {
                updatable.update();
            }
        }
        effects.removeIf(effect -> effect.removed);
    }
}
