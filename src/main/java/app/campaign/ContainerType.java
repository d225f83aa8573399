/*
 * Two container kinds, parsed with setValue, which throws for unknown names.
 */
package app.campaign;

public enum ContainerType {
    WIDGET,
    CONTAINER;

    public static ContainerType setValue(String s) {
        return valueOf(s);
    }
}
