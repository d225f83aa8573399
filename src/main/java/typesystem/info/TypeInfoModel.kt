package typesystem.info

interface KotlinTypeInfo
interface TypeParameterList
