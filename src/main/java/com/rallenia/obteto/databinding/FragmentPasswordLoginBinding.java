/*
 * Gives typed access to twelve child views of the fragment_password_login layout, plus its
 * ConstraintLayout root. Both inflate overloads create the tree and call bind. bind looks up each
 * child by id in field order, stops at the first absent one, and only a full set reaches the
 * private constructor. A failure surfaces as a NullPointerException whose message ends with the
 * resource name of the missing id. Two of the children are custom view classes from the app's own
 * packages, found with the same lookup as platform views.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.widget.ObtetoLoadingButton;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class FragmentPasswordLoginBinding implements ViewBinding {
    /**
     * getRoot exposes this field; bind casts the inflated root to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ObtetoLoadingButton btnSignUp;

    @NonNull
    public final ConstraintLayout clLoginWithCode;

    @NonNull
    public final LinearLayoutCompat llCodeLoginTitleText;

    @NonNull
    public final LinearLayoutCompat llTitleText;

    @NonNull
    public final RecycleLottieAnimatorView lottieAnimationView;

    @NonNull
    public final ImageView passwordBack;

    @NonNull
    public final TabItem tabItem1;

    @NonNull
    public final TabItem tabItem2;

    @NonNull
    public final TabLayout tabLayoutPwdLogin;

    @NonNull
    public final AppCompatTextView tvPwdLoginSubtitle;

    @NonNull
    public final TextView uesCodeLogin;

    @NonNull
    public final FrameLayout viewTwo;

    /**
     * The constructor is private, so instances come only from bind, after each of the twelve
     * lookups has returned non-null.
     */
    private FragmentPasswordLoginBinding(@NonNull ConstraintLayout rootView,
          @NonNull ObtetoLoadingButton btnSignUp, @NonNull ConstraintLayout clLoginWithCode,
          @NonNull LinearLayoutCompat llCodeLoginTitleText,
          @NonNull LinearLayoutCompat llTitleText,
          @NonNull RecycleLottieAnimatorView lottieAnimationView, @NonNull ImageView passwordBack,
          @NonNull TabItem tabItem1, @NonNull TabItem tabItem2, @NonNull TabLayout tabLayoutPwdLogin,
          @NonNull AppCompatTextView tvPwdLoginSubtitle, @NonNull TextView uesCodeLogin,
          @NonNull FrameLayout viewTwo) {
        this.rootView = rootView;
        this.btnSignUp = btnSignUp;
        this.clLoginWithCode = clLoginWithCode;
        this.llCodeLoginTitleText = llCodeLoginTitleText;
        this.llTitleText = llTitleText;
        this.lottieAnimationView = lottieAnimationView;
        this.passwordBack = passwordBack;
        this.tabItem1 = tabItem1;
        this.tabItem2 = tabItem2;
        this.tabLayoutPwdLogin = tabLayoutPwdLogin;
        this.tvPwdLoginSubtitle = tvPwdLoginSubtitle;
        this.uesCodeLogin = uesCodeLogin;
        this.viewTwo = viewTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as passing no parent and no attaching, so the root carries no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching. Attaching, if requested, is the
        // separate addView step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_password_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so the checks in bind cover every freshly inflated view.
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order of checks follows the fields: if, say, both tab_item2 and view_two are
        // missing, only tab_item2 is named in the exception.
        missingId: {
            // Resource ids here mostly use snake case while fields use camel case, so
            // R.id.btn_sign_up gives btnSignUp; R.id.lottieAnimationView keeps its own spelling.
            id = R.id.btn_sign_up;
            // The generic lookup infers ObtetoLoadingButton from the target type. A view with this
            // id but of another class throws a ClassCastException at this assignment, not the
            // missing-view exception.
            ObtetoLoadingButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
            if (btnSignUp == null) {
                break missingId;
            }

            id = R.id.cl_login_with_code;
            ConstraintLayout clLoginWithCode = ViewBindings.findChildViewById(rootView, id);
            if (clLoginWithCode == null) {
                break missingId;
            }

            id = R.id.ll_code_login_title_text;
            LinearLayoutCompat llCodeLoginTitleText = ViewBindings.findChildViewById(rootView, id);
            if (llCodeLoginTitleText == null) {
                break missingId;
            }

            id = R.id.ll_title_text;
            LinearLayoutCompat llTitleText = ViewBindings.findChildViewById(rootView, id);
            if (llTitleText == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            RecycleLottieAnimatorView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.password_back;
            ImageView passwordBack = ViewBindings.findChildViewById(rootView, id);
            if (passwordBack == null) {
                break missingId;
            }

            id = R.id.tab_item1;
            // Both tab items are required separately, so the absence of either one alone is enough
            // to stop binding.
            TabItem tabItem1 = ViewBindings.findChildViewById(rootView, id);
            if (tabItem1 == null) {
                break missingId;
            }

            id = R.id.tab_item2;
            TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id);
            if (tabItem2 == null) {
                break missingId;
            }

            id = R.id.tab_layout_pwd_login;
            TabLayout tabLayoutPwdLogin = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutPwdLogin == null) {
                break missingId;
            }

            id = R.id.tv_pwd_login_subtitle;
            AppCompatTextView tvPwdLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPwdLoginSubtitle == null) {
                break missingId;
            }

            id = R.id.ues_code_login;
            TextView uesCodeLogin = ViewBindings.findChildViewById(rootView, id);
            if (uesCodeLogin == null) {
                break missingId;
            }

            id = R.id.view_two;
            FrameLayout viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            // Constructing only here means no partly filled binding is ever returned. The cast
            // fails if the layout root is not a ConstraintLayout.
            return new FragmentPasswordLoginBinding((ConstraintLayout) rootView, btnSignUp,
                    clLoginWithCode, llCodeLoginTitleText, llTitleText, lottieAnimationView,
                    passwordBack, tabItem1, tabItem2, tabLayoutPwdLogin, tvPwdLoginSubtitle,
                    uesCodeLogin, viewTwo);
        }
        // For an id such as R.id.view_two, getResourceName gives a name of the form
        // package:id/view_two, which is appended to the fixed message. An id unknown to these
        // resources would instead raise Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
