/*
 * Builds a tip dialog that cannot be cancelled, uses a toast-style animation and does not dim the
 * screen behind it; callers set its text through the exposed message view.
 */
package app.dialog.agreement;

import android.content.Context;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.R;

/**
 *    提示弹窗
 */
public final class TipDialog extends BaseDialog.Builder<TipDialog> {

    public final TextView messageView;


    public TipDialog(Context context) {
        super(context);
        setContentView(R.layout.tip_dialog);
        setAnimStyle(android.R.style.Animation_Toast);
        setBackgroundDimEnabled(false);
        setCancelable(false);
        messageView = findViewById(R.id.tv_tip_message);
    }
}
