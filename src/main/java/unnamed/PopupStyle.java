package unnamed;

/** The content of a confirmation popup: what confirming and cancelling do, at the popup's scale. */
public class PopupStyle implements Lifecycle {
    private final float scale;
    private Runnable confirm = () -> { };
    private Runnable cancel = () -> { };
    private ConfirmPopup popup;

    public PopupStyle(float scale) {
        this.scale = scale;
    }

    public PopupStyle onConfirm(Runnable confirm) {
        this.confirm = confirm;
        return this;
    }

    public PopupStyle onCancel(Runnable cancel) {
        this.cancel = cancel;
        return this;
    }

    public ConfirmPopup getPopup() {
        return popup;
    }

    /** Confirmed: the popup is dropped, then the confirmation runs. */
    @Override
    public void onOpen() {
        Minecraft.getInstance().displayPopup(null);
        confirm.run();
    }

    @Override
    public void onClose() {
        Minecraft.getInstance().displayPopup(null);
        cancel.run();
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public void setOwner(ConfirmPopup popup) {
        this.popup = popup;
    }
}
