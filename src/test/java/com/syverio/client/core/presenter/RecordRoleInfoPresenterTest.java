package com.syverio.client.core.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syverio.client.api.SYVERIO;
import com.syverio.client.api.callback.RecordRoleInfoCallback;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.utils.XGInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.backend.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class RecordRoleInfoPresenterTest {

    @Test
    public void roleRecordAndNameQueryAnswerFromTheStandInAndReportItsErrorCode() throws Exception {
        StandInBackend.startOnce();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XGInfo.setConfigProperties("{\"XgAuthUrl\":\"http://127.0.0.1:18080\",\"XgAppId\":\"xg-app\",\"XgAppKey\":\"xg-key\",\"XgChannelId\":\"jinshan\"}");
        List<String> answers = new CopyOnWriteArrayList<>();
        SYVERIO.getInstance().setRecordRoleInfoCallback(new RecordRoleInfoCallback() {
            public void onRecordRoleInfoSuccess() { answers.add("recorded"); }
            public void onRecordRoleInfoFail(int code, String msg) { answers.add("recordFail " + code); }
            public void onGetRoleNamesSortByWeightSuccess(String dataJson) { answers.add("names " + dataJson); }
            public void onGetRoleNamesSortByWeightFail(int code, String msg) { answers.add("namesFail " + code); }
        });
        RoleInfo role = new RoleInfo();
        role.setRoleId("r-7");
        role.setRoleName("Aurora");
        role.setRoleLevel("12");
        role.setServerId("s1");
        role.setServerName("Server 1");
        RecordRoleInfoPresenter presenter = new RecordRoleInfoPresenter();

        presenter.recordRoleInfo(activity, role, "player-key-1", "");
        waitForAnswers(answers, 1);
        presenter.getRoleNamesSortByWeight(activity, "player-key-1");
        waitForAnswers(answers, 2);
        presenter.recordRoleInfo(activity, new RoleInfo(), "player-key-1", "");
        waitForAnswers(answers, 3);

        assertEquals("recorded", answers.get(0));
        assertTrue(answers.toString(), answers.get(1).startsWith("names ") && answers.get(1).contains("Aurora"));
        assertTrue("a role without a name gets the server's error code: " + answers,
                answers.get(2).startsWith("recordFail ") && !answers.get(2).equals("recordFail -1001"));
    }

    /**
     * The answers arrive from the HTTP worker by way of the main looper.
     */
    private static void waitForAnswers(List<String> answers, int count) throws InterruptedException {
        for (int i = 0; i < 200 && answers.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
