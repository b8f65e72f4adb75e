/*
 * Holds string constants for push setup: a channel name, the JPush app key, master secret and a
 * message secret, and id, key or secret groups named with the HW, MEI_ZU, MI, OPPO and VIVO
 * prefixes.
 */
package com.dorbetor.coinpay.push;

public class PushConstants {
    public static final String CHANNEL = "wego";
    /**
     * JPush 使用的 AppKey
     */
    public static final String APP_KEY = "YOUR_JPUSH_APP_KEY";

    /**
     * JPush Master Secret
     */
    public static final String APP_MASTER_SECRET = "YOUR_JPUSH_MASTER_SECRET";

    public static final String MESSAGE_SECRET = "YOUR_MESSAGE_SECRET";

	/**
	 * The HW group has only an id and a secret, while MEI_ZU adds a key.
	 */
	public static final String HW_ID = "YOUR_HW_ID";
	public static final String HW_SECRET = "YOUR_HW_SECRET";
	public static final String MEI_ZU_ID = "YOUR_MEI_ZU_ID";
	public static final String MEI_ZU_KEY = "YOUR_MEI_ZU_KEY";
	public static final String MEI_ZU_SECRET = "YOUR_MEI_ZU_SECRET";

    /**
     * The MI group has an id, key and secret; the OPPO group adds a separate master secret.
     */
    public static final String MI_ID = "YOUR_MI_ID";
    public static final String MI_KEY = "YOUR_MI_KEY";
    public static final String MI_SECRET = "YOUR_MI_SECRET";
    public static final String OPPO_KEY = "YOUR_OPPO_KEY";
    public static final String OPPO_ID = "YOUR_OPPO_ID";
    public static final String OPPO_SECRET = "YOUR_OPPO_SECRET";
    public static final String OPPO_MASTER_SECRET = "YOUR_OPPO_MASTER_SECRET";
    public static final String VIVO_ID = "YOUR_VIVO_ID";
    public static final String VIVO_KEY = "YOUR_VIVO_KEY";
    public static final String VIVO_SECRET = "YOUR_VIVO_SECRET";
}
