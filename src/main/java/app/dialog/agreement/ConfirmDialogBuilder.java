/*
 * Adds a message view to the simple dialog layout and sends its confirm and cancel clicks to a
 * DialogActionListener. create() refuses to build the dialog while the message text is empty.
 */
package app.dialog.agreement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.zennerio.app.R;

/**
 * 提示确认对话框
 */

public final class ConfirmDialogBuilder
        extends SimpleDialogBuilder<ConfirmDialogBuilder> {
    public final TextView confirmMessageView;
    public DialogActionListener listener;

    public ConfirmDialogBuilder(Context context) {
        super(context);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.confirm_dialog_content, contentGroup, false);
        // Index 1 puts the inflated content at the second position of the content group.
        contentGroup.addView(contentView, 1);

        setBackgroundDimAmount(0.5f);

        confirmMessageView = findViewById(R.id.tv_confirm_dialog_original_message);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_simple_confirm) {
            // When cancelable is true, the dialog is dismissed before the listener is told.
            // Otherwise it stays open, and the listener receives it while it is still showing.
            if (cancelable) {
                dismiss();
            }
            if (this.listener != null) {
                this.listener.onConfirm(getDialog());
            }
        } else if (viewId == R.id.tv_simple_cancel) {
            if (cancelable) {
                dismiss();
            }
            if (this.listener != null) {
                this.listener.onCancel(getDialog());
            }
        }
    }

    @Override
    public BaseDialog create() {
        if ("".equals(confirmMessageView.getText().toString())) {
            // Thrown whenever the message view's text is empty at create time, so the message must
            // be set before create().
            throw new IllegalArgumentException("Dialog message not null");
        }
        return super.create();
    }
}
