package resources;

/**
 * Resource attribute ids.
 */
public final class ResourceIds {

  /**
   * A one-element array, so 0 is the only valid index.
   */
  public static final int[] attrs = {2130969825};
}
