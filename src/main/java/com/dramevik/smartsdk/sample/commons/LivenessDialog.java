/*
 * Implements Dialog with a non-cancelable AlertDialog on a BaseActivity, turning button presses
 * into the Properties callbacks. Button labels come from resource ids resolved through the
 * activity. The public dispatch methods route into the private click handlers.
 */
package com.dramevik.smartsdk.sample.commons;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogButtonListener;

import kotlin.jvm.internal.Intrinsics;

import app.esim.ui.BaseActivity;

public final class LivenessDialog implements Dialog
{

    private final BaseActivity context;
    
    public LivenessDialog(final BaseActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Only forwards to onPositiveClicked; unlike the negative path, no explicit dismiss is made
     * here.
     */
    private static final void handlePositiveClick(Properties properties, DialogInterface di, int i) {
        Intrinsics.checkNotNullParameter(properties, "$properties");
        properties.onPositiveClicked();
    }

    private static final void handleNegativeClick(Properties properties, DialogInterface di, int i) {
        Intrinsics.checkNotNullParameter(properties, "$properties");
        // The dialog is dismissed before the callback runs, so onNegativeClicked runs after the
        // dismiss call.
        di.dismiss();
        properties.onNegativeClicked();
    }

    @Override
    public void showDialog(final Properties properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        // With cancel disabled, back presses and outside touches do not close the dialog, so the
        // user must pick a button.
        builder.setCancelable(false);
        // Each listener gets the properties plus 0 for the positive button or 1 for the negative
        // one.
        builder.setTitle(properties.getTitleText()).setMessage(properties.getMessageText()).setPositiveButton(this.context.getString(properties.getPositiveButtonTextResId()), new DialogButtonListener(properties, 0)).setNegativeButton(this.context.getString(properties.getNegativeButtonTextResId()), new DialogButtonListener(properties, 1)).create().show();
    }
    
    /**
     * Public entry points that reach the private handlers from outside this class.
     */
    public static void dispatchNegativeClick(Properties properties, DialogInterface di, int i){
        handleNegativeClick( properties,  di,  i);
    }
    public static void dispatchPositiveClick(Properties properties, DialogInterface di, int i){
        handlePositiveClick( properties,  di,  i);
    }
}
