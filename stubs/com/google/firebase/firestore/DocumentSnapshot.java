// Stand-in for Firestore's DocumentSnapshot (not served): maps the stored fields onto a class.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /** A new instance (no-arg constructor) with each stored field set on the field of that name; null when there is no document. */
    public <T> T toObject(Class<T> type) {
        if (data == null) {
            return null;
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                Object value = data.get(field.getName());
                if (value == null) {
                    continue;
                }
                // Sets declared fields directly, private ones included, while Firestore's mapper
                // uses only setters and public fields.
                field.setAccessible(true);
                Class<?> kind = field.getType();
                if (kind == int.class) {
                    field.setInt(object, ((Number) value).intValue());
                } else if (kind == long.class) {
                    field.setLong(object, ((Number) value).longValue());
                } else {
                    field.set(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not map the document to " + type.getName(), e);
        }
    }
}
