// Stand-in for Firestore's DocumentReference (not served): reads and writes the in-memory field maps.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore) {
            Map<String, Object> data = firestore.documents.get(path);
            return Tasks.forResult(new DocumentSnapshot(data == null ? null : new HashMap<>(data)));
        }
    }

    /** Replaces the document with the map, or with the bean's getter values. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object value) {
        Map<String, Object> data = new HashMap<>();
        if (value instanceof Map) {
            data.putAll((Map<String, Object>) value);
        } else {
            try {
                for (Method getter : value.getClass().getMethods()) {
                    String name = getter.getName();
                    // Only get-prefixed getters are read here, while Firestore's mapper also reads
                    // is-getters and public fields.
                    if (name.startsWith("get") && name.length() > 3 && getter.getParameterCount() == 0
                            && !Modifier.isStatic(getter.getModifiers()) && getter.getDeclaringClass() != Object.class) {
                        data.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), getter.invoke(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                return Tasks.forException(e);
            }
        }
        synchronized (firestore) {
            firestore.documents.put(path, data);
        }
        return Tasks.forResult(null);
    }

    /** Sets one field; a FieldValue.increment adds to the number there (0 when missing). */
    public Task<Void> update(String field, Object value) {
        synchronized (firestore) {
            Map<String, Object> data = firestore.documents.get(path);
            if (data == null) {
                // Firestore fails such an update with a FirebaseFirestoreException, and it reads a
                // dotted field as a nested path rather than as one key.
                return Tasks.forException(new IllegalStateException("No document to update: " + path));
            }
            if (value instanceof FieldValue) {
                Object old = data.get(field);
                value = (old instanceof Number ? ((Number) old).longValue() : 0L) + ((FieldValue) value).increment;
            }
            data.put(field, value);
        }
        return Tasks.forResult(null);
    }
}
