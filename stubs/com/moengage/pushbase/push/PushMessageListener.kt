// Stand-in for the MoEngage push-base message listener (not served): no marketing pushes are
// shown, so it only carries the tag its log messages start with.
package com.moengage.pushbase.push

open class PushMessageListener {
    val tag = "PushBase_8.0.1_PushMessageListener"
}
