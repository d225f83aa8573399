/*
 * Two rating kinds, plain and custom, with no parsing helper of their own.
 */
package app.campaign;

public enum RatingType {
    RATING,
    CUSTOM_RATING;
}
