package ul;

import java.util.Collection;

import nk.G_2;

public final class c_2 implements Ol.b_2.c_2 {
    public final boolean a;

    public c_2(boolean z) {
        this.a = z;
    }

    // When a is set, the element's a() is read before taking its l(); a missing value yields G_2.a.
    @Override
    public final Iterable c(Object obj) {
        Collection collection;
        Ok.b_2 element = (Ok.b_2) obj;
        if (this.a) {
            element = element != null ? element.a() : null;
        }
        // A null element, a null a() or a null l() all return G_2.a instead of null.
        return (element == null || (collection = element.l()) == null) ? G_2.a : collection;
    }
}
