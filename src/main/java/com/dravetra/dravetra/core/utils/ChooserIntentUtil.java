/*
 * Builds launch targets for a send intent, keeping only apps whose package name contains one of
 * the given keywords. getChooserIntent asks the package manager for activities matching the intent
 * by default and filters each package name through isContaninsChooser. Each match is wrapped in a
 * TargetInfo holding the app's label, its icon and a copy of the intent pinned to that exact
 * activity. TargetInfo's constructor adds FLAG_ACTIVITY_NEW_TASK to the intent it is given.
 */
package com.dravetra.dravetra.core.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ChooserIntentUtil {

    /**
     * 获取指定关键字的选择器。
     */
    public static List<TargetInfo> getChooserIntent(PackageManager packageManager, Intent intentSend, String... keywords) {
        List<TargetInfo> targetInfoArray = new ArrayList<>();
        // A null package manager, intent or keywords array yields an empty list, never null.
        if (packageManager != null && intentSend != null && keywords != null) {
            List<ResolveInfo> matches = packageManager.queryIntentActivities(intentSend, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : matches) {
                if (isContaninsChooser(resolveInfo.activityInfo.packageName, keywords)) {
                    // Each target gets its own copy, so the caller's intent and the other targets
                    // keep their own package and class.
                    Intent intent = new Intent(intentSend);
                    CharSequence appName = resolveInfo.loadLabel(packageManager);
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                    // Naming the component makes the intent open that one activity directly
                    // instead of letting the system pick a handler.
                    intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    targetInfoArray.add(new TargetInfo(appName.toString(), resolveInfo.loadIcon(packageManager), intent));
                }
            }
        }
        return targetInfoArray;
    }

    /**
     * A case-sensitive substring test that returns on the first keyword hit, so "mail" matches
     * "com.example.mail". An empty keywords array matches nothing, and no targets are returned.
     */
    private static boolean isContaninsChooser(String channel, String... keywords) {
        for (String str : keywords) {
            if (channel.contains(str)) {
                return true;
            }
        }
        return false;
    }

    public static class TargetInfo {
        private String title;
        private Drawable drawable;
        private Intent targetIntent;

        public TargetInfo(String title, Drawable drawable, Intent targetIntent) {
            this.title = title;
            this.drawable = drawable;
            this.targetIntent = targetIntent;
            // The flag lets the intent start from a non-activity context. It is added to the
            // intent passed in, which in getChooserIntent is the per-target copy; an intent given
            // later to setTargetIntent gets no flag.
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        public Intent getTargetIntent() {
            return targetIntent;
        }

        public void setTargetIntent(Intent targetIntent) {
            this.targetIntent = targetIntent;
        }
    }
}
