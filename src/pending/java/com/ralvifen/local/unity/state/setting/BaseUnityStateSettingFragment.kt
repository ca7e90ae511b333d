/*
 * Abstract base extending UnityFragment that adds no members or behaviour.
 */
package com.ralvifen.local.unity.state.setting

import com.ralvifen.local.unity.UnityFragment

abstract class BaseUnityStateSettingFragment : UnityFragment()
