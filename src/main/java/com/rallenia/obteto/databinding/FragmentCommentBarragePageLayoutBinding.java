/*
 * Holds typed references to the views of the comment page layout so callers avoid repeated
 * lookups. Callers either inflate the layout resource through inflate, which passes the new tree
 * to bind, or hand an already inflated tree to bind. bind resolves seven child ids in a fixed
 * order and builds a holder whose final fields all point into that one tree. getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentCommentBarragePageLayoutBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView etComment;

  public final LinearLayout llComment;

  public final LinearLayout llNotMore;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rv;

  public final AppCompatTextView tvSendComment;

  /**
   * ViewStub.inflate replaces the stub in its parent, so after inflation this field still points
   * at the detached stub, not at the inflated view.
   */
  public final ViewStub vsNetworkError;

  public FragmentCommentBarragePageLayoutBinding(ConstraintLayout root,
      TextView etComment, LinearLayout llComment, LinearLayout llNotMore,
      SmartRefreshLayout refreshLayout, RecyclerView rv,
      AppCompatTextView tvSendComment, ViewStub vsNetworkError) {
    this.root = root;
    this.etComment = etComment;
    this.llComment = llComment;
    this.llNotMore = llNotMore;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvSendComment = tvSendComment;
    this.vsNetworkError = vsNetworkError;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentCommentBarragePageLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCommentBarragePageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the explicit
    // addView below does the attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_comment_barrage_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommentBarragePageLayoutBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups stop at the first absent id, and id keeps that id for the message below; a layout
      // lacking ll_not_more passes two checks and throws with a name ending in
      // com.rallenia.obteto:id/ll_not_more.
      id = R.id.et_comment;
      TextView etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_not_more;
      LinearLayout llNotMore = rootView.findViewById(id);
      if (llNotMore == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_send_comment;
      AppCompatTextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.vs_network_error;
      ViewStub vsNetworkError = rootView.findViewById(id);
      if (vsNetworkError == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentCommentBarragePageLayoutBinding((ConstraintLayout) rootView, etComment,
          llComment, llNotMore, refreshLayout, rv, tvSendComment, vsNetworkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
