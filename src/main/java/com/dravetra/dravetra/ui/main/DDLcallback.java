package com.dravetra.dravetra.ui.main;

/**
 * Result of the deferred deep link (campaign) lookup of CampaignTrackTask. It is called on the
 * main thread.
 */
public interface DDLcallback {

    void execute(String s);
}
