// Stand-in for Remote Config's fetch from its server (not served): fails when either installation
// task failed, else answers the request's values under the installation id as etag.
package g6;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class e_2 implements Continuation<List<Task<?>>, Task<b_2.a_2>> {
    private final Task<?> id;
    private final Task<?> token;
    private final Map<String, Object> values;

    public e_2(b_2 handler, Task<?> id, Task<?> token, Date date, Map<String, Object> values) {
        this.id = id;
        this.token = token;
        this.values = values;
    }

    @Override
    public Task<b_2.a_2> then(Task<List<Task<?>>> all) {
        if (!id.isSuccessful() || !token.isSuccessful()) {
            return Tasks.forException(id.isSuccessful() ? token.getException() : id.getException());
        }
        return Tasks.forResult(new b_2.a_2(0, new HashMap<>(values), (String) id.getResult()));
    }
}
