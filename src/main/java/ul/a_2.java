package ul;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class a_2 implements DFS.Neighbors {
    /**
     * Stateless, so this one shared instance serves all callers.
     */
    public static final a_2 a = new a_2();

    // Collects getOriginal() of every element that getOverriddenDescriptors() returns for the given element.
    @Override
    public Iterable getNeighbors(Object obj) {
        ValueParameterDescriptor element = (ValueParameterDescriptor) obj;
        Iterable iterable = (Iterable) element.getOverriddenDescriptors();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Results keep the order of getOverriddenDescriptors(); an empty one gives an empty list.
            arrayList.add(((ValueParameterDescriptor) it.next()).getOriginal());
        }
        return arrayList;
    }
}
