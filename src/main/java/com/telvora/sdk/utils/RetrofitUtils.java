/*
 * Builds Retrofit clients that share one OkHttp client and filter passport login replies: a custom
 * converter runs ahead of Gson for account data and turns password-change codes into dialogs
 * before the reply reaches its subscriber.
 */
package com.telvora.sdk.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.ReturnCode;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.view.dialog.ChangePasswordTipDialog;
import com.telvora.sdkview.module.view.dialog.ForceChangePasswordDialog;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit instances over one shared OkHttp client: JSON bodies through Gson, calls as
 * RxJava3 Observables.
 */
public class RetrofitUtils {
    private static final int TIMEOUT_SECONDS = 15;

    /**
     * Shared by every Retrofit built here, so connections and threads are pooled across base URLs.
     */
    private final OkHttpClient okHttpClient;

    public RetrofitUtils() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    /**
     * A base URL with a path must end in "/"; a bare host such as "http://127.0.0.1:18080" is
     * accepted as it is.
     */
    public Retrofit getRetrofit(String baseUrl) {
        // Converter order matters: Retrofit asks the factories in order and Gson accepts every
        // type, so the login filter must come first.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(new LoginReplyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * Passport login replies, before the presenters get them: 256 (must change the password)
     * opens ForceChangePasswordDialog and 258 (may change it) ChangePasswordTipDialog on the SDK's
     * current activity; the reply then goes on as 10000, which the presenters drop.
     */
    private static final class LoginReplyConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit to try the next factory, here Gson, for every other
            // type.
            if (type != KingSoftAccountData.class) {
                return null;
            }
            // The Gson converter that would otherwise run; the reply is parsed by it first and
            // only then inspected.
            Converter<ResponseBody, KingSoftAccountData> gson = retrofit.nextResponseBodyConverter(this, type, annotations);
            return body -> {
                KingSoftAccountData reply = gson.convert(body);
                int code = reply.getCode();
                if (code == ReturnCode.NEED_CHANGE_PASSWORD_VERIFICATION || code == ReturnCode.MAY_CHANGE_PASSWORD_VERIFICATION) {
                    // Read here because the dialogs are shown later, on the main thread.
                    String msg = reply.getMsg();
                    // The converter may run on any thread, so the dialog is posted to the main
                    // looper and shows after the reply has already gone on.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The activity is looked up when the post runs, not when the reply
                        // arrived.
                        Activity activity = KSGameSdk.getInstance().getActivity();
                        if (code == ReturnCode.NEED_CHANGE_PASSWORD_VERIFICATION) {
                            ForceChangePasswordDialog.showDialog(activity, msg);
                        } else {
                            ChangePasswordTipDialog.showDialog(activity, msg, null);
                        }
                    });
                    // Rewritten after posting, so the presenters skip a reply the dialog already
                    // handles.
                    reply.setCode(ReturnCode.DO_NOTHING);
                }
                return reply;
            };
        }
    }
}
