package app.account

import app.model.enums.MembershipLevel
import jp.co.welrefen.base.entity.UserInfor

/**
 * Membership helpers over the server's user status (GET /v1.0/user/{session}), compared with
 * MembershipLevel: "0" free, "410" basic, "420" premium, "430"/"431"/"432" super premium.
 */

/**
 * A signed-in account of any level, free included: the server gave it a status and did not mark it
 * deleted ("1"). Null user info (signed out, or not fetched yet) is handled by the callers.
 */
val UserInfor.isActiveUser: Boolean
    get() = !status.isNullOrBlank() && isDeleted != "1"

/** Premium or super premium; free and basic members are not premium. */
val UserInfor.isPremiumUser: Boolean
    get() = status == MembershipLevel.PREMIUM_MEMBER.value ||
            status == MembershipLevel.SUPER_PREMIUM_MEMBER.value ||
            status == MembershipLevel.SUPER_PREMIUM_6MONTHS_MEMBER.value ||
            status == MembershipLevel.SUPER_PREMIUM_12MONTHS_MEMBER.value
