/*
 * Checks that a log file picked on the upload screen reaches the server zipped. The upload is
 * tagged with the user and the platform and holds the app's own request log.
 */
package com.peltalix.www.acct

import android.view.View
import com.peltalix.www.activity.UploadLogActivity
import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadLogTest : AcctTest() {

    @Test
    fun pickedLogFileReachesTheServerZipped() {
        signIn("demo01", "Demo@1234")
        val screen = Robolectric.buildActivity(UploadLogActivity::class.java).setup().get()
        val list = screen.bindingView.logRecyclerView
        // Laid out at 480 by 800 px so the first row's view holder exists and can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.bindingView.uploadButton.performClick()
        waitFor("the upload") { server.accounts.uploads.isNotEmpty() }

        // single also asserts that exactly one upload was made.
        val upload = server.accounts.uploads.single()
        assertEquals("demo01" to "Android", upload.loginName to upload.platform)
        // Reads the first zip entry's name and its text, decoded as UTF-8.
        val entry = ZipInputStream(ByteArrayInputStream(upload.bytes)).use { zip -> zip.nextEntry!!.name to zip.readBytes().decodeToString() }
        // the app's own log lines (its request log through LogUtils): the login request
        assertEquals(true, entry.first.endsWith(".xlog") && entry.second.contains("/boot/api/login"))
    }
}
