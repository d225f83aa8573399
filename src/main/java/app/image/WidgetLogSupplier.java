/*
 * Function0 that renders a widget log line: id 0 announces a close button and any other id a
 * custom rating widget. The widget is appended through StringBuilder, so its toString supplies the
 * text.
 */
package app.image;

import app.image.request.RatingWidget;

import kotlin.jvm.functions.Function0;

public final class WidgetLogSupplier implements Function0 {
    public final int messageId;
    public final RatingWidget widget;

    /**
     * The widget is passed first and the message id second; both stay fixed.
     */
    public WidgetLogSupplier(RatingWidget ratingWidget, int i) {
        this.messageId = i;
        this.widget = ratingWidget;
    }

    @Override
    public final Object invoke() {
        switch (messageId) {
            case 0:
                return new StringBuilder().append("InApp_8.2.0_ViewEngine createCloseButton() : Will create close button. ").append(this.widget).toString();
            // Every id other than 0 yields the createCustomRatingBar() message.
            default:
                return new StringBuilder().append("InApp_8.2.0_ViewEngine createCustomRatingBar() : Will create rating widget: ").append(this.widget).toString();
        }
    }
}
