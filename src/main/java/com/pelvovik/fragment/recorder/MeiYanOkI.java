/*
 * Single-method callback interface; implementers supply the reaction in onCancel.
 */
package com.pelvovik.fragment.recorder;

/**
 * 美颜面板：五官功能未开放（会员等级不够）时回调
 */
public interface MeiYanOkI {
    void onCancel();
}
