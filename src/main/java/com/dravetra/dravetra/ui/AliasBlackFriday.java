/*
 * Inherits everything from SplashActivity and adds no code of its own.
 */
package com.dravetra.dravetra.ui;

import com.dravetra.dravetra.ui.splash.SplashActivity;

public class AliasBlackFriday extends SplashActivity {
}
