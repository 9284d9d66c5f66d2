/*
 * Connects EditLiveSourecDetailsActivity's annotated fields and click methods to the views of its
 * layout, and undoes that in unbind. The constructor looks up the list, the delete button and the
 * select-all checkbox and sets debounced listeners that call onClickCancel and onClickAllChoose.
 * unbind clears the fields and listeners, and it can run only once.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class EditLiveSourecDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private  EditLiveSourecDetailsActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners.
     */
    private View view7f090a26;
    private View view7f090d80;

    public EditLiveSourecDetailsActivity_ViewBinding(EditLiveSourecDetailsActivity target) {
        // Without a given root view, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public EditLiveSourecDetailsActivity_ViewBinding(final EditLiveSourecDetailsActivity target, View source) {
        this.target = target;

        target.recy_edit_source = Utils.findRequiredViewAsType(source, R.id.recy_edit_source, "field 'recy_edit_source'", RecyclerView.class);

        // tv_cancel is both a bound field and a click target, so it is found once and then cast.
        view7f090d80 = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClickCancel'");
        target.tv_cancel = Utils.castView(view7f090d80, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        view7f090d80.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });

        target.cb_all_choose = Utils.findRequiredViewAsType(source, R.id.cb_all_choose, "field 'cb_all_choose'", CheckBox.class);

        view7f090a26 = Utils.findRequiredView(source, R.id.rl_all_choose, "method 'onClickAllChoose'");
        view7f090a26.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAllChoose();
            }
        });

    }

    @Override
    public void unbind() {
        EditLiveSourecDetailsActivity target = this.target;
        // A second call fails because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_edit_source = null;

        target.tv_cancel = null;
        target.cb_all_choose = null;

        // Removing the listeners drops their references to the activity.
        view7f090d80.setOnClickListener(null);
        view7f090d80 = null;

        view7f090a26.setOnClickListener(null);
        view7f090a26 = null;

    }
}
