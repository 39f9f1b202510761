package com.peltalix.www

/** the keypad popup's (o1) keys for the digits 0 to 9, in that order */
val keypadDigits = listOf(R.id.k9, R.id.p5, R.id.t8, R.id.F7, R.id.N2, R.id.H2, R.id.b7, R.id.a7, R.id.n2, R.id.l5)
