/*
 * Names the empty or login states a screen can show, each with a fixed integer code from 1 to 9 in
 * declaration order.
 */
package ralrevik.application.data.remote.apimanager;

public enum EmptyStateType {
  NoOrdersJalteRel(1),
  NoOrdersExchange(2),
  NoOrdersJalteRelAndExchange(3),
  LoggedOut(4),
  NoTradesExecuted(5),
  NoEntriesFound(6),
  NoOrdersForYear(7),
  LoggedIn(8),
  NoVieW(9);
  private final int value;
  EmptyStateType(int value) {
    this.value = value;
  }
  public int getValue() {
    return value;
  }
}
