/*
 * Holds five objects, and its get method casts each one to lk.a_2, calls get on it, casts the
 * result, and passes all five in order to the w_2 constructor. The first constructor fills slots a
 * and b from static fields and c to e from its arguments. The second constructor puts a new Object
 * in a, its three arguments in b to d, and null in e.
 */
package p;

import M3.u_2;

import android.content.ComponentName;

import t6.w_2;

import z6.h_2;
import z6.i_2;
import z6.j_2;

public final class f_2 implements v6.b_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public f_2(y6.b_2 thirdProvider, i_2 fourthProvider, u_2 fifthProvider) {
        C6.b_2 firstProvider = C6.b_2.a_2.a;
        C6.c_2 secondProvider = C6.c_2.a_2.a;
        this.a = firstProvider;
        this.b = secondProvider;
        this.c = thirdProvider;
        this.d = fourthProvider;
        this.e = fifthProvider;
    }

    public f_2(b.b_2 service, b_2 sessionCallback, ComponentName componentName) {
        this.e = null;
        this.a = new Object();
        this.b = service;
        this.c = sessionCallback;
        this.d = componentName;
    }

    @Override
    public final Object get() {
        final C6.a_2 firstValue = (C6.a_2) ((lk.a_2) this.a).get();
        final C6.a_2 secondValue = (C6.a_2) ((lk.a_2) this.b).get();
        final y6.c_2 thirdValue = (y6.c_2) ((lk.a_2) this.c).get();
        final h_2 fourthValue = (h_2) ((lk.a_2) this.d).get();
        final j_2 fifthValue = (j_2) ((lk.a_2) this.e).get();
        return new w_2(firstValue, secondValue, thirdValue, fourthValue, fifthValue);
    }
}
