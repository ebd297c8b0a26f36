/*
 * Returns the first IPv4 address found on an interface that is up and not loopback, in the order
 * the system lists interfaces; if none is found or the lookup throws, it logs and returns
 * 127.0.0.1.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's own IPv4 address on its network; "127.0.0.1" when it has no other.
 */
public class IpGetUtil {

    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped, so an interface with only IPv6 addresses
                    // contributes nothing.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            YzLog.e("获取IP地址异常 " + e);
        }
        return "127.0.0.1";
    }
}
