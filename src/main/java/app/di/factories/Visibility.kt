/*
 * Two visibility values whose names match the labels the factories pass to VisibilityData.
 */
package app.di.factories

public enum class Visibility {
    Public,

    Private,
}
