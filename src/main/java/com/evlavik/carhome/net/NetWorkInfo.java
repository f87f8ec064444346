/*
 * Keeps one shared network record, a network code that starts at -1 and an address string,
 * reachable only through newInstance. The nested holder class builds the single instance the first
 * time it is needed, so every caller reads and changes the same object.
 */
package com.evlavik.carhome.net;

import android.text.TextUtils;

public class NetWorkInfo {

    private int netWork = -1;

    private String netAddress;



    @Override
    public String toString() {
        return "NetWorkInfo{" +
                "netWork=" + netWork +
                ", netAddress='" + netAddress + '\'' +
                '}';
    }

    private NetWorkInfo() { }

    public static NetWorkInfo newInstance() {
        return CreateNetWorkInfo.netWorkInfo;
    }

    public int getNetWork() {
        return this.netWork;
    }

    public void setNetWork(int netWork) {
        this.netWork = netWork;
    }

    public String getNetAddress() {
        // A null or empty address is replaced by an empty string and stored, so this getter never
        // returns null.
        if (TextUtils.isEmpty(this.netAddress)) {
            this.netAddress = "";
        }
        return this.netAddress;
    }

    public void setNetAddress(String NetAddress) {
        this.netAddress = NetAddress;
    }



    /**
     * The JVM loads this holder only on first access, so the instance is created lazily and only
     * once.
     */
    private static class CreateNetWorkInfo {
        private static NetWorkInfo netWorkInfo = new NetWorkInfo();
    }
}
