/*
 * Handles focus changes on a widget's view for an ImageLoader owner. Each change is first logged
 * at debug level. On gaining focus WidgetFocusUtils.onFocusGained runs with the owner's activity,
 * payload and display meta, and applyFocusState then runs on every change. Any Throwable from
 * these calls is logged at level 1 with LogMessageSupplier id 4 and not rethrown, so a failure
 * never escapes the framework's focus callback.
 */
package app.image;

import android.view.View;

import app.error.LogMessageSupplier;
import app.image.request.RatingWidget;
import sdk.SdkInstance;

public final class ViewFocusListener implements View.OnFocusChangeListener {
    public final ImageLoader owner;
    public final RatingWidget widget;

    public ViewFocusListener(ImageLoader imageLoader, RatingWidget ratingWidget) {
        this.owner = imageLoader;
        this.widget = ratingWidget;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        RatingWidget targetWidget = this.widget;
        ImageLoader owner = this.owner;
        SdkInstance sdkInstance = owner.sdkInstance;

        sdkInstance.logger.debug(
                new LoadSettingsJob(hasFocus)
        );
        try {
            // Only a gain of focus runs onFocusGained, while applyFocusState below runs for both
            // gaining and losing.
            if (hasFocus) {
                WidgetFocusUtils.onFocusGained(owner.activity, view, owner.payload, sdkInstance, owner.displayMeta);
            }
            WidgetFocusUtils.applyFocusState(sdkInstance, view, targetWidget, hasFocus);
        } catch (Throwable t) {
            sdkInstance.logger.log(
                    1,
                    t,
                    new LogMessageSupplier(4)
            );
        }
    }
}
