// Local stand-in for Firebase core (the Kotlin `Firebase` entry object).
package com.google.firebase

object Firebase
