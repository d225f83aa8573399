package ul;

import Ok.m0_2;

import java.util.ArrayList;
import java.util.Iterator;

import nk.u_2;

public final class a_2 implements Ol.b_2.c_2 {
    /**
     * Stateless, so this one shared instance serves all callers.
     */
    public static final a_2 a = new a_2();

    // Collects A0_4() of every element that l() returns for the given element.
    @Override
    public Iterable c(Object obj) {
        Ok.a_2 element = (m0_2) obj;
        int i = e_2.a_5;
        Iterable iterable = (Iterable) element.l();
        ArrayList arrayList = new ArrayList(u_2.l(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Results keep the order of l(); an empty l() gives an empty list.
            arrayList.add(((m0_2) it.next()).A0_4());
        }
        return arrayList;
    }
}
