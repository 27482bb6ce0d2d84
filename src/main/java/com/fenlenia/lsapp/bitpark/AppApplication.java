/*
 * Keeps the process-wide application object reachable through getInstance, which returns null
 * until onCreate runs, and tracks the activity most recently created or resumed. onCreate
 * publishes the instance, initialises BaseProject, installs an OkGo HTTP client built around
 * TokenInterceptor, and registers lifecycle callbacks that maintain currentActivity. Callers of
 * getCurrentActivity must allow for null, which it is before any activity is created and after the
 * tracked one is destroyed until another is created or resumed.
 */
package com.fenlenia.lsapp.bitpark;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fenlenia.lsapp.bitpark.request.TokenInterceptor;
import com.lzy.okgo.OkGo;
import com.wd.baseproject.BaseProject;

import okhttp3.OkHttpClient;

public class AppApplication extends Application {

    private static AppApplication instance;
    //当前显示的Activity
    private Activity currentActivity;

    public static AppApplication getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything started from this point on can already reach the application
        // through getInstance.
        instance = this;
        BaseProject.init(this);
        //所有请求经过TokenInterceptor，登录失效时回到登录页
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on creation as well as on resume, so a new activity counts as current even
                // before it reaches the resumed state.
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The identity check stops a late destroy from clearing a newer entry: if B was
                // resumed on top of A and A is destroyed afterwards, currentActivity stays B.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }
}
