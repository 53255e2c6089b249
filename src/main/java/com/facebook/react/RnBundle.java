package com.facebook.react;

/**
 * Where a screen's bundle comes from. scriptType says how it is loaded; scriptUrl is the asset
 * name (ASSET), the path under the app's files directory (FILE) or the download address
 * (NETWORK); scriptPath is the bundle file's name (the asset loaded when no newer download
 * exists, or the file looked up in a downloaded package).
 */
public class RnBundle {

    public BaseAsyncReactActivity.ScriptType scriptType;

    public String scriptPath;

    public String scriptUrl;
}
