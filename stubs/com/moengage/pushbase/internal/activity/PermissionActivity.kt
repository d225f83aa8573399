// Stand-in for the MoEngage push-base notification-permission screen (not served): a plain
// activity with the tag its log messages start with.
package com.moengage.pushbase.internal.activity

import androidx.appcompat.app.AppCompatActivity

open class PermissionActivity : AppCompatActivity() {
    val tag = "PushBase_8.0.1_PermissionActivity"
}
