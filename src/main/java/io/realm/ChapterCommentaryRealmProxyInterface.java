/*
 * Declares realmGet$ and realmSet$ pairs for a chapter's commentary record: a long id, a RealmList
 * of Commentary entries, and string fields for parent id, book title, category, book category and
 * icon name. The list field links each chapter record to its Commentary objects.
 */
package io.realm;

import com.brametra.kjvbible.common.model.Commentary;

public interface ChapterCommentaryRealmProxyInterface {
    public long realmGet$id();
    public RealmList<Commentary> realmGet$listCommentary();
    public String realmGet$parentId();
    public String realmGet$bookTitle();
    public String realmGet$category();
    public String realmGet$bookCategory();
    public String realmGet$icBibleName();
    public void realmSet$id(long value);
    public void realmSet$listCommentary(RealmList<Commentary> value);
    public void realmSet$parentId(String value);
    public void realmSet$bookTitle(String value);
    public void realmSet$category(String value);
    public void realmSet$bookCategory(String value);
    public void realmSet$icBibleName(String value);
}
