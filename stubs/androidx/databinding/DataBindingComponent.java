// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime is not served). The
// app declares no binding adapters, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
