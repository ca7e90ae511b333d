package com.rallenia.obteto.local.unity.create

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Pages of the avatar editor (CreateUnityAvatarActivity); EmptyPage is what is left when the
 * first page is popped.
 */
sealed class Page {
    object AssetPage : Page()
    object AvatarPage : Page()
    object PreviewPage : Page()
    object EmptyPage : Page()
}

/**
 * Page stack of the avatar editor: each push or pop emits (last page, current page) on
 * [pageStateShared] for the activity to show the current page and hide the last one.
 */
class PageStateManager(private val owner: LifecycleOwner) {

    private val pages = ArrayList<Page>()

    val pageStateShared = MutableSharedFlow<Pair<Page, Page>>(extraBufferCapacity = 8)

    val currentPage: Page
        get() = pages.lastOrNull() ?: Page.EmptyPage

    fun pushPage(page: Page) {
        val last = currentPage
        if (last == page) return
        pages.add(page)
        emit(last, page)
    }

    /**
     * Goes back one page. True when the stack was already empty, so the caller may close the
     * page itself.
     */
    fun popPage(): Boolean {
        if (pages.isEmpty()) return true
        val last = pages.removeAt(pages.size - 1)
        emit(last, currentPage)
        return false
    }

    private fun emit(last: Page, current: Page) {
        if (!pageStateShared.tryEmit(last to current)) {
            owner.lifecycleScope.launch { pageStateShared.emit(last to current) }
        }
    }
}
