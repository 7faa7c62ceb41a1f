package com.syverio.client.core.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syverio.client.api.SYVERIO;
import com.syverio.client.api.callback.RecordRoleInfoCallback;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.utils.XGInfo;
import com.telvora.sdkview.module.GameSession;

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
        GameSession.waitFor(() -> answers.size() >= 1);
        presenter.getRoleNamesSortByWeight(activity, "player-key-1");
        GameSession.waitFor(() -> answers.size() >= 2);
        presenter.recordRoleInfo(activity, new RoleInfo(), "player-key-1", "");
        GameSession.waitFor(() -> answers.size() >= 3);

        assertEquals("recorded", answers.get(0));
        assertTrue(answers.toString(), answers.get(1).startsWith("names ") && answers.get(1).contains("Aurora"));
        // A role without a name gets the server's own error code.
        assertEquals("recordFail 1004", answers.get(2));
    }
}
