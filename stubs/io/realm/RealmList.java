// Stand-in for Realm's list field type: a plain list of the stored objects.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmObject> extends ArrayList<E> {
}
