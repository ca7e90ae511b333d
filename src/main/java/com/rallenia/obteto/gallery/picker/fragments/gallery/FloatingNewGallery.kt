/*
 * Picture-only gallery reporting mode 12 whose send button always shows the share-chat label.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

class FloatingNewGallery : OnlyPictureGallery() {
    override val mode: Int get() {
        return 12
    }

    override fun updateSendBtnText(size: Int) {
        super.updateSendBtnText(size)
        btnSend?.text = context?.getString(com.rallenia.obteto.R.string.global_share_chat_popup_button_share)
    }
}
