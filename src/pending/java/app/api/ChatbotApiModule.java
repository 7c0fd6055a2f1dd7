package app.api;

import api.ChatbotApi;

import di.NetworkModule;

import ft.b0_2;

import np.j_2;

/**
 * Provides ChatbotApi from the object that retrofit.b builds for ChatbotApi.class.
 */
public final class ChatbotApiModule implements yo.a_2 {
    public static ChatbotApi provideChatbotApi(NetworkModule module, b0_2 retrofit) {
        j_2.f(retrofit, "retrofit");
        Object create = retrofit.b(ChatbotApi.class);
        j_2.e(create, "retrofit.create(ChatbotApi::class.java)");
        return (ChatbotApi) create;
    }
}
