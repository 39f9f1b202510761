package com.peltalix.www

import android.view.View
import android.widget.TextView

/** the keypad popup's (o1) keys for the digits 0 to 9, in that order */
val keypadDigits = listOf(R.id.k9, R.id.p5, R.id.t8, R.id.F7, R.id.N2, R.id.H2, R.id.b7, R.id.a7, R.id.n2, R.id.l5)

/** types [digits] on a drawing panel's (j1, l1) digit keys, each key found by the digit it shows on screen */
fun typeOnDrawPanel(panel: View, digits: String) = digits.forEach { digit ->
    listOf(R.id.z3, R.id.A3, R.id.B3, R.id.C3, R.id.D3, R.id.E3, R.id.F3, R.id.G3, R.id.H3, R.id.I3)
        .map { panel.findViewById<TextView>(it) }.single { it.text.toString() == "$digit" && it.isShown && it.width > 0 }.performClick()
}
