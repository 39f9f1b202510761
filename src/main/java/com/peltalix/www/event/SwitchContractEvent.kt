package com.peltalix.www.event

/**
 * 切换合约，收起or展开到顶部
 * isSlideToTop  true 收起 false展开到顶部
 * */
data class SwitchContractEvent(val isSlideToTop: Boolean)
