/*
 * Plain public-field holder for network check results: netCheck maps a string key to NetBean
 * entries, beside account and device strings.
 */
package com.netease;

import java.util.HashMap;
import java.util.Map;

public class NetCheckBean {

    public Map<String, NetBean> netCheck = new HashMap<>();
    public String account;
    public String device;

    public static class NetBean {
        public String[] ping;
        public String traceroute;
        public String type;
        public String dns;
    }

    public static class DNS {
        public String name;
        public String ip;
    }

}
