package com.nn.rdtdvideo;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;

/**
 * rdtdvideo 模块页面的基类
 */
public abstract class BaseActivity<P extends BaseLangPresenter> extends BaseLangActivity<P> {
}
