/*
 * Realm model for a chapter's commentary, keyed by id, that groups its Commentary entries in a
 * RealmList. On a managed object, listCommentary is a live list backed by the database, so adding
 * to it inside a write transaction stores the link. The constants name fields for queries. The
 * full constructor builds an unmanaged object, and copyToRealm copies the Commentary objects in
 * its list along with it.
 */
package com.brametra.kjvbible.common.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Define variables and method for use it with Realm (work as model)
// include primary key id
public class ChapterCommentary extends RealmObject {

    public static final String COL_ID = "id";
    public static final String COL_PARENT_ID = "parentId";
    public static final String COL_BOOK_TITLE = "bookTitle";
    public static final String COL_BOOK_CATEGORY = "bookCategory";
    public static final String COL_IC_BIBLE_NAME = "icBibleName";
    public static final String COL_CATEGORY = "listCommentary";

    /**
     * A duplicate id makes copyToRealm throw, while insertOrUpdate overwrites the stored row.
     */
    @PrimaryKey
    private long id;


    private String parentId;


    private String bookTitle;


    private String bookCategory;


    private String icBibleName;


    private String category;


    /**
     * Realm does not cascade: removing an entry from this list or deleting this object leaves the
     * Commentary rows stored. On an unmanaged instance made with the empty constructor, the list
     * stays null until it is set.
     */
    private RealmList<Commentary> listCommentary;



    public ChapterCommentary() {
    }

    public ChapterCommentary(long id, String parentId, String bookTitle, String bookCategory, String icBibleName, String category, RealmList<Commentary> listCommentary) {
        this.id = id;
        this.parentId = parentId;
        this.bookTitle = bookTitle;
        this.bookCategory = bookCategory;
        this.icBibleName = icBibleName;
        this.category = category;
        this.listCommentary = listCommentary;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getBookCategory() {
        return bookCategory;
    }

    public void setBookCategory(String bookCategory) {
        this.bookCategory = bookCategory;
    }

    public String getIcBibleName() {
        return icBibleName;
    }

    public void setIcBibleName(String icBibleName) {
        this.icBibleName = icBibleName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public RealmList<Commentary> getListCommentary() {
        return listCommentary;
    }

    public void setListCommentary(RealmList<Commentary> listCommentary) {
        this.listCommentary = listCommentary;
    }
}
