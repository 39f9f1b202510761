/*
 * Builds a fragment by reflection; a class with no no-argument constructor makes the call throw
 * rather than return null.
 */
package com.peltalix.www.base

import androidx.fragment.app.Fragment

/**
 * 按类建 Fragment（用其无参构造）
 */
object FragmentFactory {
    fun <T : Fragment> newClassInstance(cls: Class<T>): T? = cls.getDeclaredConstructor().newInstance()
}
