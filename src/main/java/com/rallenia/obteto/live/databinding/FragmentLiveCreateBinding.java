/*
 * Binds a layout with a ConstraintLayout root to thirteen typed children: a create Button, a
 * room-name EditText, two images, two LinearLayouts, a GameConfigView, a NestedScrollView and five
 * TextViews. The inflate overloads create the root and pass it to bind. bind checks each id in the
 * order the fields are declared and only calls the private constructor when all thirteen are
 * found. Because that constructor is the only way to build an instance, every public field is
 * non-null on any returned binding.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;
import com.rallenia.obteto.live.ui.GameConfigView;

public final class FragmentLiveCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivInputStatus;

  @NonNull
  public final LinearLayout llBottomViews;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final GameConfigView llGameConfigContent;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final TextView tvNameLength;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvReTry;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static FragmentLiveCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater use it for layout params, and the
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_live_create, parent, false);
    // With attachToParent true the parent is required, because it is dereferenced without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentLiveCreateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreate,
      @NonNull EditText etRoomName, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivInputStatus, @NonNull LinearLayout llBottomViews,
      @NonNull LinearLayout llError, @NonNull GameConfigView llGameConfigContent,
      @NonNull NestedScrollView nsContent, @NonNull TextView tvNameLength,
      @NonNull TextView tvPrivacy, @NonNull TextView tvReTry, @NonNull TextView tvRoomName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etRoomName = etRoomName;
    this.ivBack = ivBack;
    this.ivInputStatus = ivInputStatus;
    this.llBottomViews = llBottomViews;
    this.llError = llError;
    this.llGameConfigContent = llGameConfigContent;
    this.nsContent = nsContent;
    this.tvNameLength = tvNameLength;
    this.tvPrivacy = tvPrivacy;
    this.tvReTry = tvReTry;
    this.tvRoomName = tvRoomName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentLiveCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first missing view; if only tvTitle is absent, twelve lookups succeed
    // and id still holds R.id.tvTitle when the block is left.
    missingId: {
      id = R.id.btnCreate;
      // findChildViewById searches rootView's descendants and casts the result to the declared
      // type, so a view of the wrong class under an id throws a ClassCastException rather than
      // returning null.
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.etRoomName;
      EditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInputStatus;
      AppCompatImageView ivInputStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivInputStatus == null) {
        break missingId;
      }

      id = R.id.llBottomViews;
      LinearLayout llBottomViews = ViewBindings.findChildViewById(rootView, id);
      if (llBottomViews == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.llGameConfigContent;
      // This id is read as a GameConfigView, so the layout must place that class under it or the
      // cast fails.
      GameConfigView llGameConfigContent = ViewBindings.findChildViewById(rootView, id);
      if (llGameConfigContent == null) {
        break missingId;
      }

      id = R.id.nsContent;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.tvNameLength;
      TextView tvNameLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLength == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvReTry;
      TextView tvReTry = ViewBindings.findChildViewById(rootView, id);
      if (tvReTry == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all thirteen views non-null; the root cast requires the layout's root to
      // be a ConstraintLayout.
      return new FragmentLiveCreateBinding((ConstraintLayout) rootView, btnCreate, etRoomName,
          ivBack, ivInputStatus, llBottomViews, llError, llGameConfigContent, nsContent, tvNameLength,
          tvPrivacy, tvReTry, tvRoomName, tvTitle);
    }
    // The missing id is resolved to a name such as package:id/etRoomName so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers catching errors from bind must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
