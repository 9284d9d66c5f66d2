// Stand-in for the video SDK: its dialogs, on android.app.AlertDialog.
package com.vesdk.publik.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.vesdk.publik.ui.HorizontalProgressDialog;

public class SysAlertDialog {

    public static Dialog showAlertDialog(Context context, int message, int positive, DialogInterface.OnClickListener onPositive,
                                         int negative, DialogInterface.OnClickListener onNegative) {
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(positive, onPositive).setNegativeButton(negative, onNegative).show();
    }

    /**
     * btn1 为否定按钮，btn2 为肯定按钮
     */
    public static Dialog showAlertDialog(Context context, String title, String message, String btn1, DialogInterface.OnClickListener on1,
                                         String btn2, DialogInterface.OnClickListener on2) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(btn1, on1).setPositiveButton(btn2, on2).show();
    }

    public static HorizontalProgressDialog showHoriProgressDialog(Context context, String message, boolean canceledOnTouchOutside,
                                                                  boolean cancelable, DialogInterface.OnCancelListener listener) {
        HorizontalProgressDialog dialog = new HorizontalProgressDialog(context, message);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(listener);
        dialog.show();
        return dialog;
    }
}
