// Stand-in for the Firebase Installations service (not served): an id and tokens made on the device.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.util.UUID;

public final class FirebaseInstallations implements FirebaseInstallationsApi {
    private final String id = UUID.randomUUID().toString();

    @Override
    public Task<String> getId() {
        return Tasks.forResult(id);
    }

    @Override
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        // Ignores forceRefresh and makes a new token on each call, while Firebase Installations
        // reuses its cached token until that token expires.
        long now = System.currentTimeMillis();
        return Tasks.forResult(InstallationTokenResult.builder().setToken(UUID.randomUUID().toString())
                .setTokenCreationTimestamp(now).setTokenExpirationTimestamp(now + 3_600_000L).build());
    }

    @Override
    public Task<Void> delete() {
        return Tasks.forResult(null);
    }

    @Override
    public FidListenerHandle registerFidListener(FidListener listener) {
        return () -> { };
    }
}
