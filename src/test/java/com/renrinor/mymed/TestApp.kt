package com.renrinor.mymed

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * The tests' application: starts Firebase from the manifest's settings, as its content provider
 * does when Android starts the app (Robolectric starts no provider of the libraries).
 */
class TestApp : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }
}
