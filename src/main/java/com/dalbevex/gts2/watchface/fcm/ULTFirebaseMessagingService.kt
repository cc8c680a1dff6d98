package com.dalbevex.gts2.watchface.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import javax.inject.Inject

class ULTFirebaseMessagingService : FirebaseMessagingService() {
    @Inject lateinit var firebasePrefs: FirebasePrefs

    override fun onCreate() {
        super.onCreate()
        // The component binds no service, so the prefs are handed over here.
        ULTFirebaseMessagingService_MembersInjector.injectFirebasePrefs(this, FirebasePrefs_Factory.newInstance(this))
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Keeps the cached token current, so getToken returns the newest one.
        firebasePrefs.saveToken(token)
    }
}
