/*
 * Opens the privacy policy page in the in-app browser from the agreement dialog's context. It is
 * attached to the dialog's second-stage text and ignores the link string.
 */
package app.dialog.agreement;

import com.zennerio.app.base.Constant;
import com.zennerio.app.ui.activity.CommonBrowserActivity;
import com.zennerio.app.widget.CssTextView;

public final class PrivacyLinkListener
        implements CssTextView.OnLinkClickListener {
    public final AgreementDialog agreementDialog;

    @Override
    public final void onLinkClick(String string) {
        CommonBrowserActivity.start(this.agreementDialog.getContext(), "隐私政策", Constant.Privacy);
    }

    public PrivacyLinkListener(AgreementDialog agreementDialog) {
        this.agreementDialog = agreementDialog;
    }

}
