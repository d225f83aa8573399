/*
 * Function0 that picks one of three log prefixes by messageId and passes it with the stored
 * Dimension to DimensionLog.appendValue. Id 0 gives the button message, id 1 the fullscreen image
 * message, and any other id the loadBitmap() message.
 */
package app.image;

import app.core.Dimension;


import kotlin.jvm.functions.Function0;

public final class CalculatedDimensionsLogSupplier implements Function0 {
    public final int messageId;
    public final Dimension dimension;

    /**
     * The dimension comes first and the message id second; both are fixed for the supplier's
     * lifetime.
     */
    public CalculatedDimensionsLogSupplier(Dimension dimension, int i) {
        this.messageId = i;
        this.dimension = dimension;
    }

    @Override
    public final Object invoke() {
        switch (messageId) {
            case 0:
                return DimensionLog.appendValue(
                        "InApp_8.2.0_ViewEngine createButton() : Calculated Dimensions: ",
                        this.dimension);
            case 1:
                return DimensionLog.appendValue(
                        "InApp_8.2.0_ViewEngine createImageView(): fullscreen Dimensions: ",
                        this.dimension);
            // Every id other than 0 and 1, negative ones included, yields the loadBitmap()
            // message.
            default:
                return DimensionLog.appendValue(
                        "InApp_8.2.0_ViewEngine loadBitmap() : Image dimensions: ",
                        this.dimension);
        }
    }
}
