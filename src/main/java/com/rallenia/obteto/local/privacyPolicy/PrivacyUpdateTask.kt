package com.rallenia.obteto.local.privacyPolicy

import com.rallenia.obteto.local.homedialog.DialogTask

class PrivacyUpdateTask: DialogTask {

    override suspend fun execute(): Boolean {
        // Returns whatever the privacy manager's resume check yields.
        return privacyManager.onSpaceResume()
    }

}
