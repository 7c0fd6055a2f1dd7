/*
 * Builds the ChatbotApi service from a supplied Retrofit instance for injection.
 */
package app.api;

import api.ChatbotApi;

import di.NetworkModule;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provides ChatbotApi from the object that retrofit.create builds for ChatbotApi.class.
 */
public final class ChatbotApiModule {
    public static ChatbotApi provideChatbotApi(NetworkModule module, Retrofit retrofit) {
        // Throws before retrofit.create runs when retrofit is null; the module parameter is never
        // read.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(ChatbotApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ChatbotApi::class.java)");
        return (ChatbotApi) create;
    }
}
