/*
 * Headers that also expose a wildcard string through getWildcard, in addition to the lookup, name
 * iteration and byte conversion from Headers.
 */
package headers;

public interface WildcardHeader extends Headers {

    String getWildcard();
}
