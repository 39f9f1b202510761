package com.peltalix.www.activity

/**
 * Empty body; calling it has no effect.
 */
private suspend inline fun MainActivity.prepareServer() { }
