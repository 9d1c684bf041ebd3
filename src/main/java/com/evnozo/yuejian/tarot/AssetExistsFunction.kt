/*
 * Wraps the activity's assetExists check as a plain (String) -> Boolean function.
 */
package com.evnozo.yuejian.tarot

class AssetExistsFunction(
    private val receiver: CardDrawActivity
) : (String) -> Boolean {

    override fun invoke(path: String): Boolean = receiver.assetExists(path)
}
