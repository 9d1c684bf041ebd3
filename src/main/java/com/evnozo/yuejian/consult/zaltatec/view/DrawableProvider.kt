/*
 * Wraps one fixed drawable lookup as a function value; each call loads it again through
 * AppCompatResources with the held context.
 */
package com.evnozo.yuejian.consult.zaltatec.view

import android.content.Context
import android.graphics.drawable.Drawable
import com.evnozo.yuejian.R
import androidx.appcompat.content.res.AppCompatResources

class DrawableProvider(
    private val context: Context
) : () -> Drawable? {

    override fun invoke(): Drawable? {
        return AppCompatResources.getDrawable(context, R.drawable.ic_location_card_proposal)
    }
}
