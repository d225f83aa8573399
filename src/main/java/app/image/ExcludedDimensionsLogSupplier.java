/*
 * Function0 that maps messageId to one of three log prefixes and combines it with the stored
 * Dimension via DimensionLog.appendValue. Id 0 reports dimensions to exclude, id 1 a computed
 * pop-up dimension, and any other id the final button dimensions.
 */
package app.image;

import app.core.Dimension;


import kotlin.jvm.functions.Function0;

public final class ExcludedDimensionsLogSupplier implements Function0 {
    public final int messageId;
    public final Dimension dimension;

    /**
     * The dimension is passed first and the message id second; both are final.
     */
    public ExcludedDimensionsLogSupplier(Dimension dimension, int i) {
        this.messageId = i;
        this.dimension = dimension;
    }

    @Override
    public final Object invoke() {
        switch (messageId) {
            case 0:
                return DimensionLog.appendValue(
                        "InApp_8.2.0_ViewEngine getStyleDimensionsToExclude() : toExclude: ",
                        this.dimension);
            case 1:
                return DimensionLog.appendValue(
                        "InApp_8.2.0_ViewEngine setViewDimensionsPopUp() : Computed dimension: ",
                        this.dimension);
            // Every id other than 0 and 1 produces the createButton() message.
            default:
                return DimensionLog.appendValue(
                        "InApp_8.2.0_ViewEngine createButton() : Final Dimensions: ",
                        this.dimension);
        }
    }
}
