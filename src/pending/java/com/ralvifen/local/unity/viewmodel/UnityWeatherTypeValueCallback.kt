/*
 * Publishes the weather type string on the view model, doing nothing while weatherTypeLiveData is
 * null.
 */
package com.ralvifen.local.unity.viewmodel

/**
 * 获取天气类型回调
 */
class UnityWeatherTypeValueCallback(
    private val model: UnityViewModel
) : Function1<String?, Unit> {

    override fun invoke(result: String?) {
        model.weatherTypeLiveData?.o(result)
    }
}
