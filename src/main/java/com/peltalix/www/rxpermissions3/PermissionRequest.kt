/*
 * Splits the requested permissions by ContextCompat.checkSelfPermission. The granted ones become
 * PermissionResults that are emitted at once. The rest go to a headless RequestFragment added to
 * the activity, and its PublishSubject relays the platform's answers. The returned stream emits
 * the granted results first, then the answers, and completes after one answer for each permission
 * that was asked.
 */
package com.peltalix.www.rxpermissions3

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * 运行时权限申请（平台的 requestPermissions）：已有的权限直接给出结果，其余的由一个无界面的 Fragment
 * 申请，用户答复后逐项给出
 */
class PermissionRequest(private val activity: FragmentActivity) {

    fun requestEach(vararg permissions: String): Observable<PermissionResult> {
        val granted = permissions.filter { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        val asked = permissions.filterNot { it in granted }
        val now = Observable.fromIterable(granted.map { PermissionResult(it, true) })
        if (asked.isEmpty()) return now
        val fragment = RequestFragment()
        // commitNow attaches the fragment synchronously, so it is already attached when
        // requestPermissions runs on the next line.
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        fragment.requestPermissions(asked.toTypedArray(), REQUEST_CODE)
        // The subject does not replay, so the returned Observable must be subscribed before the
        // user answers. take ends it after one answer for each asked permission.
        return now.concatWith(fragment.results.take(asked.size.toLong()))
    }

    class RequestFragment : Fragment() {
        val results: PublishSubject<PermissionResult> = PublishSubject.create()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            retainInstance = true
        }

        @Deprecated("the platform's permission result")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            permissions.forEachIndexed { i, name ->
                results.onNext(PermissionResult(name, grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED))
            }
            // If the platform returns empty arrays, nothing is emitted above, and this completion
            // ends the stream with no answers for the asked permissions.
            results.onComplete()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    private companion object {
        const val TAG = "PermissionRequest"
        const val REQUEST_CODE = 42
    }
}
