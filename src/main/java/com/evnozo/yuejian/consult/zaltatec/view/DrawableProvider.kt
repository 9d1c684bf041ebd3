package com.evnozo.yuejian.consult.zaltatec.view

import android.content.Context
import android.graphics.drawable.Drawable
import com.evnozo.yuejian.R
import h.a_2

class DrawableProvider(
    private val context: Context
) : () -> Drawable? {

    /**
     * Nothing is cached here; every call repeats the request and may return null.
     */
    override fun invoke(): Drawable? {
        return a_2.b(context, R.drawable.ic_location_card_proposal)
    }
}
