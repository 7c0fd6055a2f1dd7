// Stand-in for Google sign-in's fallback module (com.google.android.gms.auth.api.fallback), the sign-in step
// that play-services-auth uses on a device without Google Play services (this host has none): its descriptor
// tells the served library the module is in the app, and GoogleSignInFallbackActivity is the sign-in itself.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.auth.api.fallback;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.auth.api.fallback";
    public static final int MODULE_VERSION = 1;
}
