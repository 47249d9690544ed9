// Stand-in for Firebase Messaging (Firebase isn't served here): a started intent with the NEW_TOKEN
// action calls onNewToken with its "token" extra, any other calls onMessageReceived with its extras.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle

class RemoteMessage(val bundle: Bundle?)

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?) = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Handled inline here; Firebase uses a background thread.
        if (intent.action == NEW_TOKEN) onNewToken(intent.getStringExtra("token")!!)
        else onMessageReceived(RemoteMessage(intent.extras))
        stopSelf(startId)
        return START_NOT_STICKY
    }

    open fun onMessageReceived(message: RemoteMessage) {
    }

    open fun onNewToken(token: String) {
    }

    companion object {
        const val NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
