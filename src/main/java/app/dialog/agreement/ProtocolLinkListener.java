/*
 * Opens the service agreement page titled 服务协议 in the in-app browser. The agreement dialog
 * attaches it to its first-stage text, and the clicked string is ignored.
 */
package app.dialog.agreement;

import com.zennerio.app.base.Constant;
import com.zennerio.app.ui.activity.CommonBrowserActivity;
import com.zennerio.app.widget.CssTextView;

public final class ProtocolLinkListener
        implements CssTextView.OnLinkClickListener {
    public final AgreementDialog agreementDialog;

    @Override
    public final void onLinkClick(String string) {
        CommonBrowserActivity.start(this.agreementDialog.getContext(), "服务协议", Constant.Protocol);
    }

    public ProtocolLinkListener(AgreementDialog agreementDialog) {
        this.agreementDialog = agreementDialog;
    }

}
