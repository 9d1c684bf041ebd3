/*
 * Declares the sealed base type for main-thread coroutine dispatchers that also support delays.
 */
package coroutines.android

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

internal sealed class AndroidMainDispatcher : MainCoroutineDispatcher(), Delay
