// Plain stand-in for an outside value the decompiled code names holder.Holder (its library is not served); the callers only hold it.
package holder;

public class Holder {
}
