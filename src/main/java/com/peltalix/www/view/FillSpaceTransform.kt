/*
 * Scales a bitmap to exactly the requested width and height with filtering, ignoring its aspect
 * ratio, and returns it untouched when it already has that size.
 */
package com.peltalix.www.view

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide 变换：把图拉伸到目标大小，铺满整个 ImageView（验证码图不留边）
 */
class FillSpaceTransform : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        if (toTransform.width == outWidth && toTransform.height == outHeight) toTransform
        else Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true)

    /**
     * The disk cache key, equals and hashCode all rest on ID, so Glide treats every instance as
     * the same transformation when caching.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is FillSpaceTransform

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.peltalix.www.view.FillSpaceTransform"
    }
}
