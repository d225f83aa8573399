/*
 * Headers that also expose a single name through getName, in addition to the lookup, name
 * iteration and byte conversion from Headers.
 */
package headers;

public interface NamedHeaders extends Headers {

    String getName();

}
