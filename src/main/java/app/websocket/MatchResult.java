/*
 * Two-valued outcome of a match check: matched or not matched.
 */
package app.websocket;

public enum MatchResult {
	MATCHED,
	NOT_MATCHED,
}
