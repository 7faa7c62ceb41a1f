/*
 * Runs each model's server call against a local backend started once by StandInBackend and checks
 * the parsed replies. The calls covered are config, password, token and SMS login, real-name
 * registration followed by the older real-name query, order creation, and a business error sent
 * through PassportLoginPresenter. Model calls return RxJava observables read with blockingFirst,
 * so each request finishes before its assertions run. Setup puts the application context in
 * DialogManager and the app id and key in KingSoftConfig before any request is built, and each
 * test uses its own phone number because accounts persist for the whole run.
 */
package com.telvora.sdk.module.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.bean.AuthBean;
import com.telvora.sdk.module.bean.PassportLoginBean;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.RealNameInfoCallback;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.network.entity.ConfigResponse;
import com.telvora.sdk.network.entity.CreateOrderResponse;
import com.telvora.sdk.network.entity.GetCaptchaResponse;
import com.telvora.sdk.network.entity.RegisterIdCardResponse;
import com.telvora.sdk.utils.SdkPreference;
import com.telvora.sdkview.module.GameSession;
import com.telvora.sdkview.module.presenter.PassportLoginPresenter;
import com.telvora.sdkview.module.view.IPassportLoginView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.StandInBackend;

/**
 * The models' server calls against the stand-in backend (base URL from ks_config.xml). Each test
 * uses its own account, since the backend lives for the whole run.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelServerCallsTest {

    /**
     * The shared server, used to seed accounts with addAccount and to read back the SMS codes it
     * sent.
     */
    private StandInBackend backend;

    @Before
    public void setUp() {
        backend = StandInBackend.startOnce();
        DialogManager.setContext(RuntimeEnvironment.getApplication());
        KingSoftConfig.setAppId("1001");
        KingSoftConfig.setAppKey("test-app-key");
    }

    @Test
    public void configCarriesLoginTypesPayTypesAndPublicKey() {
        ConfigResponse config = new ConfigModel().getConfig().blockingFirst();

        assertTrue(config.isSuccess());
        assertTrue(config.getLoginType().contains("accountPassword"));
        assertTrue(config.getPayType().contains("wx"));
        // The login helpers copy this key into KingSoftConfig before sending a password, so an
        // empty key here would break every password test.
        assertFalse(config.publickey.isEmpty());
    }

    @Test
    public void passwordLoginWithRsaPasswordGivesTheAccountWhoseTokenLogsInLater() {
        // addAccount returns the uid the server assigned, so both the password login and the later
        // token login can be tied to this account.
        String uid = backend.addAccount("13800000001", "Secret-1");

        KingSoftAccountData data = loginByPassword("13800000001", "Secret-1");
        assertTrue(data.getMsg(), data.isSuccess());
        assertEquals(uid, data.getUid());
        assertEquals("13800000001", data.getPassportId());
        assertFalse(data.getToken().isEmpty());

        // The token from the password login becomes the stored auth token, which loginByToken uses
        // with no arguments; its reply must name the same uid.
        SdkPreference.setAuthToken(data.getToken());
        KingSoftAccountData byToken = new TokenLoginModel().loginByToken().blockingFirst();
        assertTrue(byToken.getMsg(), byToken.isSuccess());
        assertEquals(uid, byToken.getUid());
    }

    @Test
    public void smsLoginWithTheCodeTheServerSent() {
        String uid = backend.addAccount("13800000003", "Secret-3");
        SmsPassportLoginModel model = new SmsPassportLoginModel();

        GetCaptchaResponse sent = model.sendSmsCaptcha("13800000003").blockingFirst();
        assertTrue(sent.getMsg(), sent.isSuccess());
        assertNotNull(sent.getFuzzyMobile());

        PassportLoginBean bean = new PassportLoginBean();
        bean.account = "13800000003";
        // The code is read back from the server's record of the SMS sent by sendSmsCaptcha, in
        // place of a message on a device.
        bean.captcha = backend.lastSmsCode("13800000003");
        KingSoftAccountData data = model.loginBySmsCaptcha(bean).blockingFirst();

        assertTrue(data.getMsg(), data.isSuccess());
        assertEquals(uid, data.getUid());
    }

    @Test
    public void realNameSubmitIsReportedByTheLegacyRealNameQuery() throws Exception {
        backend.addAccount("13800000004", "Secret-4");
        KingSoftAccountData login = loginByPassword("13800000004", "Secret-4");
        // The real-name calls act on the current session, so the passport id and auth token from
        // this login are put in place before registering.
        KingSoftAccountData.getInstance().setPassportId(login.getPassportId());
        SdkPreference.setAuthToken(login.getToken());
        AuthBean authBean = new AuthBean();
        authBean.setName("Test Person");
        authBean.setIDNumber("11010119900307123X");

        RegisterIdCardResponse registered = new AccountAuthenticationModel().registerIdCard(authBean).blockingFirst();
        assertTrue(registered.getMsg(), registered.isSuccess());
        assertEquals("2", registered.getCertification());

        // The slots hold whether the success callback ran, isVerified and isAdult; the failure
        // callback only releases the latch, so all three stay false.
        final boolean[] result = new boolean[3];
        final CountDownLatch done = new CountDownLatch(1);
        AccountAuthenticationModel.getRealNameInfo(RuntimeEnvironment.getApplication(), new RealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isVerified, boolean isAdult) {
                result[0] = true;
                result[1] = isVerified;
                result[2] = isAdult;
                done.countDown();
            }

            @Override
            public void onGetRealNameInfoFailed() {
                done.countDown();
            }
        });
        // getRealNameInfo answers through a callback, so the test waits up to ten seconds on the
        // latch and fails with a message if nothing arrives.
        assertTrue("no real-name reply", done.await(10, TimeUnit.SECONDS));
        assertTrue("the legacy query failed", result[0]);
        assertTrue(result[1]);
        assertTrue(result[2]);
    }

    @Test
    public void createOrderGivesOrderIdTradeNoAndChannelPayload() {
        PayRequest payRequest = new PayRequest();
        payRequest.setChannelId("376");
        payRequest.setPassportId("13800000005");
        payRequest.setProductId("gem60");
        payRequest.setProductName("60 gems");
        payRequest.setProductDec("60 gems");
        payRequest.setAmount("1");
        payRequest.setPrice(600);
        payRequest.setPriceTitle("6.00");

        // The reply's extra must embed its own trade number, which ties the channel payload to
        // this order.
        CreateOrderResponse order = new PayModel(null).createOrder(payRequest, null).blockingFirst();

        assertTrue(order.getMsg(), order.isSuccess());
        assertFalse(order.getOrderId().isEmpty());
        assertFalse(order.getTradeNo().isEmpty());
        assertTrue(order.getExtra().contains(order.getTradeNo()));
    }

    /**
     * A business error comes as HTTP 200 with code != 1 and must reach the presenter's failure
     * branch with the server's own code and message, not the transport-error 2000.
     */
    @Test
    public void businessErrorReachesThePresentersFailureBranchWithTheServerMessage() throws Exception {
        backend.addAccount("13800000006", "Secret-6");
        // The key from the config reply is stored in KingSoftConfig first, as loginByPassword
        // below also does, before the wrong password is sent.
        KingSoftConfig.getInstance().publickey = new ConfigModel().getConfig().blockingFirst().publickey;
        PassportLoginBean bean = new PassportLoginBean();
        bean.setAccount("13800000006");
        bean.setPwd("wrong-password");
        final AtomicReference<KingSoftAccountData> failure = new AtomicReference<>();
        final AtomicReference<String> success = new AtomicReference<>();

        new PassportLoginPresenter().loginByPassword(bean, new IPassportLoginView() {
            @Override
            public void loginByPasswordSuccess(String passportId, String msg, String memo) {
                success.set(passportId);
            }

            @Override
            public void loginByPasswordFailure(KingSoftAccountData data) {
                failure.set(data);
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void finishRefresh() {
            }
        });
        // The presenter reports asynchronously, so the test waits until either the failure or the
        // success callback has recorded a value.
        GameSession.waitFor(() -> failure.get() != null || success.get() != null);

        assertNotNull("no failure callback", failure.get());
        // 702 and the message text are the server's own values for this reply, not the transport
        // error code 2000.
        assertEquals(702, failure.get().getCode());
        assertEquals("密码错误", failure.get().getMsg());
    }

    /**
     * Fetches the config, stores its public key in KingSoftConfig, then logs in and blocks for the
     * first result, which the callers check with isSuccess.
     */
    private KingSoftAccountData loginByPassword(String passportId, String password) {
        KingSoftConfig.getInstance().publickey = new ConfigModel().getConfig().blockingFirst().publickey;
        PassportLoginBean bean = new PassportLoginBean();
        bean.setAccount(passportId);
        bean.setPwd(password);
        return new PassportLoginModel().loginByPassword(bean).blockingFirst();
    }
}
