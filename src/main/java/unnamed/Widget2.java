/*
 * Base for click-receiving widgets that may react to resize and scale-change events and that keep
 * the resolution they were last given.
 */
package unnamed;

public abstract class Widget2
{
	private ScaledResolution bounds;

	public void onResize(EventTypes.Event event) {
	}

	public void onScaleChange(EventTypes.ScaleChangeEvent event) {
	}

	public void setBounds(ScaledResolution boundsResolution) {
		this.bounds = boundsResolution;
	}

	public ScaledResolution getBounds() {
		return this.bounds;
	}

	public abstract void mouseClicked(int mouseX, int mouseY, int mouseButton);
}
