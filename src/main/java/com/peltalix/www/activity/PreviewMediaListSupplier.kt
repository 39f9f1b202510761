/*
 * Returns a new empty LocalMedia list on every call.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.LocalMedia

internal object PreviewMediaListSupplier : () -> ArrayList<LocalMedia> {
    override fun invoke(): ArrayList<LocalMedia> = ArrayList()
}
