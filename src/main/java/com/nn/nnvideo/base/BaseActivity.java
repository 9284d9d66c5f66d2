/*
 * Shared activity base over BaseLangActivity that adds no members and only narrows the generic
 * bound.
 */
package com.nn.nnvideo.base;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;

public abstract class BaseActivity<P extends BaseLangPresenter> extends BaseLangActivity<P> {
}
