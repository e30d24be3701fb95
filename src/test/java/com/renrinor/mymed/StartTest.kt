package com.renrinor.mymed

import com.renrinor.mymed.login.presentation.LoginComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** A new user is sent from the launcher, through the main screen's gate, to the login screen. */
    @Test
    fun newUserReachesLogin() {
        AppStart.server
        val reached = AppStart.run()
        assertEquals(LoginComposeActivity::class.java, reached.last()::class.java)
    }
}
