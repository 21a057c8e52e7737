/*
 * Builds a non-cancelable privacy agreement dialog with two inline links and agree and disagree
 * buttons, and reports the user's choice to a PrivacyAgreeHandler. The dialog has two stages. A
 * first disagree swaps in an explanation text and new link listeners instead of reporting, and
 * only a disagree in the second stage reports false. Agree reports true in either stage. If no
 * listener is assigned, choices are not reported.
 */
package app.dialog.agreement;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.zennerio.app.R;
import app.ui.imagedetail.callback.PrivacyAgreeHandler;
import com.zennerio.app.widget.CssTextView;

public final class AgreementDialog
        extends BaseDialog.Builder<AgreementDialog> {
    public final TextView disagreeView;
    public final TextView messageView;
    public final TextView agreeView;
    public final CssTextView agreementText;
    /**
     * Stays null until the caller assigns it; both buttons check it before reporting.
     */
    public PrivacyAgreeHandler listener;


    public AgreementDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_agreement_layout);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        // Neither the back key nor a touch outside closes the dialog, so closing depends on the
        // listener.
        setCancelable(false);
        setBackgroundDimAmount(0.3f);
        setCanceledOnTouchOutside(false);
        agreeView = findViewById(R.id.tv_dialog_agreement_title);
        disagreeView = findViewById(R.id.tv_dialog_agreement_confirm);
        messageView = findViewById(R.id.tv_title);
        agreementText = findViewById(R.id.tv_content);
        // Each link phrase in the content text gets its own browser listener, and both are drawn
        // in the same color.
        agreementText.addLinkText("《服务协议》", new ProtocolLinkListener(this), false, ContextCompat.getColor(getContext(), com.base.R.color.C6029CD));
        agreementText.addLinkText("《隐私政策》", new PrivacyClickListener(this), false, ContextCompat.getColor(getContext(), com.base.R.color.C6029CD));

        setOnClickListener(disagreeView, agreeView);
    }


    @Override
    public void onClick(View view) {
        if (view == disagreeView) {
            // The tag marks which stage the dialog is in. The first disagree switches to the second
            // stage's text and links, sets the tag and returns without calling the listener. A
            // later disagree reports false.
            if (disagreeView.getTag() == null) {
                messageView.setText(getString(R.string.app_first_name));
                agreementText.setText(getString(R.string.app_first_explain));
                // The links are attached again after the text is replaced, this time with the
                // second-stage listener classes.
                agreementText.addLinkText("《服务协议》", new ProtocolClickListener(this), false, ContextCompat.getColor(getContext(), com.base.R.color.C6029CD));
                agreementText.addLinkText("《隐私政策》", new PrivacyLinkListener(this), false, ContextCompat.getColor(getContext(), com.base.R.color.C6029CD));
                disagreeView.setText(getString(R.string.app_got));
                disagreeView.setTag("tag");
                return;
            }

            if (listener != null) {
                listener.handlePrivacyChoice(getDialog(), false);
            }
        } else if (view == agreeView) {
            // The agree view reports true to the listener. It does so in either stage.
            if (listener != null) {
                listener.handlePrivacyChoice(getDialog(), true);
            }
        }

    }
}
