package com.facebook.react;

/**
 * Progress and result of {@link FileUtils#downloadRNBundle}. Both are called on the main thread.
 */
public interface UpdateProgressListener {

    /**
     * @param percent 0 to 100; only reported when the server sends the length of the download
     */
    void updateProgressChange(int percent);

    void complete(boolean success);
}
