/*
 * Checks DialogManager's static registries in a Robolectric runtime. Registered dialogs behave as
 * a stack: showing a new one hides the one beneath it, and dismissing the top one shows the one
 * below again. closeAllWindows closes the dialogs, finishes the registered activities and clears
 * the SwitchOtherAccount flag. A PayActivity that ends through its own lifecycle is dropped from
 * the activity list.
 */
package com.telvora.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.telvora.sdk.module.bean.SwitchOtherAccount;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdkview.module.view.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    @Test
    public void dialogsStackAndCloseAllResetsTheSwitchFlag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog first = new Dialog(activity);
        Dialog second = new Dialog(activity);

        first.show();
        // Each dialog is shown before it is registered, and the next assertions expect addDialog
        // of the second dialog to hide the first rather than leave two windows visible.
        DialogManager.addDialog(first);
        second.show();
        DialogManager.addDialog(second);
        assertFalse("showing a second dialog dismisses the first", first.isShowing());
        assertTrue(second.isShowing());

        DialogManager.dismissDialog(second);
        assertFalse(second.isShowing());
        assertTrue("dismissing the top dialog shows the previous one", first.isShowing());

        DialogManager.addActivity(activity);
        // The flag is set just before closing so that the last assertion shows closeAllWindows
        // resetting it to false.
        SwitchOtherAccount.setIsSwitchOtherAccount(true);
        DialogManager.closeAllWindows();
        assertFalse(first.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(SwitchOtherAccount.isIsSwitchOtherAccount());
    }

    @Test
    public void aPayScreenThatEndsOnItsOwnLeavesTheRegistry() throws Exception {
        // A null pay request is set before building PayActivity, so the screen starts with no
        // pending request and only its lifecycle is exercised.
        PayRequest.setPayRequest(null);
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class).setup();

        pay.pause().stop().destroy();

        // listOfActivity is private and static, so it is read by reflection with a null receiver;
        // renaming that field breaks this test.
        Field activities = DialogManager.class.getDeclaredField("listOfActivity");
        activities.setAccessible(true);
        assertFalse(((List<?>) activities.get(null)).contains(pay.get()));
    }
}
