// Stand-in for Firestore's mutation batch result (not served).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.protobuf.ByteString;

import java.util.List;

public final class l9 {
    public final s5.g_2 l;
    public final r5.s_2 m;
    public final List<s5.h_2> n;
    public final ByteString o;
    public final j5.c_2 p;

    public l9(s5.g_2 batch, r5.s_2 commitVersion, List<s5.h_2> results, ByteString streamToken, j5.c_2 docVersions) {
        l = batch;
        m = commitVersion;
        n = results;
        o = streamToken;
        p = docVersions;
    }
}
