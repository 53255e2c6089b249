package com.facebook.react;

/**
 * Told when a screen's bundle script has been handed to the catalyst instance. scriptPath is the
 * file the script came from, or null when it came from the app's assets; runApp derives the
 * bundle's directory from it.
 */
public interface LoadScriptListener {

    void onLoadComplete(boolean success, String scriptPath);
}
