/*
 * Function0 that renders a widget log line chosen by messageId: id 0 is the createWidget() message
 * and id 1 the createTextView() one. Any other id reports that createImageView() finished for the
 * widget. The widget text comes from its toString via StringBuilder.
 */
package app.image;

import app.image.request.RatingWidget;

import kotlin.jvm.functions.Function0;

public final class WidgetCreationLogSupplier implements Function0 {
    public final int messageId;
    public final RatingWidget widget;

    /**
     * The widget is passed first and the message id second.
     */
    public WidgetCreationLogSupplier(RatingWidget ratingWidget, int i) {
        this.messageId = i;
        this.widget = ratingWidget;
    }

    @Override
    public final Object invoke() {
        switch (messageId) {
            case 0:
                return new StringBuilder().append("InApp_8.2.0_ViewEngine createWidget() : Creating widget: ").append(this.widget).toString();
            case 1:
                return new StringBuilder().append("InApp_8.2.0_ViewEngine createTextView() : Will create text widget: ").append(this.widget).toString();
            // Any id other than 0 or 1, negative ones included, yields the completion message.
            default:
                return new StringBuilder().append("InApp_8.2.0_ViewEngine createImageView() : widget: ").append(this.widget).append(" creation completed").toString();
        }
    }
}
