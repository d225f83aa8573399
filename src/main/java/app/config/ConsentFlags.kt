/*
 * Holds three immutable Boolean switches that travel together as one value.
 */
package app.config

class ConsentFlags(val consentGranted: Boolean, val trackingEnabled: Boolean, val debugMode: Boolean)
