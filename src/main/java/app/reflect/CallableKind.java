/*
 * Four callable kinds: a function, a property, or a property's getter or setter.
 */
package app.reflect;

public enum CallableKind {
    FUNCTION, PROPERTY, PROPERTY_GETTER, PROPERTY_SETTER
}
