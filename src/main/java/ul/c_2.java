package ul;

import java.util.Collection;

import kotlin.collections.EmptyList;

public final class c_2 implements kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors {
    public final boolean a;

    public c_2(boolean z) {
        this.a = z;
    }

    // When a is set, the element's a() is read before taking its l(); a missing value yields G_2.a.
    @Override
    public final Iterable getNeighbors(Object obj) {
        Collection collection;
        kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor element = (kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) obj;
        if (this.a) {
            element = element != null ? element.getOriginal() : null;
        }
        // A null element, a null a() or a null l() all return G_2.a instead of null.
        return (element == null || (collection = element.getOverriddenDescriptors()) == null) ? EmptyList.INSTANCE : collection;
    }
}
