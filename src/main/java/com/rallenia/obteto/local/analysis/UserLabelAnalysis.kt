/*
 * Sends analytics for a tag-editing page whose name the caller supplies. It covers the page
 * exposure, exit and finish clicks, and the view and clicks of an edit-tag reminder dialog. Each
 * method builds a fresh JSONObject for LocalTrack, and the helper keeps only its constructor
 * values.
 */
package com.rallenia.obteto.local.analysis

import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

class UserLabelAnalysis(page: String, val previousePage: String, val friendId: String) :
    AbsAnalysisHelper(page) {

    fun exposePage() {
        LocalTrack.exposePage {
            JSONObject().apply {
                put("page", page)
                put("previouse_page", previousePage)
            }
        }
    }

    fun backClickTrace() {
        LocalTrack.clickWidget {
            JSONObject().apply {
                put("page", page)
                put("action_id", "exit")
            }
        }
    }

    /**
     * The list string is sent unchanged as tag_id alongside the finish action.
     */
    fun completedClickTrace(list: String) {
        LocalTrack.clickWidget {
            JSONObject().apply {
                put("page", page)
                put("action_id", "finish")
                put("tag_id", list)
            }
        }
    }

    /**
     * actionId tells apart the reminder dialog's buttons, and the card name matches
     * remindDialogView so dialog views and clicks share one card.
     */
    fun clickRemindDialog(actionId: String, tags: String = ""){
        LocalTrack.clickWidget {
            JSONObject().apply {
                put("page", page)
                put("card", "edit_tag_remind_card")
                put("action_id",actionId)
            }
        }
    }

    /**
     * This is logged as a dialog view rather than a widget click, using the same card as
     * clickRemindDialog.
     */
    fun remindDialogView(){
        LocalTrack.viewDialog {
            JSONObject().apply {
                put("page", page)
                put("card", "edit_tag_remind_card")
            }
        }
    }
}
