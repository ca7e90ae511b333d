/*
 * Function object that, when invoked with a View, passes that view plus seven values captured at
 * construction to a static method on CommentLikeItemAdapter and returns its result. The final
 * fields hold the row's view holder, adapter, item, image view, animation view and two text views,
 * and the constructor sets each one once. invoke casts its argument to View, so an argument of any
 * other type throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallenia.obteto.local.post.adapter.CommentLikeItemAdapter;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

import kotlin.jvm.functions.Function1;

public final class CommentLikeClickListener implements Function1 {

    public final BaseViewHolder $viewHolder;

    public final CommentLikeItemAdapter $adapter;

    public final MultiItemEntity $item;

    public final ImageView $imageView;

    public final RecycleLottieAnimatorView $lottieView;

    public final TextView $titleView;

    public final TextView $contentView;

    public CommentLikeClickListener(BaseViewHolder viewHolder, CommentLikeItemAdapter commentLikeItemAdapter, MultiItemEntity multiItemEntity, ImageView imageView, RecycleLottieAnimatorView recycleLottieAnimatorView, TextView textView, TextView textView2) {
        this.$viewHolder = viewHolder;
        this.$adapter = commentLikeItemAdapter;
        this.$item = multiItemEntity;
        this.$imageView = imageView;
        this.$lottieView = recycleLottieAnimatorView;
        this.$titleView = textView;
        this.$contentView = textView2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument order must match the static method's parameter list.
        return CommentLikeItemAdapter.onThumbUpClick$lambda$2$lambda$1$lambda$0(this.$viewHolder, this.$adapter, this.$item, this.$imageView, this.$lottieView, this.$titleView, this.$contentView, (View) obj);
    }
}
