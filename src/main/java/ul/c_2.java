package ul;

import java.util.Collection;

import kotlin.collections.EmptyList;

public final class c_2 implements kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors {
    public final boolean a;

    public c_2(boolean z) {
        this.a = z;
    }

    // When a is set, the element's getOriginal() is read before taking its getOverriddenDescriptors(); a missing value yields EmptyList.INSTANCE.
    @Override
    public final Iterable getNeighbors(Object obj) {
        Collection collection;
        kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor element = (kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) obj;
        if (this.a) {
            element = element != null ? element.getOriginal() : null;
        }
        // A null element, a null getOriginal() or a null getOverriddenDescriptors() all return EmptyList.INSTANCE instead of null.
        return (element == null || (collection = element.getOverriddenDescriptors()) == null) ? EmptyList.INSTANCE : collection;
    }
}
