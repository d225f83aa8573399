/*
 * Three tab sizes, Big, Medium and Small, used as a choice flag.
 */
package app.banner

enum class TabSize {
    Big,
    Medium,
    Small
}
