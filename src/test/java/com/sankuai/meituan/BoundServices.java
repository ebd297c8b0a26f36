/*
 * Shadows the context's bindService so that binding to a service named by an explicit component
 * yields that service's real binder. The first bind for a class name builds and creates the
 * service and stores its onBind result in BINDERS; later binds reuse it. Intents without a
 * component go straight to the default shadow.
 */
package com.sankuai.meituan;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of binding a service, which Robolectric leaves out: as Android does, a bound
 * service of the app is created once (onCreate, onBind) and its real binder is what the
 * connection receives. Registered for every test in robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class BoundServices extends ShadowContextImpl {

    /**
     * Keyed by service class name; static, so it outlives any one shadow instance.
     */
    private static final Map<String, IBinder> BINDERS = new HashMap<>();
    private static Object boundFor;

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            // An identity check against the current Application; when it differs, binders stored
            // for an earlier Application are dropped.
            if (boundFor != RuntimeEnvironment.getApplication()) {
                BINDERS.clear();
                boundFor = RuntimeEnvironment.getApplication();
            }
            IBinder binder = BINDERS.get(component.getClassName());
            if (binder == null) {
                try {
                    Class<? extends Service> type =
                            Class.forName(component.getClassName()).asSubclass(Service.class);
                    Service service = Robolectric.buildService(type, intent).create().get();
                    binder = service.onBind(intent);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                BINDERS.put(component.getClassName(), binder);
            }
            // Registers the binder with the application's shadow so the default binding hands it
            // to the connection.
            shadowOf(RuntimeEnvironment.getApplication())
                    .setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
        }
        // Robolectric's own binding then delivers the connection callback.
        return super.bindService(intent, connection, flags);
    }
}
