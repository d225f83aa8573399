/*
 * Models one node of a campaign event graph, with a mutable match flag and successor nodes that a
 * LinkedHashSet keeps in insertion order.
 */
package app.campaign.path

import org.json.JSONObject

internal data class EventNode(
  val eventName: String,
  val eventAttribute: JSONObject?,
  val eventType: EventExecutionState,
  val nodeType: NodeType,
  var hasNodeMatched: Boolean,
  val nextNodes: LinkedHashSet<EventNode>
)
