package app.api;

import api.ContentApi;
import api.ReportApi;

import di.NetworkModule;

import ft.b0_2;

import np.j_2;

public final class ApiServiceModule implements yo.a_2 {
    /**
     * The class passed to retrofit.b must match the cast type, or the cast below throws
     * ClassCastException.
     */
    public static ContentApi provideContentApi(NetworkModule module, b0_2 retrofit) {
        j_2.f(retrofit, "retrofit");
        Object create = retrofit.b(ContentApi.class);
        j_2.e(create, "retrofit.create(ContentApi::class.java)");
        return (ContentApi) create;
    }

    /**
     * Same pattern as above, with ReportApi.class matching the cast.
     */
    public static ReportApi provideReportApi(NetworkModule module, b0_2 retrofit) {
        j_2.f(retrofit, "retrofit");
        Object create = retrofit.b(ReportApi.class);
        j_2.e(create, "retrofit.create(ReportApi::class.java)");
        return (ReportApi) create;
    }
}
