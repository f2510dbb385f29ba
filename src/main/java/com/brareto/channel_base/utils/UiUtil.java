/*
 * Shows one modal progress dialog at a time, kept in a static field until it is hidden.
 */
package com.brareto.channel_base.utils;

import android.app.Activity;
import android.app.ProgressDialog;

public class UiUtil {

    private static ProgressDialog mProgressDialog;

    public static void showProgressDialog(Activity activity) {
        // Any dialog still showing is dismissed first, so two never stack.
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(activity);
        // Not cancelable, so only hideProgressDialog closes it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public static void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
