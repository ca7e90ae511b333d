/*
 * Turns a time-weather result into a background type and stores it in the weather background info.
 * That info is then cached, and the type is published on the view model's backgroundTypeLiveData.
 * After that the optional success callback runs.
 */
package com.ralvifen.local.unity.viewmodel

import com.ralvifen.common.utils.toJson
import com.ralvifen.local.model.TimeWeatherBean
import unnamed.WeatherCache
import utils.getTimeWeatherUtil

/**
 * 天气类型回调
 */
class UnityWeatherTypeCallback(
    private val model: UnityViewModel,
    private val success: Function0<Unit>?
) : Function1<TimeWeatherBean, Unit> {

    override fun invoke(bean: TimeWeatherBean) {
        // The type is computed from the whole bean, and that one value is used for both the cache
        // and the published value.
        val backgroundType = getTimeWeatherUtil().getBackgroundType(bean)

        // The type is written into change_bg_info only when that object exists, before the info is
        // cached.
        if (bean.change_bg_info != null) {
            bean.change_bg_info.background_type = backgroundType
        }
        //保存一份天气背景信息
        WeatherCache.save(bean.change_bg_info.toJson())

        model.backgroundTypeLiveData.o(backgroundType)

        // success runs only after the type has been published, and is skipped when null.
        success?.invoke()
    }
}
