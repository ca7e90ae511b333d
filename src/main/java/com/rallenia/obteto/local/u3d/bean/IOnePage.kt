/*
 * Base page with an id, weakly held activity and previous-page link.
 */
package com.rallenia.obteto.local.u3d.bean

import android.app.Activity
import java.lang.ref.WeakReference

abstract class IOnePage {
    var pageId: String = ""
    var activity: WeakReference<Activity>? = null
    var prePage: IOnePage? = null
}
