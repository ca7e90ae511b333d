/*
 * Shows a sticky note full screen with a close icon and a delete icon. onCreate sets the content
 * from a lazily inflated binding, configures the status bar, reads the space, prop, url and owner
 * extras into fields and attaches the click listeners. Delete opens an action sheet, and both
 * icons stay hidden until the sheet is dismissed.
 */
package com.ralvifen.local.spaceprop.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.actionsheet.ActionSheetDialog
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityShowStickNoteBinding
import com.gyf.immersionbar.ImmersionBar

class ShowStickNoteActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding : ActivityShowStickNoteBinding by lazy {
        return@lazy ActivityShowStickNoteBinding.inflate(layoutInflater)
    }

    private var spaceId : String? = null
    private var propId : String? = null
    private var url : String? = null
    private var ownerId : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }

        parseIntentExtras()
        bindClickListeners()
    }

    /**
     * Parse all the intent extras
     */
    private fun parseIntentExtras(){
        if(intent == null) return

        // Each missing string extra becomes an empty string, so these fields are non-null after
        // parsing unless the intent itself is null.
        spaceId = intent.getStringExtra("space_id") ?: ""
        intent.getIntExtra("type", -1)
        propId = intent.getStringExtra("prop_id") ?: ""
        url = intent.getStringExtra("url") ?: ""
        ownerId = intent.getStringExtra("ownerId") ?: ""
    }

    private fun bindClickListeners(){
        binding.closeIcon.setOnClickListener(this)
        binding.deleteIcon.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws when the view is null. Close is matched by the binding's id and delete by
        // R.id.iv_delete.
        when(v!!.id){
            binding.closeIcon.id -> finish()

            R.id.iv_delete -> {
                showConfirmDialog()
            }
        }
    }

    private fun showConfirmDialog(){

        // Choosing the item only shows a toast with the confirm text. The index is not used.
        val actionSheetItemClickListener = ActionSheetDialog.OnActionSheetItemClickListener { index ->
            Toast.makeText(this, getString(R.string.confirm_delete_stick_note), Toast.LENGTH_SHORT).show()
        }

        val actionSheetDialog = ActionSheetDialog.create(supportFragmentManager).setCancelTextColor(R.color.color_big_title).setCancelText(getString(R.string.settings_setting_account_deletion_desc_popup_button1)).addSheetItem(
            getString(R.string.confirm_delete_stick_note), R.color.color_ee6f43, actionSheetItemClickListener
        )

        // Both icons are hidden while the sheet is up, and the dismiss listener shows them again.
        binding.deleteIcon.isVisible = false
        binding.closeIcon.isVisible = false
        actionSheetDialog.setOnDismissListener {
            binding.closeIcon.isVisible = true
            binding.deleteIcon.isVisible = true
        }
        actionSheetDialog.show(this)
    }

}
