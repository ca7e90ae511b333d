package com.rallenia.obteto.local.publish.provider

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.publish.viewmodel.PostPublishViewModel

/**
 * App-wide ViewModels shared by every screen, kept in a store that lives as long as the process: the
 * post publishing flow is started on one page and observed on others.
 */
object GlobalViewModelProvider : ViewModelStoreOwner {

    private val store = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = store

    private val provider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(MainApp.instance))
    }

    val postPublishViewModel: PostPublishViewModel
        get() = provider[PostPublishViewModel::class.java]

    /** Function form of [postPublishViewModel]. */
    @JvmName("obtainPostPublishViewModel")
    fun getPostPublishViewModel(): PostPublishViewModel = postPublishViewModel
}
