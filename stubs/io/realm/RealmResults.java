// Stand-in for Realm's query results: a read-only list of the matching stored objects in the order
// they were stored.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> mList;

    RealmResults(List<E> list) {
        mList = list;
    }

    @Override
    public E get(int location) {
        return mList.get(location);
    }

    @Override
    public int size() {
        return mList.size();
    }
}
