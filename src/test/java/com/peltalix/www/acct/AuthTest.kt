/*
 * Robolectric tests of the identity verification screens, using signIn, waitFor, app and server
 * inherited from AcctTest. One test checks that the status screen shows the signed-in account's
 * seeded ID number. The other two each pick a front and a back image, one from the album and one
 * from the camera, then submit. They check that the server stored exactly those bytes and that the
 * account's idStatus becomes 0.
 */
package com.peltalix.www.acct

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.peltalix.www.R
import com.peltalix.www.activity.AlbumActivity
import com.peltalix.www.activity.AuthActivity
import com.peltalix.www.activity.AuthEditActivity
import java.io.ByteArrayInputStream
import java.io.File
import java.util.function.Supplier
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.Seed

@RunWith(RobolectricTestRunner::class)
class AuthTest : AcctTest() {

    /** the device's media store: two photos */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { (1..2).forEach { addRow(arrayOf(it, "/sdcard/DCIM/id$it.jpg", "image/jpeg", 640, 480, 0)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Waits until the summary text is filled, so the assertions read loaded data rather than an
     * empty view.
     */
    private fun status(): AuthActivity = Robolectric.buildActivity(AuthActivity::class.java).setup().get().also { screen ->
        waitFor("the status") { screen.bindingView.summaryText.text.isNotEmpty() }
    }

    @Test
    fun statusFollowsTheServer() {
        signIn("trader02", "Trade@5678")
        val screen = status()
        assertEquals(Seed.accounts.first { it.loginName == "trader02" }.idCard, screen.bindingView.summaryText.text.toString())
        assertEquals(View.GONE, screen.bindingView.subtitleText.visibility)
    }

    @Test
    fun twoPickedImagesAreSubmittedAndTheStatusTurnsPending() {
        signIn("demo01", "Demo@1234")
        // Registered under the MediaStore authority "media", so the album screen's image queries
        // reach Photos.
        Robolectric.setupContentProvider(Photos::class.java, "media")
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        val photo = { id: Int -> "photo $id".toByteArray() }
        (1..2).forEach { id ->
            val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id")
            // Opening either image uri yields its own fixed bytes, photo 1 or photo 2, which the
            // final asserts compare with what the server stored.
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri, Supplier { ByteArrayInputStream(photo(id)) })
        }
        val edit = Robolectric.buildActivity(AuthEditActivity::class.java).setup().get()
        listOf(edit.bindingView.searchIcon, edit.bindingView.sendIcon).forEachIndexed { side, slot ->
            slot.performClick()
            // In this test, tapping tv_auth_cancel in the picker popup starts the album screen for
            // a result.
            edit.pickerWindow.contentView.findViewById<View>(R.id.tv_auth_cancel).performClick()
            val request = shadowOf(edit).nextStartedActivityForResult
            val album = Robolectric.buildActivity(AlbumActivity::class.java, request.intent).setup().get()
            val grid = album.bindingView.recyclerView
            waitFor("the photos") { grid.adapter!!.itemCount == 2 }
            // The grid has no size in the test window, so it is measured and laid out by hand;
            // otherwise findViewHolderForAdapterPosition finds no holder.
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 480, 800)
            grid.findViewHolderForAdapterPosition(side)!!.itemView.performClick() // newest first: photo 2, then photo 1
            album.bindingView.confirmView.performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(album).resultCode)
            // The album's result intent is delivered by hand while selectType still holds the
            // side. Position 0 (photo 2) therefore fills the front and position 1 (photo 1) fills
            // the back, as asserted below.
            shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(album).resultIntent)
        }
        edit.bindingView.footerText.performClick()
        val profile = server.accounts.profile(Seed.accounts.first { it.loginName == "demo01" })
        // The upload runs asynchronously, so the test waits until the account's idStatus reaches 0
        // before reading the stored bytes.
        waitFor("the submission") { profile.idStatus == 0 }
        assertArrayEquals(photo(2), profile.front)
        assertArrayEquals(photo(1), profile.back)
        assertEquals("审核中", status().bindingView.summaryText.text.toString())
    }

    @Test
    fun photosTakenWithTheCameraAreSubmittedWhole() {
        signIn("demo01", "Demo@1234")
        shadowOf(app).grantPermissions("android.permission.CAMERA")
        // A camera activity with a matching filter is registered so the capture intent has an
        // activity to resolve to.
        val camera = ComponentName("com.android.camera", "com.android.camera.Camera") // the device's camera app
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // The multiplier is side + 3, so 3 for the front and 4 for the back, which keeps the two
        // arrays distinct.
        val photo = { side: Int -> ByteArray(200_000) { (it * (side + 3)).toByte() } } // a full-size photo, not a thumbnail
        val edit = Robolectric.buildActivity(AuthEditActivity::class.java).setup().get()
        listOf(edit.bindingView.searchIcon, edit.bindingView.sendIcon).forEachIndexed { side, slot ->
            slot.performClick()
            edit.pickerWindow.contentView.findViewById<View>(R.id.tv_auth_confirm).performClick()
            val request = shadowOf(edit).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
            // the camera writes the whole photo where the intent says, and hands back no data
            val output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            File(app.cacheDir, output.lastPathSegment!!).writeBytes(photo(side)) // the file the provider's uri names
            // A null result intent means no thumbnail is returned, so the screen must read the
            // file it named in EXTRA_OUTPUT.
            shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, null)
        }
        edit.bindingView.footerText.performClick()
        val profile = server.accounts.profile(Seed.accounts.first { it.loginName == "demo01" })
        waitFor("the submission") { profile.idStatus == 0 }
        assertArrayEquals(photo(0), profile.front)
        assertArrayEquals(photo(1), profile.back)
    }
}
