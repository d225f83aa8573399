package app.descriptors;

import java.io.InputStream;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/** kotlin-reflect's BuiltInsPackageFragmentImpl.Companion.create, whose static Companion field Kotlin cannot name. */
final class BuiltInsFragments {
    private BuiltInsFragments() {}

    static BuiltInsPackageFragmentImpl create(FqName fqName, StorageManager storageManager, ModuleDescriptor module, InputStream stream) {
        return BuiltInsPackageFragmentImpl.Companion.create(fqName, storageManager, module, stream, false);
    }
}
