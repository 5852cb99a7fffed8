// Stand-in for Remote Config's fetch metadata (not served), kept in SharedPreferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public final class c_2 {
    /** The last fetch time when there has been no fetch yet. */
    public static final Date e = new Date(-1L);
    public final SharedPreferences a;
    public final Object b = new Object();

    public c_2(SharedPreferences a) {
        this.a = a;
    }

    /** The backoff: b is when throttling ends. */
    public a_2 a() {
        return new a_2(new Date(a.getLong("backoff_end_time_in_millis", -1L)));
    }

    /** Records a failed fetch (status 1). */
    public void f() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    /** Records a throttled fetch (status 2). */
    public void g() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    public static final class a_2 {
        public final Date b;

        a_2(Date b) {
            this.b = b;
        }
    }
}
