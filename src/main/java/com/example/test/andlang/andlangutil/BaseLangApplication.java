/*
 * Keeps the running Application in a static field so other code can reach it through getInstance.
 */
package com.example.test.andlang.andlangutil;

import android.app.Application;
import android.content.Context;

public class BaseLangApplication extends Application {
    /**
     * Null until attachBaseContext runs.
     */
    private static BaseLangApplication instance;

    public static BaseLangApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here, before onCreate, so getInstance already works during startup.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
