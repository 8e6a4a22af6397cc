// Stand-in for Realm's query: filters the stored objects of one class by field name (read by
// reflection). Integral values compare numerically whatever their boxed type, strings by equality;
// results keep the order the objects were stored in.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> mClazz;
    private List<E> mMatches;

    RealmQuery(Class<E> clazz, List<E> objects) {
        mClazz = clazz;
        mMatches = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = getField(fieldName);
        List<E> matches = new ArrayList<>();
        for (E object : mMatches) {
            Object fieldValue = getValue(field, object);
            if (value == null ? fieldValue == null : value.equals(fieldValue)) {
                matches.add(object);
            }
        }
        mMatches = matches;
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return between(fieldName, value.longValue(), value.longValue());
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return between(fieldName, value, value);
    }

    /**
     * Keeps the objects whose integral field lies in from..to, both ends included.
     */
    public RealmQuery<E> between(String fieldName, long from, long to) {
        Field field = getField(fieldName);
        List<E> matches = new ArrayList<>();
        for (E object : mMatches) {
            Object fieldValue = getValue(field, object);
            if (fieldValue instanceof Number) {
                long number = ((Number) fieldValue).longValue();
                if (number >= from && number <= to) {
                    matches.add(object);
                }
            }
        }
        mMatches = matches;
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(mMatches);
    }

    public E findFirst() {
        return mMatches.isEmpty() ? null : mMatches.get(0);
    }

    private Field getField(String fieldName) {
        for (Class<?> c = mClazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + mClazz.getSimpleName());
    }

    private Object getValue(Field field, E object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
