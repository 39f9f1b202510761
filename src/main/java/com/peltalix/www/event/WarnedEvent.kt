/*
 * Wraps a single WarningBean so it can be posted as an event.
 */
package com.peltalix.www.event

import com.peltalix.www.bean.WarningBean

data class WarnedEvent(var bean:WarningBean)
