/*
 * Lazily builds one holder of Retrofit service proxies, both created once in the constructor. The
 * main API uses the base URL. The activation API is created only when an XG auth URL is
 * configured.
 */
package com.telvora.sdk.network;

import com.telvora.sdk.config.KSXGConfig;
import com.telvora.sdk.network.httpclient.BaseApiRequestUrl;
import com.telvora.sdk.utils.RetrofitUtils;
import com.telvora.sdk.utils.StringUtil;

public class RetrofitManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static RetrofitManager instance;

    private final RetrofitUtils retrofitUtils;
    private final ServiceApi serviceApi;
    private ActivationServiceApi activationServiceApi;

    private RetrofitManager() {
        retrofitUtils = new RetrofitUtils();
        serviceApi = retrofitUtils.getRetrofit(BaseApiRequestUrl.getBaseURL()).create(ServiceApi.class);
        // If the URL is empty when the singleton is first built, getActivationServiceApi returns
        // null for the life of the singleton.
        if (StringUtil.isNotEmpty(KSXGConfig.getInstance().getXgAuthUrl())) {
            activationServiceApi = retrofitUtils.getRetrofit(KSXGConfig.getInstance().getXgAuthUrl()).create(ActivationServiceApi.class);
        }

    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public ServiceApi getServiceApi() {
        return serviceApi;
    }

    public ActivationServiceApi getActivationServiceApi() {
        return activationServiceApi;
    }
}
