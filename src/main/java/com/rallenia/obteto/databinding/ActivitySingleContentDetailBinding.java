/*
 * Wraps the activity_single_content_detail layout, a LinearLayout root with fourteen required
 * descendants. These range from an AppBarLayout, TabLayout and ViewPager2 to image views, a text
 * view, a plain View and a ViewStub. The inflate overloads create the tree and defer to bind,
 * which looks up the IDs one at a time in the same order as the constructor parameters and builds
 * the object only if every lookup succeeds. On the first null it stops and throws with that ID's
 * resource name, so the remaining IDs are not checked.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ActivitySingleContentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abTablayout;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final CoordinatorLayout clRoot;

  /**
   * Declared as TextView, so any TextView subclass with this ID, an EditText included, passes the
   * cast in bind.
   */
  @NonNull
  public final TextView etComment;

  @NonNull
  public final FrameLayout frContentDetail;

  @NonNull
  public final AppCompatImageView ivStatusComment;

  @NonNull
  public final AppCompatImageView ivStatusLike;

  @NonNull
  public final RecycleLottieAnimatorView ivStatusLikeLottie;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TabLayout tlTablayout;

  /**
   * Kept as a plain View; bind applies no cast, so a view of any type with this ID is accepted.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 vp;

  /**
   * References the ViewStub object itself; a ViewStub removes itself from its parent when
   * inflated, so this field never points at the inflated content.
   */
  @NonNull
  public final ViewStub vsErrorEmpty;

  private ActivitySingleContentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abTablayout, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnMore, @NonNull CoordinatorLayout clRoot,
      @NonNull TextView etComment, @NonNull FrameLayout frContentDetail,
      @NonNull AppCompatImageView ivStatusComment, @NonNull AppCompatImageView ivStatusLike,
      @NonNull RecycleLottieAnimatorView ivStatusLikeLottie, @NonNull LinearLayout llComment,
      @NonNull TabLayout tlTablayout, @NonNull View viewLine, @NonNull ViewPager2 vp,
      @NonNull ViewStub vsErrorEmpty) {
    this.rootView = rootView;
    this.abTablayout = abTablayout;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.clRoot = clRoot;
    this.etComment = etComment;
    this.frContentDetail = frContentDetail;
    this.ivStatusComment = ivStatusComment;
    this.ivStatusLike = ivStatusLike;
    this.ivStatusLikeLottie = ivStatusLikeLottie;
    this.llComment = llComment;
    this.tlTablayout = tlTablayout;
    this.viewLine = viewLine;
    this.vp = vp;
    this.vsErrorEmpty = vsErrorEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's LinearLayout root; with true,
    // inflate would return the parent instead and the root cast in bind would be applied to the
    // parent.
    View root = inflater.inflate(R.layout.activity_single_content_detail, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleContentDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Each check sets id first, so a break leaves it naming the absent view. For example, if only
    // ll_comment is missing, the first nine lookups pass and the exception names ll_comment.
    missingId: {
      id = R.id.ab_tablayout;
      AppBarLayout abTablayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (abTablayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatImageView btnMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.cl_root;
      CoordinatorLayout clRoot = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.et_comment;
      TextView etComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fr_content_detail;
      FrameLayout frContentDetail = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frContentDetail == null) {
        break missingId;
      }

      id = R.id.iv_status_comment;
      AppCompatImageView ivStatusComment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatusComment == null) {
        break missingId;
      }

      id = R.id.iv_status_like;
      AppCompatImageView ivStatusLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLike == null) {
        break missingId;
      }

      id = R.id.iv_status_like_lottie;
      RecycleLottieAnimatorView ivStatusLikeLottie =
          (RecycleLottieAnimatorView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLikeLottie == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tl_tablayout;
      TabLayout tlTablayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlTablayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      // findChildViewById already returns View, so no cast is needed here.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The stub is found only while it is still in the tree, so bind must run before the stub is
      // inflated. On a tree whose stub was already inflated, this reports vs_error_empty as
      // missing unless another view carries that ID.
      id = R.id.vs_error_empty;
      ViewStub vsErrorEmpty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsErrorEmpty == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a LinearLayout. Each child
      // cast above likewise throws ClassCastException on a type mismatch instead of reporting a
      // missing ID.
      return new ActivitySingleContentDetailBinding((LinearLayout) rootView, abTablayout, btnBack,
          btnMore, clRoot, etComment, frContentDetail, ivStatusComment, ivStatusLike,
          ivStatusLikeLottie, llComment, tlTablayout, viewLine, vp, vsErrorEmpty);
    }
    // getResourceName resolves the ID through the root view's Resources to its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
