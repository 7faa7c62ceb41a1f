/*
 * Keeps static lists of open activities and dialogs so the SDK can close its windows together.
 * Dialogs act as a stack: adding one hides the previous top, and dismissing one re-shows the new
 * top. closeAllWindows finishes every tracked activity, dismisses every dialog and empties both
 * lists.
 */
package com.telvora.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.telvora.sdk.module.bean.SwitchOtherAccount;

import java.util.ArrayList;

public class DialogManager {

    /**
     * Null until setContext is called; getContext returns whatever was last set.
     */
    private static Context sContext = null;

    private static ArrayList<Activity> listOfActivity = new ArrayList<Activity>();
    private static ArrayList<Dialog> listOfDialog = new ArrayList<Dialog>();

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void addActivity(Activity activity) {
        if (!listOfActivity.contains(activity)) {
            listOfActivity.add(activity);
        }
    }

    /**
     * Drops a destroyed activity, so the list no longer holds it.
     */
    public static void removeActivity(Activity activity) {
        listOfActivity.remove(activity);
    }

    public static void addDialog(Dialog dialog) {
        if (!listOfDialog.contains(dialog)) {
            // Only the current top is dismissed, and the new dialog is not shown here; e.g. with
            // A, B tracked, adding C hides B and leaves A, B, C.
            if (listOfDialog.size() > 0) {
                listOfDialog.get(listOfDialog.size()-1).dismiss();
            }
            listOfDialog.add(dialog);
        }
    }

    public static void dismissDialog(Dialog dialog) {
        dialog.dismiss();
        listOfDialog.remove(dialog);
        // Removing C from A, B, C re-shows B; this also runs when the dismissed dialog was never
        // tracked.
        if (listOfDialog.size() > 0) {
            listOfDialog.get(listOfDialog.size()-1).show();
        }
    }

    public static void closeAllWindows() {
        if (SwitchOtherAccount.isIsSwitchOtherAccount()) {
            SwitchOtherAccount.setIsSwitchOtherAccount(false);
        }

        for (int i=0; i<listOfActivity.size(); i++) {
            listOfActivity.get(i).finish();
        }
        for (int i=0; i<listOfDialog.size(); i++) {
            listOfDialog.get(i).dismiss();
        }
        listOfDialog.clear();
        listOfActivity.clear();
    }
}
