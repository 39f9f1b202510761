/*
 * Holds one header entry's name, integer type and changeable selected flag.
 */
package com.peltalix.www.bean

data class QuotaHeaderBean(var name:String,
                           var type : Int,
                           var select : Boolean)
