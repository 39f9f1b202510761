/*
 * Wraps the default EventBus behind one shared instance. It checks isRegistered first, so
 * registering twice, or unregistering a subscriber that was never registered, does nothing.
 */
package com.peltalix.www.utils

import org.greenrobot.eventbus.EventBus

/**
 * 事件总线的注册入口：重复注册、未注册就注销都不报错
 */
class EventBusHelper private constructor() {

    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }

    companion object {
        private val instance = EventBusHelper()

        @JvmStatic
        fun getInstance(): EventBusHelper = instance
    }
}
