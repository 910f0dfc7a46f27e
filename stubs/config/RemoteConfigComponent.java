// Stand-in for Firebase Remote Config: owns the default RemoteConfig instance.
package config;

import android.content.Context;

public class RemoteConfigComponent {
    private final RemoteConfig remoteConfig;

    public RemoteConfigComponent(Context context) {
        remoteConfig = new RemoteConfig(context);
    }

    public RemoteConfig getDefault() {
        return remoteConfig;
    }
}
