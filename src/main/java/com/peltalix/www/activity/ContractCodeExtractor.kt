package com.peltalix.www.activity

import com.peltalix.www.bean.Trade3001Bean

/**
 * Maps a trade record to its contract code.
 */
internal object ContractCodeExtractor: (Trade3001Bean) -> CharSequence {
    /**
     * Returns contractCode unchanged and never adds formatting or a separator.
     */
    override fun invoke(it: Trade3001Bean): CharSequence {
        return it.contractCode
    }
}
