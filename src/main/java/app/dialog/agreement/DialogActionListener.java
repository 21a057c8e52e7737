/*
 * Callback for a dialog's two buttons. Confirm must be implemented, and cancel defaults to a
 * shared no-op helper.
 */
package app.dialog.agreement;

import com.base.BaseDialog;

public
interface DialogActionListener {

    /**
     * 点击取消
     */
    default void onCancel(BaseDialog dialog) {
        DialogActions.notifyCancel(this, dialog);
    }

    /**
     * 点击确定
     */
    void onConfirm(BaseDialog dialog);
}
