package com.peltalix.www.event

/**
 * 皮肤（明/暗）切换完成
 */
class ThemeSuccess
