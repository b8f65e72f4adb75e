/*
 * Empty subclass of the JPush JCommonService; all its behavior is inherited.
 */
package com.dorbetor.coinpay.push;

import cn.jpush.android.service.JCommonService;

public class JPushCodeService extends JCommonService {
}
