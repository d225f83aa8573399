/*
 * Enumeration marking a position as the start edge, the end edge, or neither.
 */
package app.sheet

enum class Edge {
    Start,
    End,
    Other
}
