/*
 * Passes a non-empty entity list to the delegate's warningDrawPopWindow.appendLeftKEntities; an
 * empty list shows a short toast of string R.string.V3 instead.
 */
package com.peltalix.www.fragment

import android.widget.Toast
import com.github.brivelio.entities.KEntity
import com.peltalix.www.R

/**
 * 追加实体
 */
fun AppendEntitiesLambda(fragment: FuturesKlineFragment, entities: List<KEntity>) {
    if (entities.isNotEmpty()) {
        getDelegate(fragment).warningDrawPopWindow.appendLeftKEntities(entities)
    } else {
        Toast.makeText(fragment.hostContext, fragment.getString(R.string.V3), Toast.LENGTH_SHORT).show()
    }
}
