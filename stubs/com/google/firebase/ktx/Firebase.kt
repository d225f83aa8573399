// Local stand-in for Firebase core ktx (the Kotlin `Firebase` entry object).
package com.google.firebase.ktx

object Firebase
