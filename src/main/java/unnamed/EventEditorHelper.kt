package unnamed

import com.rallenia.obteto.common.preference.Preferences

/**
 * Written from its caller (EventEditDialog): keeps one unfinished event draft (the edit bean's JSON) per user, so the
 * sheet can offer it again on the next open; the file and key names are inferred.
 */
class EventEditorHelper {

    fun getDraft(userId: String): String =
        Preferences.getStringPreferenceLocally(FILE, KEY + userId, "")

    fun saveDraft(json: String, userId: String) {
        Preferences.editPreferencesLocally(FILE, { putString(KEY + userId, json) })
    }

    fun clearDraft(userId: String) {
        Preferences.removePreferenceLocally(FILE, KEY + userId)
    }

    private companion object {
        const val FILE = "event_editor_draft"
        const val KEY = "event_draft_"
    }
}
