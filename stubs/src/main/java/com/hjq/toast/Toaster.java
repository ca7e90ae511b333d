// Stand-in for com.hjq.toast.Toaster (getActivity/Toaster, JitPack only, not served): shows plain
// android.widget.Toast messages with the gravity and layout last set.
package com.hjq.toast;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static int gravity;
    private static int layoutId;

    private Toaster() {}

    public static void init(Application app) { application = app; }

    public static void setGravity(int g) { gravity = g; }

    public static void setView(int id) { layoutId = id; }

    public static void show(CharSequence text) {
        if (application == null || text == null) return;
        Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        if (layoutId != 0) {
            View view = LayoutInflater.from(application).inflate(layoutId, null);
            View message = view.findViewById(android.R.id.message);
            if (message instanceof TextView) ((TextView) message).setText(text);
            toast.setView(view);
        }
        if (gravity != 0) toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
