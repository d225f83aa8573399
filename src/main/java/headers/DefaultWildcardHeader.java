package headers;

import EventBus.BaseHeaders;

/**
 * A simple wild card header.
 *
 */
public final class DefaultWildcardHeader extends BaseHeaders implements WildcardHeader {

    /**
     * The wildcard name.
     */
    public String wildcard = "*";

    /**
     * The wildcard starts as "*". The field is public, so getWildcard returns whatever value is
     * current.
     */
    public DefaultWildcardHeader() {
        super(5);
    }

    /**
     * @return the wildcard name.
     */
    @Override
    public final String getWildcard() {
        return wildcard;
    }
}
