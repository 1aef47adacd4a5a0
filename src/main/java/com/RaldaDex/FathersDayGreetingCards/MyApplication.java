/*
 * Application subclass that adds nothing to default startup.
 */
package com.RaldaDex.FathersDayGreetingCards;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
