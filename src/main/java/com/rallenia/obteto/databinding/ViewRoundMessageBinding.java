/*
 * Binds an already inflated round message view to its TextView msg and AppCompatImageView oval.
 * bind finds both under the given root, which can be any View, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.rallenia.obteto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewRoundMessageBinding implements ViewBinding {
    public final View rootView;

    public final TextView msg;

    public final AppCompatImageView oval;

    public ViewRoundMessageBinding(View rootView, TextView msg, AppCompatImageView oval) {
        this.rootView = rootView;
        this.msg = msg;
        this.oval = oval;
    }

   

    @Override
    public View getRoot() {
        return rootView;
    }

    

   

    public static ViewRoundMessageBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
                                    
                TextView msg = rootView.findViewById(id = R.id.msg);
                if (msg == null)
                    break missingId;
                              
                // Only checked after msg was found, so a missing oval is reported only when msg is
                // present.
                AppCompatImageView oval = rootView.findViewById(id = R.id.oval);
                if (oval == null)
                    break missingId;
                    
            return new ViewRoundMessageBinding((View) rootView,msg, oval);
        }
        // id here is R.id.msg or R.id.oval, whichever lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
