/*
 * After every text change, dims the send button to half opacity when the input box is empty and
 * restores full opacity otherwise. It reads the edit field directly rather than the Editable it is
 * passed.
 */
package com.evnozo.yuejian.tarot

import android.text.Editable
import android.text.TextWatcher
import com.evnozo.yuejian.databinding.ActivityTarotDialogueBinding

internal class InputWatcher(val binding: ActivityTarotDialogueBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(it: Editable?) {
        binding.sendView.alpha = if (binding.editInput.text?.length == 0) 0.5f else 1f
    }
}
