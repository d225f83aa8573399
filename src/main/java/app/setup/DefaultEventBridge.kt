/*
 * Gives EventBridge a concrete type and adds no behaviour.
 */
package app.setup

class DefaultEventBridge : EventBridge()
