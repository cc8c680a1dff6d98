/*
 * Shared Long delay values for the splash screen, actions and short waits.
 */
package com.dalbevex.gts2.watchface.constant

class DelayConst {
    companion object {
        // delay
        const val DELAY_SPLASH = 100L
        const val DELAY_IN_ACTION = 800L
        const val SHORT_DELAY = 200L
    }
}
