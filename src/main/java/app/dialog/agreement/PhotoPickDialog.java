/*
 * Shows a message dialog whose confirm button opens the system gallery picker for images, through
 * the ImageDetailBinder's activity, and then dismisses itself. The message, content and confirm
 * texts come from the constructor, and cancelable governs both back-key and outside-touch
 * dismissal.
 */
package app.dialog.agreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.zennerio.app.R;
import app.ui.imagedetail.callback.ImageDetailBinder;

public final class PhotoPickDialog
        extends BaseDialog.Builder<PhotoPickDialog> {
    public final TextView contentView;
    public final TextView confirmView;
    public final TextView messageView;
    public final TextView titleView;
    /**
     * Stays null until the caller sets it. While it is null, the confirm button does nothing, not
     * even dismiss.
     */
    public ImageDetailBinder listener;

    @SuppressLint("MissingInflatedId")
    public PhotoPickDialog(Context context, String message, String content, String confirmContent, boolean cancelable) {
        super(context);

        setContentView(R.layout.dialog_photo_pick);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        titleView = findViewById(R.id.tv_dialog_photo_pick_title);
        messageView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        contentView.setText(content);
        confirmView = findViewById(R.id.tv_dialog_photo_pick_cancel);
        messageView.setText(message);
        confirmView.setText(confirmContent);
        setOnClickListener(titleView, confirmView);
    }


    @Override
    public void onClick(View view) {
        if (view == titleView) {
        } else if (view == confirmView) {
            if (listener != null) {
                BaseDialog dialog = getDialog();
                // ACTION_PICK on the external images collection, narrowed to any image MIME type,
                // asks the user for a gallery selection.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // startActivity is used rather than a result request, so no result comes back to
                // this dialog.
                listener.imageDetailActivity.startActivity(intent);
                // The dialog is closed only after the picker launch has been requested.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
