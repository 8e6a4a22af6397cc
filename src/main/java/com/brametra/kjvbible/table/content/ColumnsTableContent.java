/*
 * Names the content table's columns; each row carries an id, a chapter id and number, a position
 * and the verse text.
 */
package com.brametra.kjvbible.table.content;

public class ColumnsTableContent {

    public static final String COL_ID           = "_id"             ;
    public static final String COL_CHAP_ID      = "chapter_id"      ;
    public static final String COL_CHAP_NUM     = "chapter_num"     ;
    public static final String COL_POSITION     = "position"        ;
    public static final String COL_TEXT         = "text"            ;

}
