// Stand-in for Realm's base class of stored models: a plain superclass, the fields live in the
// model objects themselves.
package io.realm;

public abstract class RealmObject {
}
