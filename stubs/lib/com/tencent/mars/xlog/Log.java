// Stand-in for Tencent Mars xlog's com.tencent.mars.xlog.Log (library not served by Maven Central).
package com.tencent.mars.xlog;

import android.app.Application;
import android.content.Context;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log lines go to logcat and, as plain text, to one file a day, {@code app_yyyyMMdd.xlog}, in the
 * app's external files folder "XLog" (the folder the log upload screen lists).
 */
public final class Log {
    private static final String FOLDER = "XLog";

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
        write("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
        write("I", tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
        write("W", tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
        write("E", tag, msg);
    }

    private static synchronized void write(String level, String tag, String msg) {
        Context app = application();
        File dir = app == null ? null : app.getExternalFilesDir(FOLDER);
        if (dir == null) return; // no app yet, or no external storage: logcat only
        Date now = new Date();
        File file = new File(dir, "app_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".xlog");
        // The file is opened, appended to and closed on the calling thread for every line, whereas
        // Mars xlog buffers lines and writes them compressed in its own file format.
        try (Writer out = new FileWriter(file, true)) {
            out.write("[" + level + "][" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                    + "][" + tag + "] " + msg + "\n");
        } catch (IOException e) {
            android.util.Log.w("xlog", "cannot write " + file, e);
        }
    }

    /** The running application; the app never hands one to the log, so it is asked of the process. */
    private static Context application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
