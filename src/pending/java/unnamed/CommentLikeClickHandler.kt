/*
 * Click callback that forwards its captured comment, list, position and views to the adapter's
 * popup action handler.
 */
package unnamed

import android.view.View
import com.rallenia.obteto.local.post.adapter.CommentLikeItemAdapter
import com.rallenia.obteto.local.post.bean.CommentBean
import kotlin.jvm.internal.Ref

class CommentLikeClickHandler(
    val `$t`: Ref.ObjectRef<View>,
    val `$adapter`: CommentLikeItemAdapter,
    val `$list`: ArrayList<CommentBean>,
    val `$view`: View,
    val `$position`: Int,
    val `$comment`: CommentBean,
) : Function1<Any, Any?> {

    /**
     * Casts the argument to View, throwing ClassCastException for anything else, and returns the
     * handler's result.
     */
    override fun invoke(p1: Any): Any? {
        return CommentLikeItemAdapter.onFirstPopupActionClick(
            `$t`,
            `$adapter`,
            `$list`,
            `$view`,
            `$position`,
            `$comment`,
            p1 as View,
        )
    }
}
