/*
 * Names the two database tables that queries refer to, as constants.
 */
package com.brametra.kjvbible.common.business;

public class SqliteInstallScript {

    public static final String TABLE_BOOK = "chapters";
    public static final String TABLE_CONTENT = "texts";
}
