// Stand-in for Huawei's install-referrer SDK (com.huawei.hms:ads-installreferrer, not served here), which
// Branch's AppGallery referrer store links against. Only the members Branch calls.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

/**
 * The AppGallery install-referrer client. This machine has no AppGallery, so a connection reports
 * the service as unavailable and there is no referrer to read, as on a device without Huawei's store.
 */
public class InstallReferrerClient {
    /** The store service cannot be reached (Huawei's code 1). */
    public static final int SERVICE_UNAVAILABLE = 1;

    private boolean connected;

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        connected = false;
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public void endConnection() {
        connected = false;
    }

    /** The install's referrer; without a connection to the store there is none. */
    public ReferrerDetails getInstallReferrer() {
        if (!connected) {
            throw new IllegalStateException("Not connected to the AppGallery referrer service");
        }
        return null;
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
