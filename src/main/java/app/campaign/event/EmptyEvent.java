/*
 * Final, bodiless subclass of MathUtils that adds no members of its own.
 */
package app.campaign.event;

public final class EmptyEvent extends MathUtils {
}
