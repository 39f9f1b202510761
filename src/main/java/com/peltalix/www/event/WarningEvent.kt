package com.peltalix.www.event

/**
 * 点击浮层查看提示信息后关闭该浮层，返回到交易界面|没有浮层的时候，点击到提示界面
 * */
class WarningEvent {
}
