/*
 * Base builder for a centered two-button dialog. It inflates a shared layout, looks up the
 * message, content group, buttons and divider, and registers itself for button clicks. Subclasses
 * such as the confirm builder add views into contentGroup and override onClick, since the base
 * handler does nothing. Setters return the builder cast to B, so calls chain on the subclass type.
 */
package app.dialog.agreement;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.zennerio.app.R;
import com.widget.view.SmartTextView;

public
class SimpleDialogBuilder<B extends SimpleDialogBuilder<?>> extends BaseDialog.Builder<B> {
    public final ViewGroup contentGroup;
    public final SmartTextView messageView;

    public final TextView negativeView;
    public final TextView positiveView;
    public final View divider;

    /**
     * Read by subclasses to decide whether a button click also dismisses the dialog; it starts
     * true.
     */
    public boolean cancelable = true;

    public B setMessageRes(@StringRes int messageRes) {
        messageView.setText(getString(messageRes));
        return (B) this;
    }

    public SimpleDialogBuilder(Context context) {
        super(context);
        setContentView(R.layout.simple_dialog);
        setAnimStyle(AnimAction.ANIM_IOS);
        setGravity(Gravity.CENTER);
        contentGroup = findViewById(R.id.ll_simple_content);
        messageView = findViewById(R.id.tv_simple_message);
        SmartTextView titleView = findViewById(R.id.tv_content);
        negativeView = findViewById(R.id.tv_simple_cancel);
        divider = findViewById(R.id.v_simple_horizontal);
        positiveView = findViewById(R.id.tv_simple_confirm);
        setOnClickListener(negativeView, positiveView);
    }

    public B setNegativeText(CharSequence negativeText) {
        negativeView.setText(negativeText);
        // The divider shows only when the negative text is non-null and non-empty. For null,
        // setText receives null and the divider is hidden.
        divider.setVisibility(negativeText == null || "".equals(negativeText.toString()) ? View.GONE : View.VISIBLE);
        return (B) this;
    }

    @Override
    public void onClick(View v) {

    }

    public B setPositiveRes(@StringRes int textId) {
        String text = getString(textId);
        positiveView.setText(text);
        return (B) this;
    }

}
