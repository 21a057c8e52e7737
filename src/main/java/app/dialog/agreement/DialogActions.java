/*
 * Holds the shared default cancel handler, which ignores its arguments.
 */
package app.dialog.agreement;

import com.base.BaseDialog;

public
final class DialogActions {

    /**
     * 取消回调的默认实现，不做任何处理
     */
    public
    static void notifyCancel(DialogActionListener listener, BaseDialog dialog) {
    }
}
