/*
 * Parcelable record of one book's reading progress: its chapter count, the chapters marked
 * complete, and its id, name, icon name, mode and category. Completed chapters are held twice, as
 * an Integer list for lookups and as a String list used for parceling. writeToParcel writes the
 * String list, and the Parcel constructor rebuilds the Integer list from it. So the String list is
 * what survives a trip through a Parcel. Fields are read back in exactly the order they are
 * written.
 */
package com.brametra.kjvbible.save.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Book implements Parcelable {
    private int totalChap;
    private List<Integer> chapComplete;
    private String bookId;
    private String bookName;

    public String getIcBibleName() {
        return icBibleName;
    }

    public void setIcBibleName(String icBibleName) {
        this.icBibleName = icBibleName;
    }

    private String icBibleName;
    private int mode;
    private String category;
    private List<String> chapComleteListString = new ArrayList<>();

    public Book(int totalChap, List<Integer> chapComplete, String bookId, String bookName, String icBibleName, int mode, String category) {
        this.chapComplete = new ArrayList<>();
        this.totalChap = totalChap;
        this.chapComplete = chapComplete;
        this.bookId = bookId;
        this.bookName = bookName;
        this.icBibleName = icBibleName;
        this.mode = mode;
        this.category = category;

        // chapComplete must not be null here. The caller's list is stored by reference, and each
        // value is also copied as text, so [1, 3] gives ["1", "3"].
        for (Integer item : chapComplete) {
            chapComleteListString.add(String.valueOf(item));
        }
    }

    /**
     * Category-only book: totalChap stays 0, the other strings stay null, and both chapter lists
     * start empty.
     */
    public Book(String category) {
        this.chapComplete = new ArrayList<>();
        this.category = category;
    }

    public List<Integer> getChapComplete() {
        return chapComplete;
    }

    public void setChapComleteListString(List<String> chapComleteListString) {
        this.chapComleteListString = chapComleteListString;
    }

    public List<String> getChapComleteListString() {
        return chapComleteListString;
    }

    public void setChapComplete(List<Integer> chapComplete) {
        this.chapComplete = chapComplete;
    }

    /**
     * The int is boxed to Integer, so contains matches by value: chapter 3 is found if 3 is in the
     * list.
     */
    public boolean containChapComplete(int chap) {
        return this.chapComplete.contains(chap);
    }


    public int getTotalChap() {
        return totalChap;
    }

    public void setTotalChap(int totalChap) {
        this.totalChap = totalChap;
    }


    /**
     * Reads must mirror writeToParcel's order exactly (int, string list, four strings and an int
     * in between), or every later field is misread.
     */
    public Book(Parcel source) {
        chapComplete = new ArrayList<>();
        this.totalChap = source.readInt();
        // Fills the list created by the field initializer, which has already run before this body
        // starts.
        source.readStringList(this.chapComleteListString);
        for (String item : chapComleteListString) {
            // Each stored string is parsed back to an Integer; a non-numeric entry would throw
            // NumberFormatException.
            chapComplete.add(Integer.valueOf(item));
        }
        this.bookId = source.readString();
        this.bookName = source.readString();
        this.icBibleName = source.readString();
        this.mode = source.readInt();
        this.category = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public Book createFromParcel(Parcel source) {
            return new Book(source);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };

    /**
     * Only chapComleteListString is written for chapters. A change made through setChapComplete
     * alone does not reach the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalChap);
        dest.writeStringList(this.chapComleteListString);
        dest.writeString(this.bookId);
        dest.writeString(this.bookName);
        dest.writeString(this.icBibleName);
        dest.writeInt(this.mode);
        dest.writeString(this.category);
    }
}
