/*
 * Shows an account's abnormal state (deleted, disabled or blocked) as an icon plus message inside
 * a FrameLayout. Its children come from a layout inflated in onFinishInflate, so the view only
 * works when it is declared in XML. Callers then pass a status code and block status to
 * applyBlockStatus, which sets both views and reports whether any case matched.
 */
package com.ralvifen.local.profile.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.rallenia.obteto.local.model.BlockStatus
import com.rallenia.obteto.R

class AbnormalAccountView : FrameLayout {
    lateinit var ivAbnormalAccount : AppCompatImageView
    lateinit var tvAbnormalAccount : AppCompatTextView

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

    }

    /**
     * onFinishInflate runs only for XML inflation, so creating this view in code leaves the
     * lateinit views unset and applyBlockStatus would throw.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.abnormal_account_layout, this)
        bindViews()
        init()
    }

    /**
     * Must run after the layout is inflated into this view, or findViewById finds nothing.
     */
    fun bindViews() {
        ivAbnormalAccount = findViewById(R.id.iv_abnormal_account)
        tvAbnormalAccount = findViewById(R.id.tv_abnormal_account)
    }

    fun init() {

    }

    /**
     * @return true if the status was handled
     */
    @SuppressLint("SetTextI18n")
    fun applyBlockStatus(statusCode: Int?, blockStatus: Int?): Boolean {
        // Status codes win over block status: statusCode 400 with blockStatus Blocked shows the
        // disabled icon and text, not the blocked one.
        if (statusCode == 500) {
            tvAbnormalAccount.text = context.getString(R.string.mine_profile_otherprofile_center_deteledaccount)
            ivAbnormalAccount.setImageResource(R.drawable.icon_homepage_destroy_account)
        } else if (statusCode == 400) {
            ivAbnormalAccount.setImageResource(R.drawable.icon_homepage_ban_account)
            tvAbnormalAccount.text = context.getString(R.string.mine_profile_otherprofile_center_disabletips)
        } else if (blockStatus == BlockStatus.Blocked.ordinal) {
            ivAbnormalAccount.setImageResource(R.drawable.icon_homepage_blocked_account)
            tvAbnormalAccount.text = context.getString(R.string.unable_view_status)
        } else {
            // Both null, or any unmatched pair, leaves the views as they were and tells the caller
            // nothing was applied.
            return false
        }
        return true
    }
}
