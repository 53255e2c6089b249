package com.dravetra.dravetra.track.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Reads the current network state: its type, this device's IPv4 address and its Wi-Fi MAC.
 */
public class NetStateUtil {

    /**
     * Stays null until the first getInstance call.
     */
    private static NetStateUtil instance;

    /**
     * Creates the shared instance lazily on first call.
     */
    public static NetStateUtil getInstance() {
        if (instance == null) {
            instance = new NetStateUtil();
        }
        return instance;
    }

    /**
     * 获取网络类型: wifi, 2g, 3g, 4g, 5g, 没有网络或无法判断时为 unknown
     */
    public String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // A missing active network, or one that is not connected yet, counts as unknown rather
            // than by its type.
            if (info == null || !info.isConnected()) {
                return "unknown";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            // Any transport other than Wi-Fi and mobile, such as Ethernet, ends here.
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return "unknown";
            }
            // Mobile subtypes are grouped by generation; any subtype not listed, including an
            // unknown one, falls to the default.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5g";
                default:
                    return "unknown";
            }
        } catch (Exception e) {
            // A missing service or any other failure while reading gives unknown instead of an
            // exception.
            return "unknown";
        }
    }

    /**
     * 获取本机IPv4地址, 没有时为 0.0.0.0
     */
    public String getIpAddress(Context context) {
        try {
            // Interfaces and their addresses are walked in the order the system lists them and the
            // first non-loopback IPv4 address wins, so with Wi-Fi and mobile both up the result
            // depends on that order.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // The error is only printed; the method then falls through to the fallback address.
            e.printStackTrace();
        }
        return "0.0.0.0";
    }

    /**
     * 获取wlan0的MAC地址, 读不到时为空字符串
     */
    public String getMacAddress() {
        try {
            NetworkInterface ni = NetworkInterface.getByName("wlan0");
            // A missing wlan0 and one without a hardware address both become a null array here,
            // and so an empty result.
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(":");
                }
                // Each byte becomes two lowercase hex digits, negatives taken as unsigned, so
                // bytes 0x0A and -1 give "0a:ff", with the colon added before every byte but the
                // first.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
