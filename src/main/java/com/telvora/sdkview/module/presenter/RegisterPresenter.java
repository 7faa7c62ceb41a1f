/*
 * Drives a phone registration screen by pairing RegisterModel requests with an IPhoneRegisterView.
 * Each request runs on the IO scheduler and delivers its result on the Android main thread, where
 * the view's loading state is hidden before a success or failure callback. Asking for a
 * registration SMS takes two requests in sequence: doRegisterSendMsg first checks whether a
 * passport exists and only then calls sendRegisterMsg, while doReSendMsg sends straight away.
 * doRegister turns a successful response into a LoginResult and, in the binding flow, writes an
 * identifier to a file. deleteQuickLogin separately prunes stored accounts of type 3 from the
 * local database.
 */
package com.telvora.sdkview.module.presenter;

import android.app.Activity;
import android.content.Context;

import com.telvora.sdk.module.bean.AccountInfo;
import com.telvora.sdk.module.bean.RegisterBean;
import com.telvora.sdk.module.database.DBManager;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.LoginResult;
import com.telvora.sdk.module.dataresult.ReturnCode;
import com.telvora.sdk.module.dataresult.ViewType;
import com.telvora.sdk.module.model.RegisterModel;
import com.telvora.sdk.network.entity.BaseResponse;
import com.telvora.sdk.network.entity.isExitPassportResponse;
import com.telvora.sdk.utils.FileUtil;
import com.telvora.sdk.utils.SdkPreference;
import com.telvora.sdkview.module.view.IPhoneRegisterView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter {

    private IPhoneRegisterView mIPhoneRegisterView;
    private RegisterModel mIRegisterModel;

    /**
     * Collects the Disposable of each request this presenter starts, including the chained second
     * request of the SMS flow.
     */
    private CompositeDisposable compositeDisposable;

    public RegisterPresenter(IPhoneRegisterView phoneRegisterView) {
        mIPhoneRegisterView = phoneRegisterView;
        mIRegisterModel = new RegisterModel();
        compositeDisposable=new CompositeDisposable();
    }

    /**
     * The loading state shown here stays up through the existence check and is hidden only when
     * the check rejects or errors, or when sendRegisterMsg's request completes.
     */
    public void doRegisterSendMsg(Activity activity, RegisterBean bean){
        mIPhoneRegisterView.showLoading();

        Disposable disposable = mIRegisterModel.isExitPassport(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<isExitPassportResponse>() {
                    @Override
                    public void accept(isExitPassportResponse isExitPassportResponse) {
                        if (isExitPassportResponse.isNotExit()) { //不存在passport账号，验证通过
                            // Loading is deliberately left showing on this path, because
                            // sendRegisterMsg's callbacks are the ones that hide it.
                            sendRegisterMsg(activity,bean);
                        } else {
                            mIPhoneRegisterView.hideLoading();
                            mIPhoneRegisterView.getRegisterPhoneSmsCaptchaFail(isExitPassportResponse.getCode(), isExitPassportResponse.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        mIPhoneRegisterView.hideLoading();
                        // A transport error is reported with the fixed code 2000 and a message
                        // read from a string resource, through the same callback a server-side
                        // rejection uses.
                        mIPhoneRegisterView.getRegisterPhoneSmsCaptchaFail(2000, activity.getString(2131427577));
                    }
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Second step of doRegisterSendMsg, reached only after the existence check passes. It shows no
     * loading of its own and reports failures through registerFail rather than
     * getRegisterPhoneSmsCaptchaFail.
     */
    private void sendRegisterMsg(Activity activity, RegisterBean bean) {
        Disposable disposable = mIRegisterModel.reSendMsg(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resendBaseResponse) {
                        mIPhoneRegisterView.hideLoading();

                        if (resendBaseResponse.isSuccess()) {
                            mIPhoneRegisterView.getRegisterPhoneSmsCaptchaSuccess(resendBaseResponse.getCode(),bean);
                        } else {
                            mIPhoneRegisterView.registerFail(resendBaseResponse.getCode(), resendBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        mIPhoneRegisterView.hideLoading();
                        mIPhoneRegisterView.registerFail(2000, activity.getString(2131427577));
                    }
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Sends the same reSendMsg request as sendRegisterMsg, but skips the passport existence check
     * and reports success through resendPhoneSmsCaptchaSuccess instead.
     */
    public void doReSendMsg(Activity activity, RegisterBean bean){
        mIPhoneRegisterView.showLoading();
        Disposable disposable = mIRegisterModel.reSendMsg(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resendBaseResponse) {
                        mIPhoneRegisterView.hideLoading();

                        if (resendBaseResponse.isSuccess()) {
                            mIPhoneRegisterView.resendPhoneSmsCaptchaSuccess(resendBaseResponse.getCode(), bean);

                        } else {
                            mIPhoneRegisterView.registerFail(resendBaseResponse.getCode(), resendBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        mIPhoneRegisterView.hideLoading();
                        mIPhoneRegisterView.registerFail(2000, activity.getString(2131427577));
                    }
                });

        compositeDisposable.add(disposable);
    }

    public void doRegister(Activity activity, RegisterBean bean) {
        mIPhoneRegisterView.showLoading();
        Disposable disposable = mIRegisterModel.doRegister(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KingSoftAccountData>() {
                    @Override
                    public void accept(KingSoftAccountData kingSoftAccountData) {
                        mIPhoneRegisterView.hideLoading();
                        // Besides plain success, the code ReturnCode.PASSPORT_REG_SUCESS_BIND_FAIL
                        // takes this branch too, so that response is still parsed and reaches
                        // registerPhoneSuccess.
                        if (kingSoftAccountData.isSuccess()||kingSoftAccountData.getCode()==ReturnCode.PASSPORT_REG_SUCESS_BIND_FAIL) {

                            LoginResult.parseLoginResponse(kingSoftAccountData);
                            //绑定流程 保存唯一标识到本地
                            if (ViewType.isBind() == 1003) {
                                // The identifier written to the file is whatever getUniqueId
                                // returns after setNewUniquerId has run. If put throws a
                                // JSONException, the error is printed and FileUtil.save is
                                // skipped.
                                SdkPreference.setNewUniquerId();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("identifier", SdkPreference.getUniqueId());
                                    FileUtil.save(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The map holds only the response code as a decimal string; for
                            // example, a code of 200 becomes the entry "code" → "200".
                            HashMap<String, String> map = new HashMap<>();
                            map.put("code", String.valueOf(kingSoftAccountData.getCode()));
                            //非绑定流程才回调注册结果
                            if (ViewType.isBind() != 1003) {
                                ActionCallback.setCallback(8, map);
                            }
                            // Reached in both the binding and the non-binding flow, and the raw
                            // code passed on can be PASSPORT_REG_SUCESS_BIND_FAIL as well as a
                            // success code.
                            mIPhoneRegisterView.registerPhoneSuccess(kingSoftAccountData.getCode(),bean);
                        } else {
                            mIPhoneRegisterView.registerFail(kingSoftAccountData.getCode(), kingSoftAccountData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        mIPhoneRegisterView.hideLoading();
                        mIPhoneRegisterView.registerFail(2000, activity.getString(2131427577));
                    }
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Deletes, by accountName, each locally stored account whose accountType is 3 and keeps all
     * other entries. Any exception from the database calls is caught and dropped, so the method
     * returns normally even after a partial deletion.
     */
    public void deleteQuickLogin(Context context) {
        try {
            ArrayList<AccountInfo> allAccountInfo = DBManager.getInstance(context).queryQuentityCounts();
            // The size is read once before the loop. Deletions go to the database, not to this
            // list, so the indexes stay valid for the whole loop.
            int allCount = allAccountInfo.size();
            for (int i = 0; i < allCount; i++) {
                int status = allAccountInfo.get(i).accountType;
                String name = allAccountInfo.get(i).accountName;
                if (status == 3) {
                    DBManager.getInstance(context).delete(name);
                }
            }
        }catch (Exception e){

        }

    }
}
