/*
 * Binds a banner item layout whose root is a CardView to typed fields, one per required child
 * view. Both inflate overloads build the tree from R.layout.view_global_banner_item and hand its
 * root to bind. bind looks up each child by id and passes them all to the private constructor, so
 * callers reach the views only through the fields and getRoot. A binding never looks its views up
 * again, so it stays tied to the one tree it was built from.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.GroupChatHeaderView;

public final class ViewGlobalBannerItemBinding implements ViewBinding {
  /**
   * The tree's root, which is also exposed as cvContainer because bind passes the same root for
   * both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clBannerContainer;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivBff;

  /**
   * Typed as the app's own header view class, so a layout that puts another class at this id makes
   * bind throw a ClassCastException.
   */
  @NonNull
  public final GroupChatHeaderView ivGroupIcon;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final ShapeableImageView sivHeader;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final AppCompatTextView tvMemberName;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final TextView tvX;

  private ViewGlobalBannerItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clBannerContainer, @NonNull CardView cvContainer,
      @NonNull Guideline guideLine, @NonNull AppCompatImageView ivBff,
      @NonNull GroupChatHeaderView ivGroupIcon, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llNickName, @NonNull ShapeableImageView sivHeader,
      @NonNull AppCompatTextView tvContent, @NonNull TextView tvCount,
      @NonNull AppCompatTextView tvMemberName, @NonNull AppCompatTextView tvNickName,
      @NonNull TextView tvX) {
    this.rootView = rootView;
    this.clBannerContainer = clBannerContainer;
    this.cvContainer = cvContainer;
    this.guideLine = guideLine;
    this.ivBff = ivBff;
    this.ivGroupIcon = ivGroupIcon;
    this.llCount = llCount;
    this.llNickName = llNickName;
    this.sivHeader = sivHeader;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvMemberName = tvMemberName;
    this.tvNickName = tvNickName;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params until a caller adds
   * it somewhere.
   */
  @NonNull
  public static ViewGlobalBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is always passed with attachToRoot false, so the inflater can take layout params from
   * it without adding the root. Attaching is then done by hand, so attachToParent true with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ViewGlobalBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_global_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first missing id rather than returning a partial
   * binding. It inflates nothing, so it can also wrap a tree inflated elsewhere.
   */
  @NonNull
  public static ViewGlobalBannerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cl_banner_container;
      ConstraintLayout clBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBannerContainer == null) {
        break missingId;
      }

      // The root itself is cvContainer. This cast runs after only the first lookup, so a
      // non-CardView root that does have cl_banner_container throws a ClassCastException before
      // the other children are checked.
      CardView cvContainer = (CardView) rootView;

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_bff;
      AppCompatImageView ivBff = ViewBindings.findChildViewById(rootView, id);
      if (ivBff == null) {
        break missingId;
      }

      id = R.id.iv_group_icon;
      GroupChatHeaderView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.llNickName;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.sivHeader;
      ShapeableImageView sivHeader = ViewBindings.findChildViewById(rootView, id);
      if (sivHeader == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      AppCompatTextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_x;
      TextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      return new ViewGlobalBannerItemBinding((CardView) rootView, clBannerContainer, cvContainer,
          guideLine, ivBff, ivGroupIcon, llCount, llNickName, sivHeader, tvContent, tvCount,
          tvMemberName, tvNickName, tvX);
    }
    // id still holds the last id tried, so the message names the absent view. For example, if only
    // iv_bff is missing, the lookups stop there and the message ends with the resource name for
    // id/iv_bff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
