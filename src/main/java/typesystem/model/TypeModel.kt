package typesystem.model

import typesystem.SimpleTypeMarker
import typesystem.TypeConstructorMarker

enum class TypeVariance { IN_VARIANCE, OUT_VARIANCE, INVARIANT }

interface SimpleType : SimpleTypeMarker
interface TypeConstructorRef : TypeConstructorMarker
interface TypeInfo
interface NullableTypeInfo
interface PrimitiveType
interface CapturedTypeArgs
interface TypeSystemKind
