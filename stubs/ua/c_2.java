// Plain stand-in for zxing's internal Data Matrix Encoder interface (package-private in the served zxing 3.5.2); only what the merged dispatcher cases call.
package ua;

public interface c_2 {
    void a(d_2 context);
}
