/*
 * Supplies Firebase Messaging and Crashlytics to the singleton component. Both providers return
 * the library's default-app instance from getInstance, so every caller shares one object.
 */
package di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Firebase's push messaging (topic subscriptions) and crash reporting. */
@Module
@InstallIn(SingletonComponent::class)
class FirebaseModule {
    fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    fun provideFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
