/*
 * Process-wide singleton that records open activities in opening order and finishes them through
 * exit, which removes each page from the list before finishing it. The helpers that close several
 * pages rely on exit removing every page they close. BaseLangActivity adds itself in onCreate and
 * removes itself in finish and onDestroy.
 */
package com.example.test.andlang.util;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转与 Activity 栈管理(栈顶为最后打开的页面)
 */
public class ActivityUtil {
    private static final ActivityUtil instance = new ActivityUtil();
    /**
     * The last element is the most recently added activity.
     */
    private final List<Activity> stack = new ArrayList<>();

    public static ActivityUtil getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        stack.add(activity);
    }

    public void remove(Activity activity) {
        // Removing an activity that is not listed does nothing.
        stack.remove(activity);
    }

    public void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void startResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void exit(Activity activity) {
        // Removing first keeps the list correct even if finish does not call back into remove.
        remove(activity);
        activity.finish();
    }

    public void exitResult(Activity activity, Intent data, int resultCode) {
        activity.setResult(resultCode, data);
        exit(activity);
    }

    /**
     * 关闭 cls 最后一个实例之上的所有页面
     */
    public void exitToActivity(Activity activity, Class<?> cls) {
        // With stack [A, B, C, D] and cls matching B, index stops at 1, then D and C are exited,
        // leaving [A, B].
        int index = stack.size() - 1;
        while (index >= 0 && !cls.isInstance(stack.get(index))) {
            index--;
        }
        if (index < 0) {
            // When no instance of cls is open, nothing is closed.
            return;
        }
        while (stack.size() > index + 1) {
            // Each exit removes the top entry, so the loop shrinks the stack and ends.
            exit(stack.get(stack.size() - 1));
        }
    }

    public void exitActivity(Class<?> cls) {
        // A copy is iterated because exit removes entries from the live list.
        for (Activity activity : new ArrayList<>(stack)) {
            if (cls.isInstance(activity)) {
                exit(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(stack)) {
            exit(activity);
        }
    }

    public Activity getLastActivity() {
        // Returns null when no activity is recorded.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }
}
