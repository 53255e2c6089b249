package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Keep
class RetryManager(
    private val maxRetryCount: Int = 3,
    private val baseDelay: Long = 2000,
    internal val retryable: WebViewManager,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {

    private var retryCount = 0

    // Whether another retry attempt is still allowed
    private fun canRetry(): Boolean {
        return retryCount < maxRetryCount
    }

    // Reset the retry count
    fun reset() {
        retryCount = 0
    }

    // Resets the retry count on success and executes the completion callback
    private fun resetAndNotify(completion: (Boolean) -> Unit, result: Boolean) {
        // A failed attempt keeps its count, so further retries keep backing off and stop at
        // maxRetryCount.
        if (result) {
            reset()
        }
        completion(result)
    }

    // Retries the operation asynchronously with exponential backoff and returns the result via a callback
    fun retry(completion: (Boolean) -> Unit) {
        if (!canRetry()) {
            println("Max retry count reached.")
            completion(false)
            return
        }
        // Delay doubles per attempt and is computed before the increment, so with the default
        // baseDelay of 2000 the three retries wait 2000, 4000 and 8000 ms.
        val delayMillis = (1 shl retryCount) * baseDelay
        // Counted before launching, so a second call made during the delay already sees the used
        // slot.
        retryCount++
        coroutineScope.launch {
            delay(delayMillis)
            retryable.performRetry { result -> resetAndNotify(completion, result) }
        }
    }
}
