package app.verification2

import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel
import kyc.KycType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** When a user's KYC is locked: out of attempts while the status is the high-priority one. */
class UserVerificationInfoTest {
    private fun info(status: PriorityLevel, attempts: Int, limit: Int) = UserVerificationInfo(
        status, FlowStep.FlowStepFirst, true, "INR", false, false, false, "", "", "", 0,
        attempts, limit, false, KycType.fromId(2), false
    )

    @Test
    fun lockedOnlyWhenAttemptsReachTheLimitAtHighPriority() {
        assertTrue(info(PriorityLevel.PriorityHigh, 3, 3).isKycLocked)
        assertFalse(info(PriorityLevel.PriorityHigh, 2, 3).isKycLocked)
        assertFalse(info(PriorityLevel.PriorityMedium, 5, 3).isKycLocked)
        assertTrue(info(PriorityLevel.PriorityHigh, 0, 0).isKycLocked)
    }

    @Test
    fun unknownKycTypeIdsFallBackToInHouse() {
        assertEquals(KycType.Auto, KycType.fromId(2))
        assertEquals(KycType.InHouse, KycType.fromId(99))
    }
}
