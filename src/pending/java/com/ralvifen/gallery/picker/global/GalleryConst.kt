/*
 * Holds gallery constants: the camera modes, and helpers that turn an integer picker mode into a
 * button label or a name. Modes 1 and 4 get their own labels, and any other mode falls back to the
 * generic send text.
 */
package com.ralvifen.gallery.picker.global

import android.content.Context
import com.ralvifen.gallery.R

object GalleryConst {
    enum class CameraMode {
        ALL,
        ONLY_PHOTO,
        NONE
    }

    /**
     * click chooses between two label sets. Mode 4 gets the same string either way. Only a mode
     * other than 1 or 4 with click true uses selectCount: for example, mode 2 with selectCount 3
     * fills the send format with "3", and in every other case selectCount is ignored.
     */
    fun getSendButtonText(context: Context, mode: Int, click: Boolean, selectCount: Int): String {
        return when {
            click -> {
                when (mode) {
                    1 -> {
                        context.getString(R.string.message_grouping_creategroup_bottom_next)
                    }

                    4 -> {
                        context.getString(R.string.relationship_addfriend_scanqr_albums_option)
                    }

                    else -> {
                        String.format(
                            context.getString(
                                R.string.message_chat_album_preview_send
                            ), selectCount.toString()
                        )
                    }
                }
            }

            else -> {
                when (mode) {
                    1 -> {
                        context.getString(R.string.purchase_process_verifying_confirm_button)
                    }

                    4 -> {
                        context.getString(R.string.relationship_addfriend_scanqr_albums_option)
                    }

                    else -> {
                        context.getString(R.string.message_chat_album_preview_sendefault)
                    }
                }
            }
        }
    }

    /**
     * 每个 Mode 的名称如下
     * ```
     *  NEW_ARRIVAL        => "NEW_ARRIVAL"
     *  TODAY_PICK         => "TODAY_PICK"
     *  IM_PICK            => "IM_PICK"
     *  MODE_SIMPLE_PICK   => "MODE_SIMPLE_PICK"
     *  MODE_QR_PICK       => "MODE_QR_PICK"
     *  FLOATING_PICK      => "FLOATING_PICK"
     * ```
     */
    fun getModeName(mode: Int): String {
        // Mode 5, and any value outside 0 to 4 and 6, gives UNKNOWN.
        return when (mode) {
            0 -> "NEW_ARRIVAL"
            1 -> "TODAY_PICK"
            2 -> "IM_PICK"
            3 -> "MODE_SIMPLE_PICK"
            4 -> "MODE_QR_PICK"
            6 -> "FLOATING_PICK"
            else -> "UNKNOWN"
        }
    }
}
