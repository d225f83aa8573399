/*
 * Classifies an event node as belonging to the primary condition or the secondary one.
 */
package app.campaign.path

internal enum class NodeType {
  PRIMARY,
  SECONDARY,
}
