/*
 * Lazily creates and hands out one shared instance each of three analysis factories, so every
 * caller of a getter gets the same object for the life of the class. Each getter uses
 * double-checked locking: an unlocked null check for the fast path, then a locked re-check so two
 * threads racing on the first call create only one instance.
 */
package com.dravetra.dravetra.core.analysis;

public class DravetraAnalysisManager {
    /**
     * Volatile so a thread that sees a non-null reference also sees the fully constructed factory.
     */
    private static volatile AppFlyAnalysisFactory appFlyAnalysisFactory;
    private static volatile FirebaseAnalysisFactory firebaseAnalysisFactory;
    private static volatile DravetraAnalysisFactory dravetraAnalysisFactory;

    public static AppFlyAnalysisFactory getAppFlyAnalysisFactory() {
        if (appFlyAnalysisFactory == null) {
            synchronized (AppFlyAnalysisFactory.class) {
                if (appFlyAnalysisFactory == null) {
                    appFlyAnalysisFactory = new AppFlyAnalysisFactory();
                }
            }
        }
        return appFlyAnalysisFactory;
    }

    public static DravetraAnalysisFactory getDravetraAnalysisFactory() {
        if (dravetraAnalysisFactory == null) {
            synchronized (DravetraAnalysisFactory.class) {
                if (dravetraAnalysisFactory == null) {
                    dravetraAnalysisFactory = new DravetraAnalysisFactory();
                }
            }
        }
        return dravetraAnalysisFactory;
    }

    public static FirebaseAnalysisFactory getFirebaseAnalysisFactory() {
        if (firebaseAnalysisFactory == null) {
            synchronized (FirebaseAnalysisFactory.class) {
                if (firebaseAnalysisFactory == null) {
                    firebaseAnalysisFactory = new FirebaseAnalysisFactory();
                }
            }
        }
        return firebaseAnalysisFactory;
    }

}
