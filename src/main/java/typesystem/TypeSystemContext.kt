/*
 * Declares the queries an implementation must answer over opaque marker types. These are
 * predicates on types and constructors, lookups of arguments, parameters, supertypes and bounds,
 * and results such as intersections and types with changed nullability. Callers hold only markers
 * and model classes, so how a type is represented stays inside the implementing class. Because the
 * interface extends TypeCheckerProvider, every implementation must also answer isSubtype.
 */
package typesystem

import typesystem.errors.ErrorTypeFactory
import typesystem.info.KotlinTypeInfo
import typesystem.info.TypeParameterList
import typesystem.model.CapturedTypeArgs
import typesystem.model.NullableTypeInfo
import typesystem.model.PrimitiveType
import typesystem.model.SimpleType
import typesystem.model.TypeConstructorRef
import typesystem.model.TypeInfo
import typesystem.model.TypeSystemKind

interface TypeSystemContext : TypeCheckerProvider {
    fun isError(type: SimpleTypeMarker): Boolean

    fun isMarkedNullable(type: KotlinTypeMarker): Boolean
    fun isNothingType(type: KotlinTypeMarker): Boolean
    fun isDefinitelyNotNullable(type: KotlinTypeMarker): Boolean
    fun isNullableType(constructor: TypeConstructorMarker): Boolean
    fun isAnyType(type: SimpleTypeMarker): Boolean

    /**
     * Compares constructors, not whole types, so arguments and nullability play no part in the
     * result.
     */
    fun areEqualTypes(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean

    fun isNothingLike(type: SimpleTypeMarker): Boolean
    fun isStubType(constructor: TypeConstructorMarker): Boolean
    fun isInlineClass(constructor: ClassTypeConstructorMarker): Boolean
    fun isClassTypeConstructor(constructor: ClassTypeConstructorMarker): Boolean
    fun isIntersection(type: KotlinTypeMarker): Boolean

    fun isFlexible(type: KotlinTypeMarker): Boolean
    /**
     * A null result lets an implementation report a type that has no class classifier.
     */
    fun getClassifier(type: KotlinTypeMarker): ClassTypeConstructorMarker?
    fun isTypeVariable(type: SimpleTypeMarker): Boolean
    fun isCommonFinalClass(constructor: TypeConstructorMarker): Boolean
    fun isCapturedType(type: SimpleTypeMarker): Boolean
    fun isCapturedStub(type: KotlinTypeMarker): Boolean
    fun isStarProjection(typeArgument: TypeProjectionMarker): Boolean

    fun isUnresolved(constructor: TypeConstructorMarker): Boolean

    fun isSameTypeAs(type: SimpleTypeMarker): Boolean
    fun isSingleClassifier(constructor: TypeConstructorMarker): Boolean
    fun checkConstructor(constructor: TypeConstructorMarker): Boolean

    fun getRepresentativeType(flexible: FlexibleTypeMarker): SimpleType
    /**
     * The element type is unchecked at compile time, so any list compiles here.
     */
    fun createIntersection(types: ArrayList<*>): TypeConstructorRef
    /**
     * Null means the implementation found no primitive type for the given type.
     */
    fun getPrimitiveType(type: SimpleTypeMarker): PrimitiveType?
    fun toSimpleTypeOrNull(type: SimpleTypeMarker): SimpleType?
    fun isUnitType(constructor: TypeConstructorMarker): Boolean
    /**
     * Unlike getArgumentAt, this returns a nullable result, so callers must handle a missing
     * argument at the index.
     */
    fun getArgument(type: KotlinTypeMarker, index: Int): TypeProjectionMarker?

    fun getSupertypes(type: KotlinTypeMarker): Collection<SimpleTypeMarker>
    /**
     * getArgumentsCount and getArgumentAt give indexed access to a simple type's arguments;
     * getArgumentCount and getTypeArgumentAt do the same for a TypeArgumentListMarker.
     */
    fun getArgumentsCount(type: SimpleTypeMarker): Int
    fun getArgumentAt(type: SimpleTypeMarker, index: Int): TypeProjectionMarker
    fun getTypeParameterCount(constructor: TypeConstructorMarker): Int

    fun getNullability(type: SimpleTypeMarker): TypeInfo
    fun getKotlinTypeMarker(type: KotlinTypeMarker): KotlinTypeInfo
    fun getNullableType(type: SimpleTypeMarker): NullableTypeInfo
    fun getTypeSystemKind(type: KotlinTypeMarker): TypeSystemKind?
    fun getDefaultType(constructor: ClassTypeConstructorMarker): TypeConstructorRef?
    fun getClassKind(constructor: ClassTypeConstructorMarker): CaptureStatus
    fun getTypeArgumentAt(list: TypeArgumentListMarker, index: Int): TypeProjectionMarker
    /**
     * One method covers both directions, with the nullable flag choosing the nullability of the
     * result.
     */
    fun getTypeWithNullability(type: KotlinTypeMarker, nullable: Boolean): SimpleType
    fun getSupertypesOf(constructor: TypeConstructorMarker): Collection<SimpleTypeMarker>
    fun getArgumentCount(list: TypeArgumentListMarker): Int
    fun getTypeArguments(type: SimpleTypeMarker): List<TypeProjectionMarker>
    fun getTypeParameter(constructor: TypeConstructorMarker, index: Int): TypeArgumentMarker
    fun getParameters(constructor: ClassTypeConstructorMarker): TypeParameterList
    fun getParametersOf(constructor: TypeConstructorMarker): List<TypeArgumentMarker>
    fun getLowerBoundOrSelf(type: SimpleTypeMarker): SimpleType
    fun getLowerBound(typeBounds: TypeBoundsMarker): SimpleType
    fun getLowerBoundIfFlexible(type: KotlinTypeMarker): KotlinTypeMarker
    fun getTypeProjections(type: KotlinTypeMarker): TypeInfo
    /**
     * Variance is asked separately of a declared parameter and of a use-site argument, because
     * each has its own.
     */
    fun getVarianceOf(typeParameter: TypeArgumentMarker): Variance
    fun getArgumentTypeConstructor(typeArgument: TypeProjectionMarker): TypeConstructorRef
    fun getVarianceOfArgument(typeArgument: TypeProjectionMarker): Variance
    fun getTypeConstructorOfType(type: KotlinTypeMarker): TypeArgumentListMarker
    fun getTypeConstructorOf(type: SimpleTypeMarker): TypeConstructorRef
    fun getBaseType(type: SimpleTypeMarker): SimpleTypeMarker
    fun getCapturedTypeArgs(type: CapturedTypeMarker): CapturedTypeArgs

    /**
     * typeConstructor is nullable, so callers may ask without having a constructor at hand.
     */
    fun isTypeParameterOf(typeParameter: TypeArgumentMarker, typeConstructor: TypeConstructorMarker?): Boolean
    fun getUpperBoundIfFlexible(type: TypeBoundsMarker): SimpleType
    fun getUpperBoundOf(type: SimpleTypeMarker): SimpleType
    fun isCapturable(type: KotlinTypeMarker): Boolean
    /**
     * A null result lets an implementation decline to capture the type for the given status.
     */
    fun getCaptureStatusType(type: KotlinTypeMarker, status: CaptureStatus): SimpleType?
    fun getErrorTypeFactory(errorType: ErrorTypeConstructorMarker): ErrorTypeFactory?
    fun addSupertype(type: KotlinTypeMarker, supertype: TypeConstructorMarker)
    fun isDynamic(type: SimpleTypeMarker): Boolean
}
