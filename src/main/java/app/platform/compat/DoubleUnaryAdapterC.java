package app.platform.compat;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin lambda of shape (Double) -> Number to a desugared {@link DoubleUnaryOperator}.
 */
public final class DoubleUnaryAdapterC implements DoubleUnaryOperator {
    public final Function1 function;

    /**
     * The argument is stored in a Function1 field, so its type must be a Function1.
     */
    public DoubleUnaryAdapterC(Function1 function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double operand) {
        // A non-Number result throws ClassCastException, and a null result throws
        // NullPointerException.
        return ((Number) function.invoke(operand)).doubleValue();
    }
}
