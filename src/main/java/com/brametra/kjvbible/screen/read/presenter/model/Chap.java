/*
 * Parcelable value object for one chapter of a book: its ids, display name, icon name, mode,
 * category and the list of verse strings. The constructors fill more and more fields and leave the
 * rest null. writeToParcel and the Parcel constructor work as a pair. They must keep the same
 * field order so a Chap can be flattened and rebuilt intact across Android components.
 */
package com.brametra.kjvbible.screen.read.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Chap implements Parcelable {
    private String bookId;
    private String chapterOrder;
    private String bookName;
    /**
     * Verse texts in reading order. The list starts non-null and empty so the Parcel constructor
     * can fill it. ShareAtv reads verse n at index n - 1, so verse 16 is at index 15.
     */
    private List<String> listVeser = new ArrayList<>();
    private String icBibleName;
    private String mode;
    private String category;

    public Chap() {
    }

    public Chap(String bookId, String chapterOrder, String name) {
        this.bookId = bookId;
        this.chapterOrder = chapterOrder;
        this.bookName = name;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * this Chap.
     */
    public Chap(String bookId, String chapterOrder, List<String> listVeser) {
        this.bookId = bookId;
        this.chapterOrder = chapterOrder;
        this.listVeser = listVeser;
    }

    public Chap(String bookId, String chapterOrder, List<String> listVeser, String bookName) {
        this.bookId = bookId;
        this.chapterOrder = chapterOrder;
        this.listVeser = listVeser;
        this.bookName = bookName;
    }

    public Chap(String bookId, String chapterOrder, List<String> listVeser, String bookName, String icBibleName) {
        this.bookId = bookId;
        this.chapterOrder = chapterOrder;
        this.listVeser = listVeser;
        this.bookName = bookName;
        this.icBibleName = icBibleName;
    }

    public Chap(String bookId, String chapterOrder, List<String> listVeser, String bookName, String icBibleName, String mode, String category) {
        this.bookId = bookId;
        this.chapterOrder = chapterOrder;
        this.listVeser = listVeser;
        this.bookName = bookName;
        this.icBibleName = icBibleName;
        this.mode = mode;
        this.category = category;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift every later value into the wrong field. readStringList fills the list the field
     * initialiser already created.
     */
    public Chap(Parcel in) {
        bookId = in.readString();
        chapterOrder = in.readString();
        in.readStringList(listVeser);
        bookName = in.readString();
        icBibleName = in.readString();
        mode = in.readString();
        category = in.readString();
    }

    /**
     * Android uses this to rebuild Chap instances and arrays when a Parcel is unpacked.
     */
    public static final Creator<Chap> CREATOR = new Creator<Chap>() {
        @Override
        public Chap createFromParcel(Parcel in) {
            return new Chap(in);
        }

        @Override
        public Chap[] newArray(int size) {
            return new Chap[size];
        }
    };

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIcBibleName() {
        return icBibleName;
    }

    public void setIcBibleName(String icBibleName) {
        this.icBibleName = icBibleName;
    }

    /**
     * Returns the live list, so callers that modify it change this Chap too.
     */
    public List<String> getListVeser() {
        return listVeser;
    }

    public void setListVeser(List<String> listVeser) {
        this.listVeser = listVeser;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(String chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * This write order is the wire format; keep it in step with Chap(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookId);
        dest.writeString(chapterOrder);
        dest.writeStringList(listVeser);
        dest.writeString(bookName);
        dest.writeString(icBibleName);
        dest.writeString(mode);
        dest.writeString(category);
    }

    /**
     * Zero because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
