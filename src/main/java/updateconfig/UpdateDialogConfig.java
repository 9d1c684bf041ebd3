package updateconfig;

/** How the update dialog looks and what it reports when one of its buttons is tapped. */
public final class UpdateDialogConfig {
    /** which: 0 the update button, 1 the later button; allow: the user allowed the download. */
    public interface OnResult {
        void onResult(int which, boolean allow);
    }

    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public int buttonColor = 0xFF333333;
    public int textColor = 0xFFFFFFFF;
    public boolean showClose;
    public boolean showDivider;
    public boolean forceUpdate;
    public OnResult onResult;

    public UpdateDialogConfig setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public UpdateDialogConfig setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public UpdateDialogConfig setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        return this;
    }

    public UpdateDialogConfig setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public UpdateDialogConfig setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public UpdateDialogConfig setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public UpdateDialogConfig setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public UpdateDialogConfig setOnResult(OnResult onResult) {
        this.onResult = onResult;
        return this;
    }
}
