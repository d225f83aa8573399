// Stand-in for MPAndroidChart's chart parts (not served): each can be switched off.
package com.github.mikephil.charting.components

open class ComponentBase {
    var isEnabled = true
}

class Legend : ComponentBase()

class Description : ComponentBase()
