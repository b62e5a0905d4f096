package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjglx.input.Mouse;

public class WidgetManager
{
	private final List<Widget2> widgets = new ArrayList<>();

	public WidgetManager()
	{
		// Registering here is what lets the @SubscribeEvent methods below receive resize and scale
		// events.
		EventBusProvider.bus.register(this);
	}

	@SubscribeEvent
	public void dispatchResize(EventTypes.Event event)
	{
		this.widgets.forEach(w -> w.onResize(event));
	}

	@SubscribeEvent
	public void dispatchScaleChange(EventTypes.ScaleChangeEvent event)
	{
		// The bounds follow the display's new size.
		this.widgets.forEach(w -> {
			w.setBounds(displayBounds());
			w.onScaleChange(event);
		});
	}

	public void addWidget(Widget2 widget)
	{
		// Bounds are a snapshot of the display size at the time the widget is added.
		widget.setBounds(displayBounds());
		this.widgets.add(widget);
	}

	private static ScaledResolution displayBounds()
	{
		return new ScaledResolution(Minecraft.getInstance(), Minecraft.getInstance().displayWidth, Minecraft.getInstance().displayHeight);
	}

	/** The host's mouse input with no screen open: a button pressed is a click on the widgets. */
	@SubscribeEvent
	public void onMouseInput(MouseInputEvent event)
	{
		if (Mouse.getEventButton() >= 0 && Mouse.getEventButtonState())
			mouseClicked(Mouse.getEventX(), Mouse.getEventY(), Mouse.getEventButton());
	}

	public void mouseClicked(int mouseX, int mouseY, int mouseButton)
	{
		// The passed coordinates are ignored. The LWJGL mouse Y starts at the bottom, so it is
		// flipped: with a height of 1080, an event Y of 0 gives 1079.
		widgets.forEach(widget -> widget.mouseClicked(Mouse.getEventX(), Minecraft.getInstance().displayHeight - Mouse.getEventY() - 1, mouseButton));
	}

	/**
	 * Matches the exact class only, so subclasses are not found. Returns the first match, or null
	 * when there is none.
	 */
	public synchronized <T extends Widget2> T findWidget(Class<T> type)
	{
		synchronized (this.widgets)
		{
			Iterator<Widget2> iterator = this.widgets.iterator();

			Widget2 widget;
			do
			{
				if (!iterator.hasNext())
					return null;

				widget = iterator.next();
			}
			while (widget.getClass() != type);

			return type.cast(widget);
		}
	}
}
