/*
 * Supplies a new player manager on each call by reflection from a configurable class, using
 * MyIjkPlayerManager until another is set; null is returned when construction fails.
 */
package com.shuyu.gsyvideoplayer.player;

public class MyPlayerFactory  {
    private static Class<? extends IPlayerManager> sPlayerManager;
    public static IPlayerManager getPlayManager() {
        if(sPlayerManager == null){
            sPlayerManager = MyIjkPlayerManager.class;
        }
        try {
            return sPlayerManager.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Affects only later getPlayManager calls; passing null restores the default.
     */
    public static void setPlayManager(Class<? extends IPlayerManager> sPlayerManager){
        MyPlayerFactory.sPlayerManager = sPlayerManager;
    }
}
