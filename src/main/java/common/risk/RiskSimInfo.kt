/*
 * Holds nullable SIM risk fields, each defaulting to null, plus an optional per-SIM detail list.
 */
package common.risk

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class RiskSimInfo(
    val multiSim: String? = null,
    val cNetworkType: String? = null,
    val mmsUaAgent: String? = null,
    val simDetail: ArrayList<RiskSimDetailInfo>? = null
)
