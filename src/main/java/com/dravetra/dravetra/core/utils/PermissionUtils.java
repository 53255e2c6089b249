/*
 * Checks and requests runtime permissions for location, audio recording with phone state, and
 * storage, all through request code 10000. The status methods check a rationale flag first, then
 * whether the permissions are granted, and then whether SPUtil holds a saved key for each
 * permission. handlePermissionResult writes those keys after a request with code 10000.
 * shouldRequestPermission also marks its permission in SPUtil the first time it asks. All methods
 * are static and share no state besides the SPUtil entries keyed by permission name.
 */
package com.dravetra.dravetra.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * @return true：需要申请权限
     * false：已有权限，或拒绝并选择了不再提示
     */
    public static boolean shouldRequestPermission(Activity activity, String locationPermission) {
        // The permission name is used both for the system check and as the SPUtil key.
        int permissionLocationStatus = ContextCompat.checkSelfPermission(activity, locationPermission);
        // 如果有权限，我们就返回 false
        if (permissionLocationStatus == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // The system returns true here when the user has denied the permission before without
        // choosing not to be asked again, so asking again is allowed.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, locationPermission)) {
            return true;
        }
        // On the first call with no rationale, the flag is stored and true is returned. Later
        // calls in the same state fall through to false.
        if (!SPUtil.getInstance().getBoolean(locationPermission, false)) {
            SPUtil.getInstance().putBoolean(locationPermission, true);
            return true;
        }
        // 前两个条件不成立的 就是 拒绝了并且点击了不再提示的
        return false;
    }

    /**
     * 返回 0：已授权
     * 1：用户拒绝，可再次弹框提醒
     * 2、3：未授权，依据已保存的申请状态区分
     * 定位权限
     */
    public static int getLocationPermissionStatus(Activity activity) {
        int permissionCoarseLocationStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionFineLocationStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarseLocationRequestPermission =
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean fineLocationRequestPermission =
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        // A rationale flag on either permission returns 1 before the grants are checked.
        if (coarseLocationRequestPermission || fineLocationRequestPermission) {
            return 1;
        }
        // Both coarse and fine location must be granted. Coarse alone still leads to 2 or 3.
        if (permissionCoarseLocationStatus == PackageManager.PERMISSION_GRANTED
                && permissionFineLocationStatus == PackageManager.PERMISSION_GRANTED) {
            // 如果用户没有拒绝权限
            return 0;
        } else {
            // Returning 2 needs both permissions to pass SPUtil.getInstance().a. If either fails, the result
            // is 3.
            if (SPUtil.getInstance().contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && SPUtil.getInstance().contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                return 2;
            }
            return 3;
        }
    }

    /**
     * 返回 0：已授权
     * 1：用户拒绝，可再次弹框提醒
     * 2、3：未授权，依据已保存的申请状态区分
     * 录音权限
     */
    public static int getRecordPermissionStatus(Activity activity) {
        // Recording status needs both RECORD_AUDIO and READ_PHONE_STATE, and any mix of the two
        // follows the same steps as location.
        int readPhotoStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        int readPermissionStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
        boolean readPhotoRequestPermission =
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO);
        boolean readPermissionRequestPermission =
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE);
        if (readPhotoRequestPermission || readPermissionRequestPermission) {
            return 1;
        }
        if (readPhotoStatus == PackageManager.PERMISSION_GRANTED
                && readPermissionStatus == PackageManager.PERMISSION_GRANTED) {
            // 如果用户没有拒绝权限
            return 0;
        } else {
            // Only the presence of the keys counts here, not the stored value, so a saved "false"
            // still gives 2.
            if (SPUtil.getInstance().contains(Manifest.permission.READ_PHONE_STATE)
                    && SPUtil.getInstance().contains(Manifest.permission.RECORD_AUDIO)) {
                return 2;
            }
            return 3;
        }
    }

    /**
     * 返回 0：已授权
     * 1：用户拒绝，可再次弹框提醒
     * 2、3：未授权，依据已保存的申请状态区分
     * 存储权限
     */
    public static int getStoragePermissionStatus(Activity activity) {
        // Only WRITE_EXTERNAL_STORAGE is checked here, while requestStoragePermissions asks for
        // both write and read.
        int permissionWriteStatus  = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean readPhotoRequestPermission =
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPhotoRequestPermission) {
            return 1;
        }
        if (permissionWriteStatus == PackageManager.PERMISSION_GRANTED) {
            // 如果用户没有拒绝权限
            return 0;
        } else {
            if (SPUtil.getInstance().contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return 2;
            }
            return 3;
        }
    }

    /**
     * 调用ActivityCompat.requestPermissions后会回调此方法获取申请后的权限结果，可在这个方法判断用户是否允许权限
     *
     * @return true：用户允许 false：用户不允许 null：返回值不是申请的Code
     */
    public static Boolean handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // 10000 is the code used by all three request methods, so any of their results is handled
        // here.
        if (requestCode == 10000) {
            //如果用户选择不再提示则权限申请不再弹出，并将此权限的申请状态保存
            for (String permission : permissions) {
                boolean isTips = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                // The rationale flag is stored as the string "true" or "false" under each
                // permission name, which the status methods then find through contains.
                SPUtil.getInstance().putString(permission, String.valueOf(isTips));
            }
            // Any denied entry gives false. An empty grantResults array skips the loop and gives
            // true.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } else {
            // Any other request code gives null, so callers can tell a result that is not theirs
            // apart from a denial.
            return null;
        }
        return true;
    }

    /**
     * 申请定位权限
     */
    public static boolean requestLocationPermissions(Activity activity) {
        int permissionCoarseLocationStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionFineLocationStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCoarseLocationStatus == PackageManager.PERMISSION_GRANTED
                && permissionFineLocationStatus == PackageManager.PERMISSION_GRANTED) {
            // 如果用户没有拒绝权限
            return true;
        } else {
            // Returns false right after starting the request. The outcome arrives later through
            // the activity's result callback with code 10000.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 10000);
            return false;
        }
    }

    /**
     * 申请录音权限
     */
    public static boolean requestRecordPermissions(Activity activity) {
        int readPhotoStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        int readPermissionStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
        if (readPhotoStatus == PackageManager.PERMISSION_GRANTED
                && readPermissionStatus == PackageManager.PERMISSION_GRANTED) {
            // 如果用户没有拒绝权限
            return true;
        } else {
            // Both permissions are requested together, even if one of them is already granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE}, 10000);
            return false;
        }
    }

    /**
     * 申请存储权限
     */
    public static boolean requestStoragePermissions(Activity activity) {
        int permissionWriteStorageStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionReadStorageStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionWriteStorageStatus == PackageManager.PERMISSION_GRANTED
                && permissionReadStorageStatus == PackageManager.PERMISSION_GRANTED) {
            // 如果用户没有拒绝权限
            return true;
        } else {
            // Both storage permissions are requested in a single dialog call under the shared
            // code.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10000);
            return false;
        }
    }
}
