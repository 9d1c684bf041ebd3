/*
 * Supplies the CreationExtras for a ViewModel lookup.
 */
package com.evnozo.yuejian.tarot

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * When no producer was given, or the producer returns null, this falls back to the activity's
     * default extras.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
