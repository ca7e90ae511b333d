package com.rallenia.obteto;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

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
        createInProcess(intent);
        return super.bindService(intent, connection, flags);
    }

    private static void createInProcess(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (app == null || component == null || !component.getPackageName().equals(app.getPackageName())) return;
        ServiceInfo info;
        try {
            info = app.getPackageManager().getServiceInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.processName != null && !info.processName.equals(app.getApplicationInfo().processName)) return;
        Map<ComponentName, IBinder> bound = BOUND.computeIfAbsent(app, a -> new HashMap<>());
        if (bound.containsKey(component)) return;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(info.name, true, app.getClassLoader());
            Service service = Robolectric.buildService(type, intent).create().get();
            IBinder binder = service.onBind(intent);
            bound.put(component, binder);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
