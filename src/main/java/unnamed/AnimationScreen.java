package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The animation screen, opened by the animation key for the held item's renderer: the plainest editor of the
 * renderer's config. It shows one of the target's config vectors (positions, rotations, scales) at a time: the arrows
 * step through them, the buttons under the axes move one axis down or up (a degree for a rotation, a twentieth
 * otherwise), and Save writes the config to its file, which the renderer reads again as it starts.
 */
public class AnimationScreen extends PlayerContext {
    public final ConfigSource target;
    private final List<Field> vectors = new ArrayList<>();
    private int selected;

    public AnimationScreen(ConfigSource target) {
        this.target = target;
        for (Class<?> type : CommonUtils.getHierarchy(target.getClass())) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(NbtKey.class) && field.getType() == TransformVector.class) {
                    field.setAccessible(true);
                    vectors.add(field);
                }
            }
        }
    }

    /** Buttons 0 and 1 step through the vectors, 2 to 7 move x, y, z down and up, 8 saves. */
    @Override
    public void init() {
        buttons.add(new ClickEvent(0, 10, 10, 20, 20, "<"));
        buttons.add(new ClickEvent(1, 240, 10, 20, 20, ">"));
        String[] labels = {"x-", "x+", "y-", "y+", "z-", "z+"};
        for (int i = 0; i < labels.length; i++) {
            buttons.add(new ClickEvent(i + 2, 10 + i * 42, 40, 40, 20, labels[i]));
        }
        buttons.add(new ClickEvent(8, 10, 70, 80, 20, "Save"));
    }

    @Override
    public void actionPerformed(ClickEvent button) {
        if (button.id == 8) {
            target.save(target);
        } else if (!vectors.isEmpty() && button.id < 2) {
            selected = Math.floorMod(selected + (button.id == 0 ? -1 : 1), vectors.size());
        } else if (!vectors.isEmpty()) {
            TransformVector vector = getSelected();
            int axis = (button.id - 2) / 2;
            float step = (button.id % 2 == 0 ? -1.0F : 1.0F) * (vectors.get(selected).getName().contains("Rotation") ? 1.0F : 0.05F);
            vector.set(vector.x + (axis == 0 ? step : 0.0F), vector.y + (axis == 1 ? step : 0.0F), vector.z + (axis == 2 ? step : 0.0F));
        }
    }

    /** The vector shown, and its name and values over the buttons. */
    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        if (!vectors.isEmpty()) {
            TransformVector vector = getSelected();
            font.drawString(vectors.get(selected).getName() + ": " + vector.x + " " + vector.y + " " + vector.z, 40, 16, 0xFFFFFF);
        }
        super.render(mouseX, mouseY, partialTicks);
    }

    private TransformVector getSelected() {
        try {
            return (TransformVector) vectors.get(selected).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
