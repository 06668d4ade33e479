/*
 * Holds a static Boolean flag, false from the start, that Navigator.openStore reads to pick its
 * store link.
 */
package com.tellaria.android.application;

import android.app.Application;

public abstract class AppFlags {

   static private Boolean flag = false;

    public static void init(final Application application) {
    }

    public static Boolean isHuaweiBuild() {
        return flag;
    }
}
