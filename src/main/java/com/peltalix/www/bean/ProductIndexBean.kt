package com.peltalix.www.bean

/**
 * All fields are mutable Ints; stopProfitLossOrder defaults to false, so callers must set it
 * explicitly.
 */
data class ProductIndexBean (

		var overPrice : Int , //确认指数的价格
		var lots : Int, //下单手数
		var stopProfit : Int, //止盈价格
		var stopLoss : Int, // 止损价格
		var stopProfitLossOrder : Boolean = false // 是否为止盈止损下单
)
