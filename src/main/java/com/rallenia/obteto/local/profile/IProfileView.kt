/*
 * Contract for profile views. Callers push in the profile model and the analysis helper, either of
 * which may be null, and onResume does nothing unless overridden.
 */
package com.rallenia.obteto.local.profile

import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.model.ProfileModel

interface IProfileView {
    /**
     * 写入用户资料
     */
    fun setProfileModel(profileModel: ProfileModel?)

    /**
     * 写入埋点数据
     */
    fun setAnalysisHelper(analysisHelper: ProfileAnalysisHelper?)

    /**
     * 页面进入时调用
     */
    fun onResume() {

    }
}
