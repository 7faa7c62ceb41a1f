/*
 * Holds the XG auth URL, app key, plan id, app id and external uid as a shared, lazily created
 * instance; every field starts null and is filled through its setter.
 */
package com.telvora.sdk.config;

public class KSXGConfig {
	
	/* xg_auth URL*/
	private String xgAuthUrl;
    /* xg app key*/
	private String xgAppKey;
	/* xg plan id*/
	private String xgPlanId;
	/* xg app id*/
	private String xgAppId;
	/* extern uid*/
	private String extUid;

    private static KSXGConfig instance = null;

    /**
     * Double-checked locking so only the first caller creates the instance.
     */
    public static KSXGConfig getInstance() {
        if (instance == null) {
            synchronized (KSXGConfig.class) {
                if (instance == null) {
                    instance = new KSXGConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared instance for all later getInstance calls; passing null makes the next
     * call create a fresh empty one.
     */
    public static void setInstance(KSXGConfig instance) {
        KSXGConfig.instance = instance;
    }

    public String getXgAuthUrl() {
		return xgAuthUrl;
	}

	public void setXgAuthUrl(String xgAuthUrl) {
		this.xgAuthUrl = xgAuthUrl;
	}

	public String getXgAppKey() {
		return xgAppKey;
	}

	public void setXgAppKey(String xgAppKey) {
		this.xgAppKey = xgAppKey;
	}

	public String getXgPlanId() {
		return xgPlanId;
	}

	public void setXgPlanId(String xgPlanId) {
		this.xgPlanId = xgPlanId;
	}

	public String getXgAppId() {
		return xgAppId;
	}

	public void setXgAppId(String xgAppId) {
		this.xgAppId = xgAppId;
	}

	public String getExtUid() {
		return extUid;
	}

	public void setExtUid(String extUid) {
		this.extUid = extUid;
	}
}
