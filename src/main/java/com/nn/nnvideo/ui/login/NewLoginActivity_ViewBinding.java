/*
 * Wires three views in NewLoginActivity's layout to its click handlers: sign-in, WeChat and back.
 * No view fields are bound; unbind only detaches the listeners.
 */
package com.nn.nnvideo.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
    private NewLoginActivity target;

    private View view2131299925;
    private View view2131299996;
    private View view2131296415;

    public NewLoginActivity_ViewBinding(NewLoginActivity target) {
        // With no root given, the activity window's decor view is used, so ids are searched across
        // the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onClickSignIn'");
        view2131299925 = view;
        // The debouncing listener drops a repeated click that arrives before it re-enables, so a
        // double tap opens LoginActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSignIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wchat, "method 'onClickRegister'");
        view2131299996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Only listeners are cleared here because no fields of the activity were assigned.
        view2131299925.setOnClickListener(null);
        view2131299925 = null;
        view2131299996.setOnClickListener(null);
        view2131299996 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
    }
}
