/*
 * Keeps one GSY video manager per string key in a static map, so separate players can each have
 * their own manager. A manager is created the first time its key is looked up, and it plays
 * through MyExo2PlayerManager. releaseAll releases every stored manager and then empties the map.
 */
package com.dravetra.dravetra.core.widget;

import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.MyExo2PlayerManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CustomManager extends GSYVideoBaseManager {
    /**
     * Raw map from key to CustomManager that every caller shares. Only getManager adds entries to
     * it.
     */
    private static Map managers = new HashMap<>();

    public static void releaseAll() {
        if (managers.size() > 0) {
            for (Map.Entry<String, CustomManager> manager : ((Set<Map.Entry>) managers.entrySet())) {
                releaseManager(manager.getKey());
            }
        }
        managers.clear();
    }

    /**
     * A null or empty key throws IllegalStateException. An unknown key gets a new manager stored
     * under it, so the same key always returns the same instance until releaseAll clears the map.
     */
    public synchronized static CustomManager getManager(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("key not be empty");
        }
        CustomManager manager = (CustomManager) managers.get(key);
        if (manager == null) {
            manager = new CustomManager();
            managers.put(key, manager);
        }
        return manager;
    }

    public static void releaseManager(String key) {
        // The lookup goes through getManager, so releasing a key that was never used first creates
        // and stores a manager for it. Any listener gets onCompletion before the media player is
        // released.
        if (getManager(key).listener() != null) {
            getManager(key).listener().onCompletion();
        }
        getManager(key).releaseMediaPlayer();
    }
    @Override
    protected IPlayerManager getPlayManager() {
        return new MyExo2PlayerManager();
    }
    public CustomManager() {
        // Runs the base manager's init step on every new instance.
        init();
    }
}
