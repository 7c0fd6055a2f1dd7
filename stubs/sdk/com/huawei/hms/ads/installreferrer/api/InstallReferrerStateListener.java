// Stand-in for Huawei's install-referrer SDK (com.huawei.hms:ads-installreferrer, not served here), which
// Branch's AppGallery referrer store links against. Only the members Branch calls.
package com.huawei.hms.ads.installreferrer.api;

/** Told whether the connection to the AppGallery referrer service could be made. */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
