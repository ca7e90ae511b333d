/*
 * Declares a map-edit action service that callers reach through one lazily created shared
 * instance.
 */
package com.ralvifen.local.service.dress

import unnamed.ActionResolver
import unnamed.ActionService

class UnityMapEditService : ActionService() {

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ActionResolver) {

    }

    companion object {

        /**
         * 定义实例
         */
        val instance: UnityMapEditService by lazy {
            UnityMapEditService()
        }

    }

}
