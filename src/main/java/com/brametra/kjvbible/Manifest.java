/*
 * Holds a permission name string as a constant so code can refer to it by field.
 */
package com.brametra.kjvbible;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE="com.hangtt.englishswahilibible.permission.C2D_MESSAGE";
    }
}
