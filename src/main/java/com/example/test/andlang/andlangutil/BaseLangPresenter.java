/*
 * Base presenter that builds its model by reflection and registers the view as the model's
 * observer, preferring the fragment over the activity. Then, still inside the constructor, it
 * calls initModel.
 */
package com.example.test.andlang.andlangutil;

import java.util.Observer;

/**
 * Presenter 基类：创建 model，并把界面(fragment 优先)注册为观察者
 */
public abstract class BaseLangPresenter<M extends BaseLangViewModel> {
    public M model;
    protected BaseLangActivity activity;

    public BaseLangPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> cls) {
        this(null, activity, cls);
    }

    @SuppressWarnings("unchecked")
    public BaseLangPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> cls) {
        this.activity = activity;
        try {
            // The model class needs an accessible no-argument constructor; reflection failures are
            // rethrown unchecked.
            model = (M) cls.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // With a fragment given, only the fragment observes the model, not the activity.
        Observer observer = fragment != null ? fragment : activity;
        model.addObserver(observer);
        // This runs inside the base constructor, before the subclass's own field initializers, so
        // initModel cannot rely on them.
        initModel();
    }

    public abstract void initModel();
}
