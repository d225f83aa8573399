package typesystem.errors

interface ErrorTypeFactory
