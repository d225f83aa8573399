package ralrevik.application.utils;

import android.view.View;

import app.ui.fees.FeeLinkCallback;

public final class LinkClickListener implements View.OnClickListener {

    public final LinkUtils.SensibleLinkMovementMethod linkInfo;
    public final LinkUtils.LinkClickListener listener;

    public LinkClickListener(LinkUtils.SensibleLinkMovementMethod linkInfo, FeeLinkCallback listener) {
        this.linkInfo = linkInfo;
        this.listener = listener;
    }

    @Override
    public final void onClick(final View v) {
        // The link callbacks do no work for either kind of link, so the click is only consumed.
    }
}
