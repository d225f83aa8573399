/*
 * Function0 that renders a padding log line for the stored Insets2 value: id 0 gives the
 * transformPadding() message and any other id the createTextView() one. The padding is appended
 * through StringBuilder, so its toString supplies the text.
 */
package app.image;

import app.image.request.Insets2;

import kotlin.jvm.functions.Function0;

public final class PaddingLogSupplier implements Function0 {
    public final int messageId;
    public final Insets2 padding;

    /**
     * The insets are passed first and the message id second.
     */
    public PaddingLogSupplier(Insets2 insets2, int i) {
        this.messageId = i;
        this.padding = insets2;
    }

    @Override
    public final Object invoke() {
        switch (messageId) {
            case 0:
                return new StringBuilder().append("InApp_8.2.0_ViewEngine transformPadding() : Padding: ").append(this.padding).toString();
            default:
                // Any id other than 0 takes the createTextView() branch.
                return new StringBuilder().append("InApp_8.2.0_ViewEngine createTextView() : Padding: ").append(this.padding).toString();
        }
    }
}
