/*
 * Holds reading progress for one row: total chapters, completed chapters, an integer percentage, a
 * category name, a root-category flag and a colour array. The four-argument constructor works out
 * the percentage itself. The no-argument constructor leaves every count at zero for callers that
 * fill the fields through setters. It implements Parcelable, so the whole object, colour array
 * included, can be written to a Parcel and rebuilt from one.
 */
package com.brametra.kjvbible.screen.bookprogress.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EntityMyProgress implements Parcelable {
    private int totalChap;
    private int totalComplate;
    private int percentRead;
    private String category;
    private boolean isRootCategory;
    private int[] colorDonut;

    public EntityMyProgress() {
    }

    public EntityMyProgress(int totalChap, int totalComplate, String category, boolean isRootCategory) {
        this.totalChap = totalChap;
        this.totalComplate = totalComplate;
        this.category = category;
        this.isRootCategory = isRootCategory;
        // totalChap must be nonzero, since integer division by zero throws; the division
        // truncates, so 7 of 9 chapters gives 700 / 9 = 77.
        percentRead = (totalComplate * 100 / totalChap);
    }

    public int getPercentRead() {
        return percentRead;
    }

    public int[] getColorDonut() {
        return colorDonut;
    }

    public void setColorDonut(int[] colorDonut) {
        this.colorDonut = colorDonut;
    }

    public void setPercentRead(int percentRead) {
        this.percentRead = percentRead;
    }

    public int getTotalChap() {
        return totalChap;
    }

    public void setTotalChap(int totalChap) {
        this.totalChap = totalChap;
    }

    public int getTotalComplate() {
        return totalComplate;
    }

    public void setTotalComplate(int totalComplate) {
        this.totalComplate = totalComplate;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isRootCategory() {
        return isRootCategory;
    }

    public void setRootCategory(boolean rootCategory) {
        isRootCategory = rootCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read back by position, so this write order must match the Parcel
        // constructor field for field.
        dest.writeInt(totalChap);
        dest.writeInt(totalComplate);
        dest.writeString(category);
        // The boolean goes out as a single byte, 1 or 0, and is read back with any nonzero byte
        // meaning true.
        dest.writeByte(this.isRootCategory ? (byte) 1 : (byte) 0);
        dest.writeInt(this.percentRead);
        dest.writeIntArray(this.colorDonut);
    }

    public EntityMyProgress(Parcel in) {
        this.totalChap = in.readInt();
        this.totalComplate = in.readInt();
        this.category = in.readString();
        this.isRootCategory = in.readByte() != 0;
        this.percentRead = in.readInt();
        this.colorDonut = in.createIntArray();
    }

    /**
     * Android looks up this static field to rebuild single instances and typed arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<EntityMyProgress> CREATOR = new Parcelable.Creator<EntityMyProgress>() {
        @Override
        public EntityMyProgress createFromParcel(Parcel source) {
            return new EntityMyProgress(source);
        }

        @Override
        public EntityMyProgress[] newArray(int size) {
            return new EntityMyProgress[size];
        }
    };
}
