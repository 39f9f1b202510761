/*
 * Checks a password change end to end. First the screen refuses a new password with a toast. Then
 * a valid change opens a dialog that logs the user out to the login screen, after which only the
 * new password signs in.
 */
package com.peltalix.www.acct

import com.peltalix.www.toast
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.activity.ChangePasswordActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.databinding.QuadTextBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest : AcctTest() {

    @Test
    fun weakPasswordRefusedValidChangeLogsOutAndNewPasswordLogsIn() {
        assertTrue(signIn("demo01", "Demo@1234"))
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        // Fills the old, new and confirm fields, always with the original old password, then
        // submits through titleView.
        fun submit(new: String) {
            screen.bindingView.oldPwd.setText("Demo@1234")
            screen.bindingView.newPwd.setText(new)
            screen.bindingView.confirmPwd.setText(new)
            screen.bindingView.titleView.performClick()
        }
        submit("weakpass1")
        assertEquals(app.getString(R.string.j5), toast())

        submit("Demo@5678")
        // popWindowOf returns the screen's dialog, which shows once the change has gone through.
        val pop = ChangePasswordActivity.popWindowOf(screen)
        waitFor("the changed dialog") { pop.isShowing }
        DataBindingUtil.getBinding<QuadTextBinding>(pop.contentView)!!.fourthText.performClick()
        // Logging out empties the stored token before the login screen starts.
        waitFor("logged out") { UserSettings.userToken.isEmpty() }
        waitFor("the login screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // The old password no longer works: signIn waits out its timeout and returns false.
        assertFalse(signIn("demo01", "Demo@1234"))
        assertTrue(signIn("demo01", "Demo@5678"))
    }
}
