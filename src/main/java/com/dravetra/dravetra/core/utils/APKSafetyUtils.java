/*
 * Checks whether the app is running on an emulator, on a rooted device, or with a signing
 * certificate other than the expected one. isEnvironmentRisky runs the emulator checks in turn and
 * returns true at the first one that fires: build property strings, known emulator files, a
 * missing light sensor, and an x86 ABI. isSignatureValid hashes the app's first signing
 * certificate with SHA-1 and compares it with a hardcoded hex digest, which it turns into bytes
 * through hexStringToBytes. No method keeps state, so they can be called in any order.
 */
package com.dravetra.dravetra.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Base64;

import java.io.File;
import java.security.MessageDigest;

/**
 * Apk安全工具类
 */
public class APKSafetyUtils {

    /**
     * 检测Android设备是否是模拟器
     *
     * @return true表示在模拟器, false表示不是模拟器
     */
    public static boolean isRunningOnEmulator() {
        boolean result = false;
        String brand = Build.BRAND.toLowerCase();
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String model = Build.MODEL.toLowerCase();
        String product = Build.PRODUCT.toLowerCase();
        String finger = Build.FINGERPRINT.toLowerCase();
        String hardware = Build.HARDWARE.toLowerCase();
        String board = Build.BOARD.toLowerCase();
        // Each Build field was lowercased above, so a BRAND of "QEMU" still matches "qemu". A
        // single substring hit in any field is enough to return true.
        if (brand.contains("qemu")
                || manufacturer.contains("qemu")
                || model.contains("standard pc")
                || model.contains("google_sdk")
                || model.contains("emulator")
                || model.contains("android sdk built for x86")
                || product.contains("sdk")
                || product.contains("emulator")
                || product.contains("vbox86p")
                || finger.contains("generic")
                || finger.contains("test-keys")
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || hardware.contains("vbox86")
                || board.contains("goldfish")) {
            result = true;
        }
        return result;
    }

    /**
     * 查看安卓系统中是否存在可疑的文件
     */
    public static boolean hasEmulatorFiles() {
        String[] known_files = {"/system/lib/libc_malloc_debug_qemu.so",
                "/sys/qemu_trace",
                "/system/bin/qemu-props",
                "/dev/socket/qemud",
                "/dev/qemu_pipe",
                "/system/lib/libdroid4x.so",
                "/system/bin/droid4x",
                "/system/bin/microvirt"};
        // Returns at the first path that exists. File.exists returns false for a path the app
        // cannot see, so such a file counts as absent.
        for (String file : known_files) {
            File qemufile = new File(file);
            if (qemufile.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查看安卓系统是否缺少传感器
     *
     * @param context
     * @return true：表示包含光传感器
     */
    public static boolean hasLightSensor(Context context) {
        SensorManager sManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        // A missing SensorManager is treated the same as a device with no light sensor.
        if (sManager == null) {
            return false;
        }
        Sensor lightSensor = sManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor == null) {
            return false;
        }
        return true;
    }

    /**
     * 将指定的 16机制字符串转换为byte数组
     *
     * @param s 包含十六进制字符(0-9, a-f)范围内的字符串
     * @return 根据字符串内容返回字节数组
     */
    public static byte[] hexStringToBytes(String s) {
        // The input must have an even length: an odd length makes the last pass read s.charAt(len)
        // and throw. Example: "a5" gives (10 << 4) + 5 = 165, which the byte cast stores as -91.
        // Character.digit returns -1 for a non-hex character, and that -1 is used as is.
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * 检测安卓手机是否被 root
     *
     * @return true：已经被 root
     */
    public static boolean hasSuBinary() {
        String[] paths = {"/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su",
                "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su"};
        // Any one existing su path is enough to report root.
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Short-circuits in the order shown. A real device that reports no light sensor also counts as
     * risky.
     */
    public static boolean isEnvironmentRisky(Context context) {
        if (isRunningOnEmulator()) {
            return true;
        }
        if (hasEmulatorFiles()) {
            return true;
        }
        if (!hasLightSensor(context)) {
            return true;
        }
        if (hasX86Abi()) {
            return true;
        }
        return false;
    }

    /**
     * 检测包ABI是否包含 x86 或者 x86_64
     *
     * @return ABI是否包含 x86 或者 x86_64
     */
    public static boolean hasX86Abi() {
        // SUPPORTED_ABIS lists every ABI the device can run, not only the primary one, so a device
        // that also lists an x86 ABI matches.
        String[] ABIS = Build.SUPPORTED_ABIS;
        for (String abi : ABIS) {
            if (abi.contains("x86") || abi.contains("x86_64")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检测包签名合法性
     *
     * @param context
     *
     * @return true 表示签名合法
     */
    public static boolean isSignatureValid(Context context) {
        // Forty hex characters decode to 20 bytes, the length of a SHA-1 digest.
        String realApkCertificateHash = "9fae19f1b2e30dafeb6bc3533ca52e64f524c584";
        try {
            // Get the App signature from PackageManager
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);

            Signature[] signatures = packageInfo.signatures;

            // Only the first certificate is compared. An empty array throws here, and the catch
            // below turns that into false.
            byte[] certificate = signatures[0].toByteArray();

            //Generate a hash (SHA1) of the signature
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] certificateHash = md.digest(certificate);

            //Encode the hash (Base64) so that it can be compared to our expected hash
            String hexString = Base64.encodeToString(certificateHash, Base64.DEFAULT).trim();

            byte[] bytes = hexStringToBytes(realApkCertificateHash);
            //Compare the signature hashes and return the result
            return Base64.encodeToString(bytes, Base64.DEFAULT).trim().equals(hexString);
        } catch (Exception e) {
            // Any failure, such as an unknown package, a missing algorithm or the empty signature
            // case, is reported as an invalid signature.
            return false;
        }
    }
}
