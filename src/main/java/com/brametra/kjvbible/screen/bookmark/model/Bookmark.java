/*
 * Wraps the saved bookmark map, keyed by string and kept in ascending key order by the TreeMap;
 * the constructor and setter store the given map itself, not a copy.
 */
package com.brametra.kjvbible.screen.bookmark.model;

import java.util.TreeMap;

public class Bookmark {
    private TreeMap<String, BookmarkAndNotes> mHashmapBookmark;

    public Bookmark(TreeMap<String, BookmarkAndNotes> mHashmapBookmark) {
        this.mHashmapBookmark = mHashmapBookmark;
    }

    public TreeMap<String, BookmarkAndNotes> getmHashmapBookmark() {
        return mHashmapBookmark;
    }

    public void setmHashmapBookmark(TreeMap<String, BookmarkAndNotes> mHashmapBookmark) {
        this.mHashmapBookmark = mHashmapBookmark;
    }
}
