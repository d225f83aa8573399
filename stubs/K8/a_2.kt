// Plain stand-in for a library's internal (R8-renamed) holder of a saved-state callback (not served here); only what the merged dispatcher cases call.
package K8

class a_2(@JvmField val a: o.a_2)
