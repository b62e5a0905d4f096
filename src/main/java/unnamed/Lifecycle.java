/*
 * Open and close callbacks, a scale getter and a ConfirmPopup owner setter.
 */
package unnamed;

public interface Lifecycle {
    void onOpen();
    void onClose();

    float getScale();

    void setOwner(ConfirmPopup popup);
}
