/*
 * Collects an ID card number plus a front and a back photo, each taken with the camera or chosen
 * from an album, and uploads them. Tapping a photo slot stores the side in selectType and shows
 * the picker popup. The chosen source's result comes back through onActivityResult, which fills
 * that side's media list and draws its first image into the slot. Submitting needs an image on
 * both sides. It then reads both images on an IO coroutine, Base64-encodes them into one JSON
 * request with the ID number, and hands the outcome to a main-thread coroutine.
 */
package com.peltalix.www.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.peltalix.www.R
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.LocalMedia
import com.peltalix.www.databinding.BackSearchBinding2
import com.peltalix.www.popwindow.AuthPopWindow
import com.peltalix.www.rxpermissions3.PermissionRequest
import com.peltalix.www.utils.FileTransfer
import com.peltalix.www.utils.QuoteFormatUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 实名认证：身份证号，正面与反面照片（拍照或从相册选），提交后等待审核；从 AuthActivity 打开
 */
class AuthEditActivity(private val layoutRes: Int = R.layout.h) : BaseActivity<BackSearchBinding2>() {

    /** 0 正面，1 反面：弹窗选完图片后放到哪一面 */
    var selectType = 0
    /**
     * Each side keeps its own list, which onActivityResult replaces on every pick; only the first
     * entry is ever shown or submitted.
     */
    val frontMediaList: ArrayList<LocalMedia> by lazy(SelectedMediaListSupplier)
    val backMediaList: ArrayList<LocalMedia> by lazy(PreviewMediaListSupplier)

    val pickerWindow: AuthPopWindow by lazy {
        AuthPopWindow(this).apply { listener = PopWindowListener(this@AuthEditActivity) }
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.hintView.text = getString(R.string.auth_edit_hint)
        bindingView.searchInput.hint = getString(R.string.auth_id_card)
        bindingView.sendLabel.text = getString(R.string.auth_back_photo)
        bindingView.footerText.text = getString(R.string.screen_submit)
        // Side 0 is the front (searchIcon) and side 1 the back (sendIcon); onActivityResult uses
        // the same index to choose the list and the slot.
        bindingView.searchIcon.setOnClickListener { pick(0) }
        bindingView.sendIcon.setOnClickListener { pick(1) }
        bindingView.footerText.setOnClickListener { submit() }
    }

    override fun initData() {
    }

    override fun network(status: Int) {
    }

    private fun pick(type: Int) {
        selectType = type
        pickerWindow.showPopupWindow()
    }

    /** 拍照的整张照片写到这里（结果里的 "data" 只是缩略图） */
    private var photoFile: File? = null

    /** 拍照：先要相机权限 */
    fun callRequestPermissions() {
        PermissionRequest(this).requestEach(Manifest.permission.CAMERA).subscribe { permission ->
            if (permission.granted) {
                // The side and the current time go into the name, so each shot gets a new file.
                // photoFile keeps it for onActivityResult, because the camera writes the full
                // image there instead of returning it.
                val file = File(FileTransfer.cacheDir, "id_${selectType}_${System.currentTimeMillis()}.jpg").also { photoFile = it }
                // The camera app writes through a content uri from the app's FileProvider, whose
                // authority has to match this package-based string.
                val output = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output), REQUEST_CAMERA)
            }
        }
    }

    fun launchActivityForResult(cls: Class<*>, bundle: Bundle, requestCode: Int) {
        baseStartActivityForResult(cls, bundle, requestCode)
    }

    @Deprecated("the platform's activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick changes nothing, so the side's previous image stays in place.
        if (resultCode != RESULT_OK) return
        val picked: List<LocalMedia> = when (requestCode) {
            // From API 33 the typed overload is used and below it the older untyped one; if the
            // list is missing, the method returns with nothing changed.
            REQUEST_ALBUM -> (if (Build.VERSION.SDK_INT >= 33) data?.getParcelableArrayListExtra("selectedImage", LocalMedia::class.java)
                else data?.getParcelableArrayListExtra<LocalMedia>("selectedImage"))?.toList() ?: return
            REQUEST_CAMERA -> {
                // An absent or empty file means no photo was written, so the result is dropped.
                val file = photoFile?.takeIf { it.length() > 0 } ?: return
                listOf(LocalMedia(0, Uri.fromFile(file), file.path))
            }
            else -> return
        }
        // selectType still holds the side chosen when the popup opened; for example, after tapping
        // sendIcon it is 1, so the back list and the back slot are replaced.
        val list = if (selectType == 0) frontMediaList else backMediaList
        list.clear()
        list.addAll(picked)
        val slot: ImageView = if (selectType == 0) bindingView.searchIcon else bindingView.sendIcon
        Glide.with(this).load(list.firstOrNull()?.uri).centerCrop().into(slot)
    }

    private fun submit() {
        val front = frontMediaList.firstOrNull()?.uri
        val back = backMediaList.firstOrNull()?.uri
        if (front == null || back == null) {
            // If either side is empty, the hint text is shown and nothing is sent.
            QuoteFormatUtils.showMessage(getString(R.string.auth_edit_hint))
            return
        }
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params["idCard"] = bindingView.searchInput.text.toString()
            // NO_WRAP keeps each encoded image free of line breaks inside its JSON string.
            params["frontImage"] = base64(front)
            params["backImage"] = base64(back)
            val result = RequestCoroutine(this@AuthEditActivity, this@AuthEditActivity, params).invoke(this)
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage(getString(R.string.auth_submitted)) }
                withContext(Dispatchers.Main, FinishAfterDismissCoroutine(this@AuthEditActivity))
            } else {
                // On a non-zero code, only the progress dialog is handled here; this method itself
                // shows no message.
                withContext(Dispatchers.Main, DismissProgressCoroutine(this@AuthEditActivity))
            }
        }
    }

    private fun base64(uri: Uri): String =
        contentResolver.openInputStream(uri)!!.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }

    private companion object {
        const val REQUEST_ALBUM = 200
        const val REQUEST_CAMERA = 201
    }
}
