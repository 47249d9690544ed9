/*
 * Firebase messaging service whose message handler only defers to the base class and whose token
 * callback takes no action, so neither incoming messages nor token changes produce any app-side
 * work.
 */
package com.downloader.framework.core.firebase

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
    }
}
