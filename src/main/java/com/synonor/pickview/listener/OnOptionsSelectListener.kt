package com.synonor.pickview.listener

import android.view.View

/** Told the chosen index of each column when the picker's confirm button is tapped. */
fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}
