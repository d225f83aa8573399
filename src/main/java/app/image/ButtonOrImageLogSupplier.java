/*
 * Function0 that renders a log line about a widget: id 0 gives the createButton() message and any
 * other id gives the createImageView() one. The widget is appended through string concatenation.
 */
package app.image;

import app.image.request.RatingWidget;

import kotlin.jvm.functions.Function0;

public final class ButtonOrImageLogSupplier implements Function0 {
    public final int messageId;
    public final RatingWidget widget;

    /**
     * The widget is passed first and the message id second.
     */
    public ButtonOrImageLogSupplier(RatingWidget ratingWidget, int i) {
        this.messageId = i;
        this.widget = ratingWidget;
    }

    @Override
    public final Object invoke() {
        switch (messageId) {
            case 0:
                return "InApp_8.2.0_ViewEngine createButton() : Will create button widget " + widget;
            // Every id other than 0 takes this branch.
            default:
                return "InApp_8.2.0_ViewEngine createImageView() : Will create this widget: " + widget;
        }
    }
}
