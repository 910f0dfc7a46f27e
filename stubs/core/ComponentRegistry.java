// Stand-in for Firebase's component registry (firebase-components): hands out the one
// RemoteConfigComponent of this application.
package core;

import android.content.Context;

import config.RemoteConfigComponent;

public class ComponentRegistry {
    private static ComponentRegistry instance;
    private RemoteConfigComponent remoteConfig;

    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) instance = new ComponentRegistry();
        return instance;
    }

    public synchronized Object get(Class<?> type) {
        if (type != RemoteConfigComponent.class) return null;
        if (remoteConfig == null) {
            try {
                // Firebase takes the application from its init provider; the stand-in asks the framework.
                Context application = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                remoteConfig = new RemoteConfigComponent(application);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return remoteConfig;
    }
}
