/*
 * Function0 that renders a createButton() log line showing the minimum widget height given at
 * construction; the string is built anew on each invoke call.
 */
package app.image;

import kotlin.jvm.functions.Function0;

public final class MinHeightLogSupplier implements Function0 {
    public final int minHeight;

    public MinHeightLogSupplier(int i) {
        this.minHeight = i;
    }

    @Override
    public final Object invoke() {
        return new StringBuilder()
                .append("InApp_8.2.0_ViewEngine createButton() : Minimum height for widget: ").append(this.minHeight)
                .toString();
    }
}
