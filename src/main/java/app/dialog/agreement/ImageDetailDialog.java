/*
 * Shows an image's description in a centered, dimmed dialog. It closes on the back key, a touch
 * outside, the close icon or a tap on its root layout. The description is written into two text
 * views.
 */
package app.dialog.agreement;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.zennerio.app.R;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.widget.LastLineSpaceTextView;

public final class ImageDetailDialog
        extends BaseDialog.Builder<ImageDetailDialog> {

    public final LinearLayout rootView;

    public final LastLineSpaceTextView descView;
    public final LastLineSpaceTextView descViewCopy;

    public final ImageView closeView;

    public ImageDetailDialog(Context context, ImagesData data) {
        super(context);

        setContentView(R.layout.dialog_image_detail);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setBackgroundDimAmount(0.5f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        descView = findViewById(R.id.tv_image_dialog_desc);
        LastLineSpaceTextView titleView = findViewById(R.id.tv_image_dialog_title);
        descViewCopy = findViewById(R.id.tv_content);
        closeView = findViewById(R.id.iv_image_dialog_close);
        ImageView downloadImageView = findViewById(R.id.iv_image_dialog_download);
        ImageView copyImageView = findViewById(R.id.iv_image_dialog_copy);
        rootView = findViewById(R.id.ll_image_dialog_root);

        // data must be non-null here; its description goes into both the description view and its
        // copy.
        descView.setText(data.getDesc());
        descViewCopy.setText(data.getDesc());

        // Only the close icon and the root layout get this builder as click listener, and both
        // branches below dismiss.
        setOnClickListener(closeView, rootView);
    }

    @Override
    public void onClick(View view) {
        if (view == closeView) {
            dismiss();
        } else if (view == rootView) {
            dismiss();
        }

    }


}
