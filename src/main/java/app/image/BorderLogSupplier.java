/*
 * Function0 that renders a fixed styleContainer() log line showing the border width and radius
 * given at construction; the text is built on each invoke call.
 */
package app.image;

import kotlin.jvm.functions.Function0;

public final class BorderLogSupplier implements Function0 {
    public final int borderWidth;
    public final int borderRadius;

    /**
     * The first argument becomes borderWidth and the second borderRadius.
     */
    public BorderLogSupplier(int i, int i2) {
        this.borderWidth = i;
        this.borderRadius = i2;
    }

    @Override
    public final Object invoke() {
        return new StringBuilder()
                .append("InApp_8.2.0_ViewEngine styleContainer() : borderWidth: ").append(this.borderWidth).append(", borderRadius: ").append(this.borderRadius)
                .toString();
    }
}
