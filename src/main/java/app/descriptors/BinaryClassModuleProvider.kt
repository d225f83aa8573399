/*
 * Builds a package fragment provider that reads Kotlin built-ins metadata through a
 * KotlinMetadataFinder and deserializes it with kotlin-reflect's internal deserialization
 * components. The init block assembles one DeserializationComponents instance from the constructor
 * arguments and stores it as the provider's components. findPackage then creates a fragment per
 * package from the built-ins data the finder returns. NoContracts is the contract deserializer
 * plugged into those components, so deserialized functions carry no contract data.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInSerializerProtocol
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoaderImpl
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationConfiguration
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.KotlinMetadataFinder
import kotlin.reflect.jvm.internal.impl.builtins.functions.BuiltInFictitiousFunctionClassFactory
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment
import kotlin.reflect.jvm.internal.impl.types.DefaultTypeAttributeTranslator
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ContractDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.FlexibleTypeDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.JvmEnumEntriesDeserializationSupport
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.LocalClassifierTypeSettings

/**
 * Most constructor arguments are used only once, inside init, to build the shared components;
 * finder, storageManager and moduleDescriptor also go to the base class, and findPackage reads
 * them again.
 */
class BinaryClassModuleProvider(
    storageManager: StorageManager,
    finder: KotlinMetadataFinder,
    moduleDescriptor: ModuleDescriptorImpl,
    notFoundClasses: NotFoundClasses,
    additionalClassPartsProvider: JvmBuiltInsCustomizer,
    platformDependentDeclarationFilter: JvmBuiltInsCustomizer,
    kotlinTypeChecker: NewKotlinTypeChecker,
    samConversionResolver: SamConversionResolver
):  AbstractDeserializedPackageFragmentProvider(storageManager, finder, moduleDescriptor) {
    /**
     * components is assigned here during construction, so it is already set before any caller can
     * reach this provider.
     */
    init {
        // Class data is looked up through this provider itself, so class lookups go back through
        // findPackage.
        val classDataFinder = DeserializedClassDataFinder(this)
        // The same protocol object feeds the annotation loader and, through its extensionRegistry,
        // the components below, so both read metadata extensions the same way.
        val protocol = BuiltInSerializerProtocol.INSTANCE
        val annotationLoader = AnnotationAndConstantLoaderImpl(moduleDescriptor, notFoundClasses, protocol)
        // Two factories create classes that have no serialized data of their own. The JVM
        // factory's lambda takes the first BuiltInsPackageFragment of the module's built-ins
        // package; first() throws NoSuchElementException if that package has no such fragment.
        val fictitiousClassDescriptorFactories: Iterable<ClassDescriptorFactory> =
            listOf(
                BuiltInFictitiousFunctionClassFactory(storageManager, moduleDescriptor),
                JvmBuiltInClassDescriptorFactory(storageManager, moduleDescriptor) { module -> module.getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME).fragments.filterIsInstance<BuiltInsPackageFragment>().first() }
            )
        // Passing this makes the provider the package fragment provider of its own components.
        // Errors and lookups are discarded, flexible types throw, and NoContracts is the contract
        // deserializer.
        val settings = DeserializationComponents(
            storageManager, moduleDescriptor, DeserializationConfiguration.Default.INSTANCE, classDataFinder, annotationLoader, this, LocalClassifierTypeSettings.Default.INSTANCE, ErrorReporter.DO_NOTHING, LookupTracker.DO_NOTHING.INSTANCE, FlexibleTypeDeserializer.ThrowException.INSTANCE, fictitiousClassDescriptorFactories, notFoundClasses, NoContracts, additionalClassPartsProvider, platformDependentDeclarationFilter, protocol.extensionRegistry, kotlinTypeChecker, samConversionResolver, listOf(DefaultTypeAttributeTranslator.INSTANCE), JvmEnumEntriesDeserializationSupport.INSTANCE
        )
        // Every fragment built later relies on this assignment.
        components = settings
    }

    // The built-ins data of a package is read through the finder; a package without it has no fragment.
    override fun findPackage(fqName: FqName): DeserializedPackageFragment? =
        finder.findBuiltInsData(fqName)?.let { BuiltInsFragments.create(fqName, storageManager, moduleDescriptor, it) }
}

// ContractDeserializer.DEFAULT (its companion is not reachable from Kotlin in the served kotlin-reflect): no contracts.
private object NoContracts : ContractDeserializer {
    /**
     * Always returns null, for any function proto.
     */
    override fun deserializeContractFromFunction(proto: ProtoBuf.Function, ownerFunction: FunctionDescriptor, typeTable: TypeTable, typeDeserializer: TypeDeserializer): Pair<CallableDescriptor.UserDataKey<*>, Any>? = null
}
