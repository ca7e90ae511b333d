package com.rallenia.obteto;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part (named under `shadows` in robolectric.properties): binding one of the app's own services that runs
 * in the app's process. Android creates the service on the first bind and hands its onBind binder to the
 * connection; Robolectric, unless a test registers a binder, hands the connection a null binder, on which the IM
 * client (IMServiceProxy) fails. So the service is created as Android would, once per app run, and its binder
 * registered for the bind. Services of another process keep Robolectric's behaviour.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ShadowInProcessBind extends ShadowContextImpl {
    private static final Map<Application, Map<ComponentName, IBinder>> BOUND = new WeakHashMap<>();

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        if (!inProcess(intent)) return super.bindService(intent, connection, flags);
        // Mended: Android creates the service and calls its onBind on the main thread, whichever thread binds, and
        // tells the connection later on the main looper. The IM client binds from its worker thread, where this
        // created the service at once and Robolectric's service controller throws ("Expecting to be on main thread").
        new Handler(Looper.getMainLooper()).post(() -> {
            createInProcess(intent);
            super.bindService(intent, connection, flags);
        });
        return true;
    }

    private static boolean inProcess(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (app == null || component == null || !component.getPackageName().equals(app.getPackageName())) return false;
        ServiceInfo info;
        try {
            info = app.getPackageManager().getServiceInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // Mended: Robolectric leaves the app's process name unset, so every service counted as another process's and
        // the IM client got Robolectric's null binder; Android's default process name is the package name.
        String own = app.getApplicationInfo().processName;
        return info.processName == null || info.processName.equals(own == null ? app.getPackageName() : own);
    }

    private static void createInProcess(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        Map<ComponentName, IBinder> bound = BOUND.computeIfAbsent(app, a -> new HashMap<>());
        if (bound.containsKey(component)) return;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName(), true, app.getClassLoader());
            Service service = Robolectric.buildService(type, intent).create().get();
            IBinder binder = service.onBind(intent);
            bound.put(component, binder);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
