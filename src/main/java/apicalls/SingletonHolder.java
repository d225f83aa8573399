package apicalls;

import j$.util.function.Supplier;

import java.util.Objects;

public final class SingletonHolder {
    public static SingletonHolder instance;

    /**
     * Synchronized so that two threads cannot both see null and each build their own instance.
     */
    public static synchronized SingletonHolder getInstance() {
        Object holder = instance;
        Supplier supplier = new SingletonFactory();
        // Lazily create the shared instance on first access
        if (holder == null) {
            // The factory writes the static field itself; this method only reads it.
            holder = supplier.get();
            Objects.requireNonNull(holder, "supplier.get()");
        }
        return (SingletonHolder) holder;
    }
}
