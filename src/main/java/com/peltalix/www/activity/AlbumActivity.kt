/*
 * Lets the user pick up to a set number of images from the device's external media store and hands
 * the picked list back to the caller. initView reads the incoming selection and the limit from the
 * intent extras, numbers the selection and sets up a three-column grid. initData asks for the read
 * permission that fits the running API level and starts the cursor loader only once that
 * permission is granted. onLoadFinished turns the cursor into mediaList and marks the entries that
 * are already selected. mSelectedImages is shared by the load, click and confirm paths, and each
 * entry's num must equal its 1-based position in that list.
 */
package com.peltalix.www.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.peltalix.www.R
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.LocalMedia
import com.peltalix.www.databinding.AlbumBinding
import com.peltalix.www.adapter.MediaAdapter
import com.peltalix.www.rxpermissions3.PermissionRequest
import com.peltalix.www.rxpermissions3.PermissionResult
import com.peltalix.www.utils.GridSpacingItemDecoration
import com.peltalix.www.utils.QuoteFormatUtils
import com.chad.library.adapter.base.listener.OnItemClickListener

class AlbumActivity(private val layoutRes: Int = R.layout.e) : BaseActivity<AlbumBinding>(),
    OnItemClickListener, View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    companion object {
        private val FILES_URI = MediaStore.Files.getContentUri("external")
        private val PROJECTION = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.Video.VideoColumns.DURATION
        )
        private const val GIF_MIME_FILTER = "!='image/gif'"
        /**
         * Builds "media_type=? AND _size>0 AND mime_type!='image/gif'", so empty files and GIFs
         * are left out; the single ? is bound to the image media type in onCreateLoader.
         */
        private const val SELECTION =
            "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?" +
                " AND ${MediaStore.Files.FileColumns.SIZE}>0" + " AND " +
                MediaStore.MediaColumns.MIME_TYPE + GIF_MIME_FILTER
        /**
         * Rows come oldest ID first; readMedia reverses them so the newest show first.
         */
        private const val SORT_ORDER = MediaStore.Files.FileColumns._ID + " ASC"
        private const val DURATION_COLUMN = MediaStore.Video.VideoColumns.DURATION
    }

    /**
     * Ordered selection where element i carries num i+1, which onItemClick uses as a removal
     * index. It is filled in initView before the loader can run, because readMedia reads it.
     */
    private lateinit var mSelectedImages: ArrayList<LocalMedia>
    /**
     * Bundle.getInt gives 0 when the extra is absent, and then no item can be checked.
     */
    private var maxSelectCount = 0
    /**
     * Its positions match the adapter positions that onItemClick receives.
     */
    private val mediaList: MutableList<LocalMedia> = ArrayList()
    private val adapter: MediaAdapter by lazy {
        MediaAdapter(null)
    }
    private val loaderId = 0x01
    private val loaderManager: LoaderManager by lazy {
        LoaderManager.getInstance(this)
    }

    /**
     * 去掉相同的文件
     *
     * @param selectedImages 已经选中的图片
     * @param result         选择后的全部图片
     * @return 选择后的图片
     */
    private fun excludeSelected(
        selectedImages: ArrayList<LocalMedia>,
        result: List<LocalMedia>,
    ): List<LocalMedia> {
        // Keeps only the selected items whose uri is absent from the loaded results, marks them
        // checked and reverses them; e.g. selected [A, X, Y] with only A loaded gives [Y, X].
        val list = ArrayList<LocalMedia>()
        for (s in selectedImages) {
            // 要过滤的集合中存在当前条目，过滤
            var isOk = true
            for (u in result) {
                if (s.uri == u.uri) {
                    isOk = false
                    break
                }
            }
            if (isOk) {
                s.isChecked = true
                list.add(s)
            }
        }
        if (list.size > 0) {
            list.reverse()
        }
        return list
    }

    private fun readMedia(cursor: Cursor): List<LocalMedia> {
        val result: MutableList<LocalMedia> = ArrayList()
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                // A row without an _ID column is skipped, but a missing DATA column makes
                // getColumnIndexOrThrow throw.
                var index = cursor.getColumnIndex(PROJECTION[0])
                // 如果 index = -1 说明没有这一列，数据错误，不处理这个媒体资源
                if (index > -1) {
                    val id = cursor.getInt(index)
                    // The uri is built under the images content uri from the row id, and selected
                    // items are matched by this same form.
                    val uri =
                        Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id")
                    index = cursor.getColumnIndexOrThrow(PROJECTION[1])
                    val path = cursor.getString(index)
                    val media = LocalMedia(id, uri, path)
                    // A match copies num and the checked state from the selection, so badge
                    // numbers survive a reload.
                    if (mSelectedImages.isNotEmpty()) {
                        var currentMedia: LocalMedia? = null
                        for (it in mSelectedImages) {
                            if (it.uri == null) break
                            if (it.uri == media.uri) {
                                currentMedia = it
                                break
                            }
                        }
                        if (currentMedia != null) {
                            // 检测本地选中图片的顺序
                            media.num = currentMedia.num
                            media.isChecked = true
                        }
                    } else {
                        // 第一次选择照片
                        media.num = 0
                        media.isChecked = false
                    }
                    result.add(media)
                }
            } while (cursor.moveToNext())
            result.reverse()
            // Selected items that the store no longer returns are put at the top, so they stay
            // visible and can still be unchecked.
            result.addAll(0, excludeSelected(mSelectedImages, result))
        }
        return result
    }

    /**
     * Renumbers after a removal so that num again equals the 1-based index; e.g. [A=1, C=3]
     * becomes A=1, C=2, and the copies in mediaList get the same numbers.
     */
    private fun refreshNumbers() {
        for ((index, selectedMedia) in mSelectedImages.withIndex()) {
            selectedMedia.num = index + 1
            val media = mediaList.firstOrNull { it.uri == selectedMedia.uri }
            media?.num = index + 1
        }
    }

    /**
     * Each load replaces the whole list; the adapter gets the selected count before the list so it
     * can apply the limit.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        mediaList.clear()
        mediaList.addAll(readMedia(data))
        adapter.setSelectedCount(mSelectedImages.size)
        adapter.setNewInstance(mediaList)
    }

    override fun getLayoutRes() = layoutRes

    @SuppressLint("CheckResult")
    override fun initData() {
        // 检测权限的策略
        val permissions =
            if (Build.VERSION.SDK_INT >= 33) {
                if (Build.VERSION.SDK_INT >= 34) {
                    arrayOf(
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                        "android.permission.READ_MEDIA_IMAGES"
                    )
                } else {
                    arrayOf("android.permission.READ_MEDIA_IMAGES")
                }
            } else {
                arrayOf("android.permission.READ_EXTERNAL_STORAGE")
            }
        // requestEach emits one result per permission, and the loader starts only when the first
        // name in the array is granted; on API 34 and up that is READ_MEDIA_VISUAL_USER_SELECTED.
        PermissionRequest(this).requestEach(*permissions)
            .subscribe { permission: PermissionResult ->
                if (permission.granted && permission.name == permissions.first()) {
                    loaderManager.initLoader(loaderId, null, this@AlbumActivity)
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.backView.setOnClickListener(this)
        bindingView.confirmView.setOnClickListener(this)
        val bundle = intentExtras
        // The typed overload is used on API 33 and up; a missing extra gives an empty list.
        mSelectedImages =
            (if (Build.VERSION.SDK_INT >= 33) bundle.getParcelableArrayList(
                "selectedImage",
                LocalMedia::class.java
            ) else bundle.getParcelableArrayList("selectedImage")) ?: ArrayList()
        maxSelectCount = bundle.getInt("select_image_num")
        // Removes every entry with a null uri, then numbers the incoming selection 1, 2, 3 in order.
        mSelectedImages.removeAll { it.uri == null }
        for ((i, s) in mSelectedImages.withIndex()) {
            s.num = i + 1
        }
        bindingView.recyclerView.layoutManager = GridLayoutManager(this, 3)
        bindingView.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 9, false))
        (bindingView.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.setHasStableIds(false)
        adapter.addChildClickViewIds(R.id.m3)
        bindingView.recyclerView.adapter = adapter
        adapter.setMaxSelectCount(maxSelectCount)
        adapter.setOnItemClickListener(this)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {}
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // Binds the single ? in SELECTION so that the Files table query returns only image rows.
        val selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
        return CursorLoader(
            this,
            FILES_URI, PROJECTION,
            SELECTION, selectionArgs,
            SORT_ORDER
        )
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        when (view.id) {
            R.id.m8 -> finish()
            R.id.k5 -> {
                // Confirming with nothing selected shows a message and keeps the screen open;
                // otherwise the selection goes back under "selectedImage" with RESULT_OK.
                if (mSelectedImages.size > 0) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("album", mSelectedImages)
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("selectedImage", mSelectedImages)
                    this@AlbumActivity.setResult(RESULT_OK, intent)
                    this@AlbumActivity.finish()
                } else {
                    QuoteFormatUtils.showMessage(getString(R.string.w5))
                }
            }
            else -> {
            }
        }
    }

    /**
     * 当界面销毁时、取消任务
     */
    override fun onDestroy() {
        // The loader is torn down only while it is still running, before the base class's
        // onDestroy.
        if (loaderManager.hasRunningLoaders()) {
            loaderManager.destroyLoader(loaderId)
        }
        super.onDestroy()
    }

    override fun network(status: Int) {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // mediaList is indexed directly, so it must hold the same list the adapter shows.
        val currentMedia = mediaList[position]
        val checked = currentMedia.isChecked
        if (checked) {
            currentMedia.isChecked = false
            // num - 1 is the item's index in mSelectedImages; a num of 0 means it is not in that
            // list, so nothing is removed.
            if (currentMedia.num > 0) {
                mSelectedImages.removeAt(currentMedia.num - 1)
            }
            this.adapter.setSelectedCount(mSelectedImages.size)
            refreshNumbers()
        } else {
            // 未达到允许的最大张数时才选中
            if (mSelectedImages.size < maxSelectCount) {
                currentMedia.isChecked = true
                mSelectedImages.add(currentMedia)
                // The new item takes the next number, e.g. a third pick gets 3.
                currentMedia.num = mSelectedImages.size
            }
            this.adapter.setSelectedCount(mSelectedImages.size)
        }
        // A removal can renumber many items, so the whole grid is redrawn.
        this.adapter.notifyDataSetChanged()
    }
}
