// Plain stand-in for the measurement library's internal flag registry (not served here); only what the merged dispatcher cases read.
package app.measurement.tasks;

import java.util.ArrayList;
import java.util.List;

public final class x_2 {
    public static final List a = new ArrayList();
}
