// Plain stand-in for the measurement library's internal flag supplier (not served here); only what the merged dispatcher cases call.
package app.measurement.tasks;

public interface F_2 {
    Object zza();
}
