/*
 * Lists the states of identity and bank verification, along with login, limit, connectivity and
 * server-error outcomes. Each has an integer code from 1 to 17 in declaration order.
 */
package ralrevik.application.data.remote.apimanager;

public enum KycStatus2 {
  IsNotLoggedIn(1),
  KycNotStarted(2),
  KycPartial(3),
  KycVerified(4),
  KycUnderProcessBankPending(5),
  KycRejected(6),
  VerifiedKycRejected(7),
  KycBankUnderReview(8),
  KycVerifiedBankNotStarted(9),
  KycVerifiedBankPending(10),
  KycBankVerified(11),
  KycUnderProcess(12),
  KycVerifiedBankRejected(13),
  RequestError(14),
  IsKycLimitExceed(15),
  NoInternet(16),
  ServerError(17);
  private final int value;

  KycStatus2(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
