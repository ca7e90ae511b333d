/*
 * Opens the media content detail screen from the state setting activity for the bean held in a
 * reference.
 */
package com.ralvifen.local.unity.state.setting

import com.ralvifen.local.post.activity.MediaContentDetailActivity
import com.ralvifen.local.post.bean.ContentItemBean
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.showStatusDetailPreview(
    activity: UnityStateSettingActivity,
    bean: Ref.ObjectRef<ContentItemBean>
){
    // The bean is read from the reference only when this line runs.
    MediaContentDetailActivity.start(activity, bean.element, 0, null, false, false)
}
