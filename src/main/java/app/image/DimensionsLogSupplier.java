/*
 * Function0 that selects one of three log prefixes by messageId and joins it with the stored
 * Dimension through DimensionLog.appendValue. Id 0 describes the campaign dimension, id 1 the
 * final text-view dimensions, and any other id the final bitmap dimensions.
 */
package app.image;

import app.core.Dimension;


import kotlin.jvm.functions.Function0;

public final class DimensionsLogSupplier implements Function0 {
    public final int messageId;
    public final Dimension dimension;

    /**
     * The dimension is passed first and the message id second.
     */
    public DimensionsLogSupplier(Dimension dimension, int i) {
        this.messageId = i;
        this.dimension = dimension;
    }

    @Override
    public final Object invoke() {
        switch (messageId) {
            case 0:
                return DimensionLog.appendValue(
                        "InApp_8.2.0_ViewEngine setViewDimensionsPopUp() : Campaign Dimension ",
                        this.dimension);
            case 1:
                return DimensionLog.appendValue(
                        "InApp_8.2.0_ViewEngine createTextView() : Final Dimensions: ",
                        this.dimension);
            // Any id other than 0 or 1 yields the loadBitmap() message.
            default:
                return DimensionLog.appendValue(
                        "InApp_8.2.0_ViewEngine loadBitmap() : Final dimensions: ",
                        this.dimension);
        }
    }
}
