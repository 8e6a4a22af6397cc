// Stand-in for the Realm database: an in-process object store shared by every instance. Objects
// copied in a transaction are stored at commit, in the order they were copied; where() queries
// them (see RealmQuery).
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<Class<?>, List<RealmObject>> sStore = new HashMap<>();

    private List<RealmObject> mPending;

    private Realm() {
    }

    /**
     * Nothing to set up: the store lives in memory.
     */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void close() {
    }

    public void beginTransaction() {
        mPending = new ArrayList<>();
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        mPending.add(object);
        return object;
    }

    public void commitTransaction() {
        synchronized (sStore) {
            for (RealmObject object : mPending) {
                List<RealmObject> objects = sStore.get(object.getClass());
                if (objects == null) {
                    objects = new ArrayList<>();
                    sStore.put(object.getClass(), objects);
                }
                objects.add(object);
            }
        }
        mPending = null;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (sStore) {
            List<RealmObject> objects = sStore.get(clazz);
            List<E> copy = new ArrayList<>();
            if (objects != null) {
                for (RealmObject object : objects) {
                    copy.add((E) object);
                }
            }
            return new RealmQuery<>(clazz, copy);
        }
    }
}
