/*
 * Realm model for one commentary entry with a title and body text, keyed by an int id and held in
 * ChapterCommentary lists. It has only the empty constructor, so it is filled through its setters
 * before insert. The constants name its fields for queries.
 */
package com.brametra.kjvbible.common.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Define variables and method for use it with Realm (work as model)
// include primary key id
public class Commentary extends RealmObject {

    public static final String COL_ID = "id";
    public static final String COL_CHAPTER_ID = "chapterId";
    public static final String COL_TITLE = "title";
    public static final String COL_COMMENTARY = "commentary";

    /**
     * Two entries with the same id cannot coexist: copyToRealm throws, while insertOrUpdate
     * replaces the earlier one.
     */
    @PrimaryKey
    private int id;


    private String chapterId;


    private String title;


    private String commentary;

    public Commentary() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommentary() {
        return commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }
}
