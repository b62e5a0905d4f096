/*
 * Booting loads ClientMod as the first container, the same object as its static instance;
 * Start.run(5) then advances the game's tick count by exactly five and leaves Start.running false
 * once it returns.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.DummyModContainer;

import java.util.List;

import org.junit.jupiter.api.Test;

import ru.cazmusw.ClientMod;
import ru.cazmusw.Start;

class StartTest {
    @Test
    void bootLoadsTheContainersAndRunsTicks() throws Exception {
        List<DummyModContainer> loaded = Booted.containers();
        assertTrue(loaded.get(0) instanceof ClientMod);
        assertEquals(ClientMod.getInstance(), loaded.get(0));
        int before = Minecraft.getInstance().ticks;
        Start.run(5);
        assertEquals(before + 5, Minecraft.getInstance().ticks);
        assertFalse(Start.running);
    }
}
