/*
 * Carries a note's colour int and its text, and optionally the verse number the note belongs to.
 */
package com.brametra.kjvbible.screen.bookmark.event;

public class PutNotes {
    private int noteColor;
    private String note;
    private String verseNum;

    /**
     * Leaves verseNum null; use the three-argument constructor or setVerseNum when the verse must
     * be known.
     */
    public PutNotes(int noteColor, String note) {
        this.noteColor = noteColor;
        this.note = note;
    }

    public PutNotes(int noteColor, String note, String verseNum) {
        this.noteColor = noteColor;
        this.note = note;
        this.verseNum = verseNum;
    }

    public String getVerseNum() {
        return verseNum;
    }

    public void setVerseNum(String verseNum) {
        this.verseNum = verseNum;
    }

    public int getNoteColor() {
        return noteColor;
    }

    public void setNoteColor(int noteColor) {
        this.noteColor = noteColor;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
