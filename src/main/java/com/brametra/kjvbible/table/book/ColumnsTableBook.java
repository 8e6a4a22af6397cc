/*
 * Names the book table's columns (row id, number, title, category, mode and icon name) so queries
 * use constants instead of raw strings.
 */
package com.brametra.kjvbible.table.book;

public class ColumnsTableBook {

    public static final String COL_ID       = "_id"         ;
    public static final String COL_NUM      = "num"         ;
    public static final String COL_TITLE    = "title"       ;
    public static final String COL_CATEGORY = "category"    ;
    public static final String COL_MODE     = "mode"        ;
    public static final String COL_IC_BIBLE_NAME  = "ic_bible_name";

}
