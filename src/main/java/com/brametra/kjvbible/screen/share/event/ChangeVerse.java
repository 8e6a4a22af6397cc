/*
 * Event payload carrying the verse text for the share card and its reference label. ShareAtv hides
 * the label and the share button when the label is empty. The one-argument constructor leaves the
 * label null.
 */
package com.brametra.kjvbible.screen.share.event;

public class ChangeVerse {
    private String mVerseShare;
    private String mVerseChapter;

    public ChangeVerse(String mVerseShare) {
        this.mVerseShare = mVerseShare;
    }

    public ChangeVerse(String mVerseShare, String mVerseChapter) {
        this.mVerseShare = mVerseShare;
        this.mVerseChapter = mVerseChapter;
    }

    public String getmVerseChapter() {
        return mVerseChapter;
    }

    public void setmVerseChapter(String mVerseChapter) {
        this.mVerseChapter = mVerseChapter;
    }

    public String getmVerseShare() {
        return mVerseShare;
    }

    public void setmVerseShare(String mVerseShare) {
        this.mVerseShare = mVerseShare;
    }
}
