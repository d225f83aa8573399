package headers;

import EventBus.BaseHeaders;

/**
 * A named header.
 *
 */
public final class NamedHeader extends BaseHeaders implements NamedHeaders {

    /**
     * The header name.
     */
    public String name;

    public NamedHeader() {
        super(5);
    }

    /**
     * Gets the name of this named header.
     *
     * @return The name.
     */
    @Override
    public final String getName() {
        // Null until assigned. This class never sets it.
        return name;
    }

}
