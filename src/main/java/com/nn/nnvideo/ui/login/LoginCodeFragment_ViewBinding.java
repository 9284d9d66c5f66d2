/*
 * Connects LoginCodeFragment to its layout. The constructor looks up each view by id under the
 * given root and stores it in the fragment's fields. Clicks on login_access and login_btn are
 * routed to clickSendMsg and clickLoginBtn, and unbind reverses all of this.
 */
package com.nn.nnvideo.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class LoginCodeFragment_ViewBinding implements Unbinder {
    private LoginCodeFragment target;

    private View view2131298087;
    private View view2131298089;

    public LoginCodeFragment_ViewBinding(final LoginCodeFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw IllegalStateException, naming the field, when the id is
        // missing or the view has the wrong type.
        target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", EditText.class);
        target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_access, "field 'login_access' and method 'clickSendMsg'");
        target.login_access = Utils.castView(view, R.id.login_access, "field 'login_access'", LinearLayout.class);
        // The view is kept so that unbind can detach its listener later.
        view2131298087 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables on the
        // main thread, so a double tap sends one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSendMsg();
            }
        });
        target.login_access_text = Utils.findRequiredViewAsType(source, R.id.login_access_text, "field 'login_access_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'clickLoginBtn'");
        target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", LinearLayout.class);
        view2131298089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLoginBtn();
            }
        });
        target.cb_protocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);
        target.register_agreement_user = Utils.findRequiredViewAsType(source, R.id.register_agreement_user, "field 'register_agreement_user'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginCodeFragment target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null is what lets the fragment's countdown detect the unbound
        // state and cancel itself.
        target.login_phone = null;
        target.login_code = null;
        target.login_access = null;
        target.login_access_text = null;
        target.login_btn = null;
        target.cb_protocol = null;
        target.register_agreement_user = null;

        view2131298087.setOnClickListener(null);
        view2131298087 = null;
        view2131298089.setOnClickListener(null);
        view2131298089 = null;
    }
}
