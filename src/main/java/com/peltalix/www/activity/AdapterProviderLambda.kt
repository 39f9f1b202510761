/*
 * Builds a new ConditionOrderAdapter with a null argument on every invocation.
 */
package com.peltalix.www.activity

import com.peltalix.www.adapter.ConditionOrderAdapter

internal object AdapterProviderLambda: () -> ConditionOrderAdapter {
    override fun invoke(): ConditionOrderAdapter {
        return ConditionOrderAdapter(null)
    }
}
