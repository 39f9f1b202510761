// The start (stubs/host): the host's part of starting the app, with Robolectric as the host. It gives the
// device the server's zone (Asia/Shanghai), starts the stand-in server, points the app's settings at it,
// launches the launcher activity under the manifest's application (MyApplication), idles the main looper
// until the app settles, writes a PNG of each activity it reaches to target/screens/ and prints the path
// of activities. It asserts nothing.
// Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.peltalix.www.utils.ApiConfig
import java.io.File
import java.util.TimeZone
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // the device's zone, as a phone in the server's market has: the login screen compares its clock with the server's time
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        val server = StandInServer().start()
        val app = RuntimeEnvironment.getApplication()
        ApiConfig.setBaseApiUrl(server.bootUrl)
        val screens = File("target/screens").apply { mkdirs() }
        val path = mutableListOf<String>()

        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = settle(app)
            path += type.simpleName
            val png = File(screens, "${path.size}-${type.simpleName}.png")
            snapshot(activity, png)
            println("AppStart: ${type.simpleName} -> ${png.path}")
        }
        println("AppStart: path " + path.joinToString(" -> "))
        server.shutdown()
    }

    /** idles the main looper until an activity is started or nothing has happened for 3 s; the started intent */
    private fun settle(app: android.app.Application): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        var quietSince = System.currentTimeMillis()
        val deadline = quietSince + 30_000
        while (System.currentTimeMillis() < deadline) {
            val busy = !looper.isIdle
            looper.idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            if (busy) quietSince = System.currentTimeMillis()
            if (System.currentTimeMillis() - quietSince > 3_000) return null
            Thread.sleep(50)
        }
        return null
    }

    private fun snapshot(activity: Activity, png: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
