/*
 * Callbacks for an animation starting, a texture being added, an update and the finish.
 */
package unnamed;

public interface AnimationListener {

  void onStart();

  void onAdd(AnimatedTexture texture);

  void onUpdate();

  void onFinish();
}
