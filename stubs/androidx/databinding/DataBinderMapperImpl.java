// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates
// in the app: it merges the app's mapper, found by name since stubs/ is built without it.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("ralrevik.application.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // Not built: no layout of the app can be bound.
        }
    }
}
