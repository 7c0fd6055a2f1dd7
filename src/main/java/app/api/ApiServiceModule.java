/*
 * Supplies ContentApi and ReportApi implementations by asking the given Retrofit instance to build
 * each interface. Kotlin intrinsic checks reject a null Retrofit or a null result before the cast.
 */
package app.api;

import api.ContentApi;
import api.ReportApi;

import di.NetworkModule;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceModule {
    /**
     * The class passed to retrofit.create must match the cast type, or the cast below throws
     * ClassCastException.
     */
    public static ContentApi provideContentApi(NetworkModule module, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(ContentApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ContentApi::class.java)");
        return (ContentApi) create;
    }

    /**
     * Follows the same steps as provideContentApi. The module argument is never read, so only
     * retrofit must be non-null.
     */
    public static ReportApi provideReportApi(NetworkModule module, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(ReportApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ReportApi::class.java)");
        return (ReportApi) create;
    }
}
