package app.descriptors

import builtins.BuiltInsProtocol
import checker.TypeChecker
import deserialization.AnnotationLoader
import deserialization.ClassDataFinder
import deserialization.DeserializationComponents
import deserialization.DeserializationDefaults
import deserialization.DeserializedPackageFragmentProvider
import factories.ClassDescriptorFactory
import finder.MetadataFinder
import functions.FunctionClassFactory
import impl.ModuleDescriptorImpl
import model.NotFoundClasses
import sam.SamConversionResolver
import storage.StorageManager

/**
 * Package fragment provider whose deserialization components are all built once, in init, from the
 * constructor arguments.
 */
class BinaryClassModuleProvider(
    storageManager: StorageManager,
    finder: MetadataFinder,
    moduleDescriptor: ModuleDescriptorImpl,
    notFoundClasses: NotFoundClasses,
    additionalClassPartsProvider: BuiltInsCustomizer,
    platformDependentDeclarationFilter: BuiltInsCustomizer,
    kotlinTypeChecker: TypeChecker,
    samConversionResolver: SamConversionResolver
):  DeserializedPackageFragmentProvider(storageManager, finder, moduleDescriptor) {
    init {
        // The class data finder is given this provider, so class lookups go through the fragments
        // it supplies.
        val classDataFinder = ClassDataFinder(this)
        val protocol = BuiltInsProtocol
        val annotationLoader = AnnotationLoader(moduleDescriptor, notFoundClasses, protocol)
        // Both factories share this module's storage manager and descriptor.
        val fictitiousClassDescriptorFactories: Iterable<ClassDescriptorFactory> =
            listOf(
                FunctionClassFactory(storageManager, moduleDescriptor),
                BuiltInClassFactory(storageManager, moduleDescriptor)
            )
        // This provider is also passed in as the package fragment provider; argument order follows
        // the DeserializationComponents constructor.
        val settings = DeserializationComponents(
            storageManager, moduleDescriptor, classDataFinder, annotationLoader, this, fictitiousClassDescriptorFactories, notFoundClasses, additionalClassPartsProvider, platformDependentDeclarationFilter, protocol.registry, kotlinTypeChecker, samConversionResolver, DeserializationDefaults, 262144
        )
        // Set at the end of init, so components stays unset until every dependency above exists.
        components = settings
    }
}
