/*
 * Handles the two buttons of an AuthPopWindow by reading and calling members of the
 * AuthEditActivity it holds. Both buttons dismiss the picker window first. Confirm then requests
 * permissions, and cancel opens AlbumActivity with request code 200.
 */
package com.peltalix.www.activity

import android.os.Bundle

import com.peltalix.www.popwindow.AuthPopWindow

class PopWindowListener internal constructor(
    private val activity: AuthEditActivity
) : AuthPopWindow.AuthCallback {

    override fun onConfirm() {
        activity.pickerWindow.dismiss()
        activity.callRequestPermissions()
    }

    override fun onCancel() {
        activity.pickerWindow.dismiss()
        val bundle = Bundle().apply {
            // Only a selectType of 0 sends the front list as the selected images; any other value
            // sends the back list.
            if (activity.selectType == 0) {
                putParcelableArrayList("selectedImage", activity.frontMediaList)
            } else {
                putParcelableArrayList("selectedImage", activity.backMediaList)
            }
            putInt("select_image_num", 1)
            putBoolean("isAddFilter", false)
        }
        activity.launchActivityForResult(AlbumActivity::class.java, bundle, 200)
    }
}
