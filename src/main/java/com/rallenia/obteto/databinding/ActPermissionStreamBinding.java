/*
 * Binds the act_permission_stream layout, whose FrameLayout root holds eight included sub-layouts,
 * each wrapped in its own binding class. bind finds each include by id and immediately passes it
 * to that child binding's bind. A child layout missing one of its own views therefore throws from
 * the child before the remaining includes are checked. inflate reads the layout without attaching
 * it, optionally adds it to the parent, then calls bind. The holder exposes each sub-layout's
 * binding as a final field, so callers reach views through two levels, such as
 * layoutBatteryMain.btnBatteryRequest.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ActPermissionStreamBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Fields hold child bindings rather than raw views, each built from the include with the
     * matching id.
     */
    @NonNull
    public final ActPsAllDoneBinding layoutAllDone;

    @NonNull
    public final ActPsBatteryMainBinding layoutBatteryMain;

    @NonNull
    public final ActPsBatteryTryBinding layoutBatteryTryagain;

    @NonNull
    public final ActPsLocationDeniedBinding layoutLocationDenied;

    @NonNull
    public final ActPsLocationDoneBinding layoutLocationDone;

    @NonNull
    public final ActPsLocationMainBinding layoutLocationMain;

    @NonNull
    public final ActPsLocationTryagainBinding layoutLocationTryagain;

    @NonNull
    public final ActPsLockappMainBinding layoutLockappMain;

    @NonNull
    public static ActPermissionStreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActPermissionStreamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root itself; attaching to the
        // parent is done separately afterwards.
        View root = inflater.inflate(R.layout.act_permission_stream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ActPermissionStreamBinding(@NonNull FrameLayout rootView,
            @NonNull ActPsAllDoneBinding layoutAllDone,
            @NonNull ActPsBatteryMainBinding layoutBatteryMain,
            @NonNull ActPsBatteryTryBinding layoutBatteryTryagain,
            @NonNull ActPsLocationDeniedBinding layoutLocationDenied,
            @NonNull ActPsLocationDoneBinding layoutLocationDone,
            @NonNull ActPsLocationMainBinding layoutLocationMain,
            @NonNull ActPsLocationTryagainBinding layoutLocationTryagain,
            @NonNull ActPsLockappMainBinding layoutLockappMain) {
        this.rootView = rootView;
        this.layoutAllDone = layoutAllDone;
        this.layoutBatteryMain = layoutBatteryMain;
        this.layoutBatteryTryagain = layoutBatteryTryagain;
        this.layoutLocationDenied = layoutLocationDenied;
        this.layoutLocationDone = layoutLocationDone;
        this.layoutLocationMain = layoutLocationMain;
        this.layoutLocationTryagain = layoutLocationTryagain;
        this.layoutLockappMain = layoutLockappMain;
    }

    @NonNull
    public static ActPermissionStreamBinding bind(@NonNull View rootView) {
        // A missing view falls through with its id for the error message.
        int id;
        // Unlike the flat early-exit style of the other bindings here, each lookup nests inside
        // the previous success. Falling out of any level reaches the throw with id set to the
        // include that was not found.
        missingId: {
            id = R.id.layoutAllDone;
            View layoutAllDone = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllDone != null) {
                // Binding the child right away means a failure inside that include throws with the
                // child's own missing id, not with layoutAllDone.
                ActPsAllDoneBinding binding_layoutAllDone = ActPsAllDoneBinding.bind(layoutAllDone);

                id = R.id.layoutBatteryMain;
                View layoutBatteryMain = ViewBindings.findChildViewById(rootView, id);
                if (layoutBatteryMain != null) {
                    // ActPsBatteryMainBinding.bind also requires the include's root to be a
                    // LinearLayout, because it casts rootView directly.
                    ActPsBatteryMainBinding binding_layoutBatteryMain = ActPsBatteryMainBinding.bind(layoutBatteryMain);

                    id = R.id.layoutBatteryTryagain;
                    View layoutBatteryTryagain = ViewBindings.findChildViewById(rootView, id);
                    if (layoutBatteryTryagain != null) {
                        // The include with id layoutBatteryTryagain is bound through
                        // ActPsBatteryTryBinding, so the field name and the binding class are
                        // spelled differently.
                        ActPsBatteryTryBinding binding_layoutBatteryTryagain = ActPsBatteryTryBinding.bind(layoutBatteryTryagain);

                        id = R.id.layoutLocationDenied;
                        View layoutLocationDenied = ViewBindings.findChildViewById(rootView, id);
                        if (layoutLocationDenied != null) {
                            ActPsLocationDeniedBinding binding_layoutLocationDenied = ActPsLocationDeniedBinding.bind(layoutLocationDenied);

                            id = R.id.layoutLocationDone;
                            View layoutLocationDone = ViewBindings.findChildViewById(rootView, id);
                            if (layoutLocationDone != null) {
                                ActPsLocationDoneBinding binding_layoutLocationDone = ActPsLocationDoneBinding.bind(layoutLocationDone);

                                id = R.id.layoutLocationMain;
                                View layoutLocationMain = ViewBindings.findChildViewById(rootView, id);
                                if (layoutLocationMain != null) {
                                    ActPsLocationMainBinding binding_layoutLocationMain = ActPsLocationMainBinding.bind(layoutLocationMain);

                                    id = R.id.layoutLocationTryagain;
                                    View layoutLocationTryagain = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutLocationTryagain != null) {
                                        ActPsLocationTryagainBinding binding_layoutLocationTryagain = ActPsLocationTryagainBinding.bind(layoutLocationTryagain);

                                        id = R.id.layoutLockappMain;
                                        View layoutLockappMain = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutLockappMain != null) {
                                            // Reaching this point means all eight includes were
                                            // found and bound; the last one checked is
                                            // layoutLockappMain.
                                            ActPsLockappMainBinding binding_layoutLockappMain = ActPsLockappMainBinding.bind(layoutLockappMain);

                                            // The cast requires act_permission_stream's root to be
                                            // a FrameLayout; the eight child bindings are passed
                                            // in the same order as the fields are declared.
                                            return new ActPermissionStreamBinding((FrameLayout) rootView, binding_layoutAllDone, binding_layoutBatteryMain, binding_layoutBatteryTryagain, binding_layoutLocationDenied, binding_layoutLocationDone, binding_layoutLocationMain, binding_layoutLocationTryagain, binding_layoutLockappMain);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if layoutAllDone through layoutLocationDone resolve but layoutLocationMain does
        // not, id stays R.id.layoutLocationMain and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
