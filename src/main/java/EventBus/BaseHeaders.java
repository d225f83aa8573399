package EventBus;

import headers.Headers;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the `headers` classes: a name-to-value map kept in insertion order. The constructor
 * argument is the map's initial capacity.
 */
public abstract class BaseHeaders implements Headers {
    protected final Map<String, String> values;

    protected BaseHeaders(int initialCapacity) {
        values = new LinkedHashMap<>(initialCapacity);
    }

    @Override
    public String get(String name) {
        return values.get(name);
    }

    @Override
    public Iterator<String> names() {
        return values.keySet().iterator();
    }

    @Override
    public boolean contains(String name) {
        return values.containsKey(name);
    }

    /** One "name: value" line per header, each ended by CRLF, in UTF-8. */
    @Override
    public byte[] toBytes() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            sb.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
