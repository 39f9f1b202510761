/*
 * Predicate that matches a Trade3003Bean whose orderId equals the given id.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.Trade3003Bean

internal class OrderIdMatcher(private val orderId: String) : (Trade3003Bean) -> Boolean {

    override fun invoke(it: Trade3003Bean): Boolean {
        return it.orderId == orderId
    }

}
