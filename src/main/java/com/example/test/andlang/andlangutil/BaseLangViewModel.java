/*
 * Observable model whose notifyData always notifies observers on the main thread, with the tag as
 * argument.
 */
package com.example.test.andlang.andlangutil;

import android.os.Handler;
import android.os.Looper;

import java.util.Observable;

/**
 * 数据模型基类，notifyData 在主线程通知观察者(界面)
 */
public class BaseLangViewModel extends Observable {

    public void notifyData(final String tag) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Calls from other threads are reposted to the main looper and rerun there.
            new Handler(Looper.getMainLooper()).post(() -> notifyData(tag));
            return;
        }
        // Without setChanged, Observable.notifyObservers notifies nobody.
        setChanged();
        notifyObservers(tag);
    }
}
