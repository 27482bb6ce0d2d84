/*
 * Stand-in for the com.wd.baseproject library (base screens and helpers), which no registry
 * serves: the one init call that gives its helpers the application Context.
 */
package com.wd.baseproject;

import android.content.Context;

public final class BaseProject {

    private static Context context;

    private BaseProject() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
