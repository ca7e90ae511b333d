package com.rallenia.obteto.local.unity

import android.os.Bundle
import android.view.ViewGroup
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.local.service.scene.sceneLoader
import com.rallenia.obteto.local.u3d.UnityContainerV2

/**
 * Base of a page that shows a Unity scene of goods beside native views (written from its caller, B's PropShopActivity,
 * which stands in neither tree's copy of it: B's UnityActivity has other members). The page names its scene
 * (getPageName, e.g. "PropDetails", B's UnitySceneName.PROP_SHOP_DETAILS), gives the view the scene is drawn in
 * (getGoodsContainer), and reloads its purchase data (balance and goods) each time it comes to the front, e.g. back
 * from the recharge page.
 */
abstract class UnityActivity : BaseActivity() {

    /** The Unity scene this page shows. */
    open fun getPageName(): String = javaClass.simpleName

    /** The view the Unity player is drawn in. */
    abstract fun getGoodsContainer(): ViewGroup

    /** Reloads the page's purchase data. */
    abstract fun refreshPurchaseData()

    /** Whether the page keeps the window's title bar (its action bar). */
    open fun shouldShowTitleBar(): Boolean = true

    override fun isLoadUnity(): Boolean = true

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (!shouldShowTitleBar()) {
            supportActionBar?.hide()
        }
        // The container takes the shared Unity player when it is attached, as the Unity pages' containers do.
        getGoodsContainer().addView(UnityContainerV2(this), ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        sceneLoader.changeScene(getPageName())
    }

    override fun onResume() {
        super.onResume()
        refreshPurchaseData()
    }
}
