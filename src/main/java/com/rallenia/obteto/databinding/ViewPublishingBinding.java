/*
 * Binds an already inflated publishing view, handing out its cancel image, retry MaterialButton,
 * progress image and two text views. A binding is built through bind on an existing view or
 * through the public constructor. The root is held as a plain View, so bind puts no type
 * requirement on it. A failed bind ends with a NullPointerException naming the first missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewPublishingBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class, so getRoot returns a View and bind has no cast
     * that could fail.
     */
    public final View rootView;

    public final ImageView publishBtnCancel;

    public final MaterialButton publishBtnRetry;

    public final ImageView publishProcessImg;

    public final TextView publishProcessTxt;

    public final TextView publishStateTxt;

    public ViewPublishingBinding(View rootView, ImageView publishBtnCancel, MaterialButton publishBtnRetry, ImageView publishProcessImg, TextView publishProcessTxt, TextView publishStateTxt) {
        this.rootView = rootView;
        this.publishBtnCancel = publishBtnCancel;
        this.publishBtnRetry = publishBtnRetry;
        this.publishProcessImg = publishProcessImg;
        this.publishProcessTxt = publishProcessTxt;
        this.publishStateTxt = publishStateTxt;
    }

   

    @Override
    public View getRoot() {
        return rootView;
    }

    

   

    public static ViewPublishingBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run in field order, and id is overwritten before every check, so after a break
        // it names the view that was absent.
        missingId: {
                                    
                ImageView publishBtnCancel = rootView.findViewById(id = R.id.publishBtnCancel);
                if (publishBtnCancel == null)
                    break missingId;
                              
                MaterialButton publishBtnRetry = rootView.findViewById(id = R.id.publishBtnRetry);
                if (publishBtnRetry == null)
                    break missingId;
                              
                ImageView publishProcessImg = rootView.findViewById(id = R.id.publishProcessImg);
                if (publishProcessImg == null)
                    break missingId;
                              
                TextView publishProcessTxt = rootView.findViewById(id = R.id.publishProcessTxt);
                if (publishProcessTxt == null)
                    break missingId;
                    
                TextView publishStateTxt = rootView.findViewById(id = R.id.publishStateTxt);
                if (publishStateTxt == null)
                    break missingId;
                    
            // The (View) cast cannot fail, since rootView already has that type.
            return new ViewPublishingBinding((View) rootView,publishBtnCancel, publishBtnRetry, publishProcessImg, publishProcessTxt, publishStateTxt);
        }
        // If publishBtnRetry is absent, for example, id is R.id.publishBtnRetry, and
        // publishProcessImg and the later views are never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
