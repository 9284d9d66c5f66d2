package com.nn.nnvideo.widget.dialog;

/**
 * 设置页的编辑弹窗（设置页只声明了字段，尚无调用）
 */
public class EditDialog {
}
