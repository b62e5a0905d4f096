/*
 * Fourteen easing types; AnimationState stores one by ordinal, so order matters.
 */
package unnamed;

public enum EasingType {
    Defualt,
    SlowEnd,
    SlowStart,
    SlowStartAndEnd,
    FastXOnYZ,
    FastYOnX,
    FastYOnZ,
    FastXOnY,
    FastZOnY,
    FastXZOnY,
    FastYOnXZ,
    FastYZOnX,
    YOnXZ,
    XZOnY,
}
