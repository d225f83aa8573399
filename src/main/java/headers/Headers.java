package headers;

import java.util.Iterator;

/**
 * Interface which defines headers.
 */
public interface Headers {

    /**
     * Returns the header value with the specified header name.
     *
     * @param name The header name.
     * @return The header value.
     */
    String get(String name);

    /**
     * Returns an iterator of the names in the headers.
     *
     * @return An iterator of the names in the headers.
     */
    Iterator<String> names();

    /**
     * Returns true if the specified header name is contained in the
     * headers.
     *
     * @param name The header name.
     * @return <code>true</code> if the specified header name is contained in
     * the headers, <code>false</code> otherwise.
     */
    boolean contains(String name);

    /**
     * Serialized form of these headers. The byte layout and encoding are left to each
     * implementation.
     */
    byte[] toBytes();

}
