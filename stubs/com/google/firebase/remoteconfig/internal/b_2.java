// Stand-in for Remote Config's fetch handler (not served).
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.Map;
import java.util.concurrent.Executor;

public final class b_2 {
    public final FirebaseInstallationsApi a;
    public final Executor c;
    public final c_2 g;

    public b_2(FirebaseInstallationsApi a, Executor c, c_2 g) {
        this.a = a;
        this.c = c;
        this.g = g;
    }

    /** A fetch response: status a (0 fetched from the server, 2 from local storage), configs b, etag c. */
    public static final class a_2 {
        public final int a;
        public final Map<String, Object> b;
        public final String c;

        public a_2(int a, Map<String, Object> b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
