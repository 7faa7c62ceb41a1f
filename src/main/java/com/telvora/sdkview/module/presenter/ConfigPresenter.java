/*
 * Fetches the game's configuration through ConfigModel on an IO thread, then on the main thread
 * saves it, installs it and tells the listener, in that order. When onSuccess runs, both
 * SdkPreference and KingSoftConfig already hold the new values, so listener code may read either.
 * A refused or failed fetch leaves the previously stored and installed configuration untouched.
 */
package com.telvora.sdkview.module.presenter;

import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.model.ConfigModel;
import com.telvora.sdk.network.entity.ConfigResponse;
import com.telvora.sdk.network.httpclient.Http;
import com.telvora.sdk.utils.SdkPreference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches the game's configuration and installs it as the global KingSoftConfig before the
 * listener is told.
 */
public class ConfigPresenter {

    private ConfigModel configModel;
    private CompositeDisposable compositeDisposable;

    public ConfigPresenter() {
        configModel = new ConfigModel();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * onSuccess gets the installed config as JSON; onFailure gets the server code, or 2000 when
     * the request itself failed.
     */
    public void getConfig(final Http.RequestListener<String> listener) {
        Disposable disposable = configModel.getConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ConfigResponse>() {
                    @Override
                    public void accept(ConfigResponse response) {
                        if (response.isSuccess()) {
                            // The JSON text is built once, and that same string is both stored and
                            // passed to the listener.
                            String jsonConfig = response.getJsonConfig().toString();
                            SdkPreference.setSystemConfig(jsonConfig);
                            // Replaces the global config with this response; any code that reads
                            // KingSoftConfig afterwards sees the new values.
                            KingSoftConfig.setConfig(response);
                            listener.onSuccess(jsonConfig);
                        } else {
                            // Only the server's code is passed on; its message is dropped.
                            listener.onFailure(response.getCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // Only the code goes to the listener; the throwable itself ends at
                        // printStackTrace.
                        listener.onFailure(2000);
                    }
                });
        compositeDisposable.add(disposable);
    }
}
