/*
 * Checks whether Google Play services are available each time the hosting lifecycle resumes,
 * removing this view from its parent when they are and otherwise filling it with an error layout.
 * On attach it registers itself as a lifecycle observer inside a posted block, so the view tree
 * lifecycle owner is looked up on a later main-thread turn, and it unregisters on detach. The
 * error layout is inflated at most once, and its button repeats the availability check before
 * acting.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.news.util.ToastUtils

class GmsCheckView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
	
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		
		post {
			//监听页面声明周期
			this.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
		}
	}
	
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		
		//移除页面声明周期观察
		this.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
	}
	
	override fun isInEditMode(): Boolean {
		return true
	}
	
	override fun onResume(owner: LifecycleOwner) {
		super<DefaultLifecycleObserver>.onResume(owner)
		// Runs on every resume, so the state is checked again after the user returns from fixing
		// services elsewhere.
		checkGooglePlayServices()
	}
	
	@Suppress("MemberVisibilityCanBePrivate")
	private fun checkGooglePlayServices() {
		
		val result = GoogleApiAvailability.getInstance()
			.isGooglePlayServicesAvailable(context)
		LogUtils.d("GmsCheckView", "GmsCheckView ===> checkGooglePlayServices() called")
		// Result codes not listed here leave the view unchanged.
		when (result) {
			/**
			 * 成功
			 */
			ConnectionResult.SUCCESS -> removeSelf()
			
			/**
			 * 失败的
			 */
			// 失败，GMS 不可用
			ConnectionResult.SERVICE_MISSING,
			ConnectionResult.SERVICE_INVALID -> inflateErrorView(true)
			
			/**
			 * 可以修复
			 */
			ConnectionResult.SERVICE_DISABLED -> inflateErrorView(false)
			// A missing permission is handled like a disabled service, so the action button is
			// shown.
			ConnectionResult.SERVICE_MISSING_PERMISSION -> inflateErrorView(false)
			
		}
	}
	
	private fun inflateErrorView(gmsDisable: Boolean) {
		// Skipping inflation when children exist keeps repeated resumes from stacking layouts, so
		// the icon and text from the first failure stay as they were.
		if (childCount == 0) {
			// With attachToRoot true, inflate returns this view itself, so the lookups below
			// search this view's children.
			val rootView = LayoutInflater.from(context).inflate(R.layout.layout_gms_check, this, true)
			rootView.let {
				val btnGmsGoOpen = rootView.findViewById<TextView>(R.id.tvGmsGoOpen)!!
				btnGmsGoOpen.setOnSafeClickListener {
					val gpCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(btnGmsGoOpen.context)
					when (gpCode) {
						ConnectionResult.SUCCESS -> {
							removeSelf()
						}
						ConnectionResult.SERVICE_DISABLED -> {
							// The pending intent can be null, in which case nothing is sent.
							GoogleApiAvailability.getInstance().getErrorResolutionPendingIntent(btnGmsGoOpen.context, gpCode, 0)?.send()
						}
						else -> {
							ToastUtils.show(btnGmsGoOpen.context.getString(R.string.map_no_googleplay_error_toast))
						}
					}
				}
				btnGmsGoOpen.visibility = if (!gmsDisable) VISIBLE else GONE
				val ivIcon = rootView.findViewById<ImageView>(R.id.iv_state_image)
				ivIcon.setImageResource(if (gmsDisable) {
					R.drawable.icon_check_google_map
				} else {
					R.drawable.image_common_location_not_found
				})
				rootView.findViewById<TextView>(R.id.tv_state_desc).text = if (gmsDisable) {
					getStrRes(R.string.mine_profile_map_center_nogoogleplay)
				} else {
					getStrRes(R.string.map_no_googleplay_instruction)
				}
			}
		}
	}
	
	/**
	 * Removing the view from its parent detaches it, which also removes the lifecycle observer.
	 */
	private fun removeSelf() {
		(parent as ViewGroup).removeView(this@GmsCheckView)
	}
}
