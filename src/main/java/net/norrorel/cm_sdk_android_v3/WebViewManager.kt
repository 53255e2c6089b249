/*
 * Hosts a WebView that loads a consent page, injects a JavaScript bridge and an init call after
 * each page load, and turns messages posted back through the AndroidSDK interface into delegate
 * callbacks and one completion result. loadConsentURL stores the use case, completion and pending
 * import value. onPageStarted may inject that value early, and onPageFinished defines the bridge
 * functions before calling window.initCMP with jsonConfig. Page script posts "consent", "open" or
 * "error". Handlers run on coroutineScope and pick the Result by currentUseCase. executeCompletion
 * takes and clears the handler under a lock, so a stored handler runs at most once.
 */
package net.norrorel.cm_sdk_android_v3

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * jsonConfig is spliced verbatim into the init script, so it must be a valid JavaScript
 * expression; a null value is interpolated as the text null, giving initCMP(null).
 */
@Keep
class WebViewManager(private val userPreferences: CMPUserPreferencesService,
                     private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
                     private val jsonConfig: String? = "{}"
)
{
    /**
     * Null until createWebView succeeds; loadConsentURL and the injections do nothing while it is
     * null. Nothing in this class sets it back to null.
     */
    private var webView: WebView? = null
    /**
     * Built on first use; lenient parsing with unknown keys ignored, used to parse consent
     * messages and re-encode them for storage.
     */
    private val json by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
    /**
     * Reset after a successful injection and after every bridge message; asked to retry after a
     * failed injection, and a final failure goes to handleFailure.
     */
    @Keep
    internal var retryManager: RetryManager? = null
    private var currentUrl : String? = null
    /**
     * Set by loadConsentURL; cleared by executeCompletion once taken, or by cancelOperations
     * without being invoked.
     */
    private var completionHandler: ((Result<Boolean>) -> Unit)? = null
    /**
     * Chooses the Result in handleConsentMessage and handleOpenMessage; cleared together with the
     * completion handler.
     */
    @Keep
    private var currentUseCase: UseCase? = null
    /**
     * Injected as window.cmp_importconsent on every page start while the use case is
     * IMPORT_CONSENT, including reloads from performRetry.
     */
    private var pendingConsentValue: String? = null
    private var pendingNoHash: Boolean = false

    /**
     * Receives errors, consent data, open events and, through onClickLinkCallback, link clicks.
     */
    @Keep
    var delegate: WebViewManagerDelegate? = null

    /**
     * JSON null stays null inside arrays, but convertJsonObjectToMap replaces it with JsonNull
     * because its map values are non-null.
     */
    @Keep
    private fun convertElement(element: JsonElement): Any? = when (element) {
        is JsonPrimitive -> convertPrimitive(element)
        is JsonObject -> convertJsonObjectToMap(element)
        is JsonArray -> element.map { convertElement(it) }
        is JsonNull -> null
    }

    @Keep
    private fun convertJsonObjectToMap(obj: JsonObject): Map<String, Any> =
        obj.mapValues { (_, value) ->
            convertElement(value) ?: JsonNull
        }

    /**
     * Strings return first, so a quoted "true" stays a String. Otherwise boolean, Long, Int and
     * Double are tried in that order, each return leaving the function: 42 gives Long 42 and 1.5
     * gives Double 1.5.
     */
    @Keep
    private fun convertPrimitive(primitive: JsonPrimitive): Any? {
        if (primitive.isString) return primitive.content

        return primitive.booleanOrNull?.let { return it }
            ?: primitive.longOrNull?.let { return it }
            ?: primitive.intOrNull?.let { return it }
            ?: primitive.doubleOrNull?.let { return it }
            ?: primitive.content
    }

    /**
     * Returns null and leaves webView untouched when the activity has been collected. An existing
     * view is reused while attached to a window; a detached one is replaced by a new view on the
     * current activity.
     */
    @Keep
    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(activityRef: WeakReference<Activity?>): WebView? {
        Log.d("CMPWebViewManager", "Creating WebView")

        val activity = activityRef.get()
        if (activity == null) {
            Log.e("CMPWebViewManager", "Activity reference is null, cannot create WebView")
            return null
        }

        if (webView == null || webView?.isAttachedToWindow == false) {
            webView = WebView(activity).apply {
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        // The injected script calls this name, so the two must match.
                        addJavascriptInterface(JavaScriptInterface(), "AndroidSDK")
                    }
                    webViewClient = createWebViewClient()
                }
        }
        return webView
    }

    @Keep
    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * The bridge functions are injected before initCMP is called, so callbacks fired
             * during init find window.cmpToSDK_* already defined.
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d("CMPWebViewManager", "Page finished loading: $url")
                injectJavaScript()
                injectInitCMP()
            }

            /**
             * Setting the import value at page start lets the page's scripts read
             * window.cmp_importconsent before they run.
             */
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.d("CMPWebViewManager", "Page started loading: $url")

                if (currentUseCase == UseCase.IMPORT_CONSENT && pendingConsentValue != null) {
                    injectConsentVariableEarly(pendingConsentValue!!)
                }
            }

            /**
             * Any resource error reaches the delegate. No completion is invoked here, so the
             * pending handler stays set.
             */
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Log.e("WebViewManager", "Error loading page: ${error?.description}")
                delegate?.didReceiveError("Error loading page: ${error?.description}")
            }

            /**
             * Returning true tells the WebView the app handled the link, so it does not navigate.
             * With no delegate or callback, or when the callback throws, false lets the WebView
             * load the URL itself.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) return false

                return try {
                    delegate?.onClickLinkCallback?.onClickLink(url) ?: false
                } catch (e: Exception) {
                    delegate?.didReceiveError("Error handling URL: ${e.message}")
                    false
                }
            }
        }
    }

    /**
     * State is stored before loadUrl so the client callbacks for this load see the new use case. A
     * previous handler is overwritten without being invoked. On an exception, the error goes to
     * the delegate and straight to this completion.
     */
    @Keep
    fun loadConsentURL(
        url: String,
        useCase: UseCase,
        pendingConsentValue: String? = null,
        pendingNoHash: Boolean = false,
        completion: (Result<Boolean>) -> Unit
    ) {
        try {
            Log.d("CMPWebViewManager", "Loading URL: $url")

            currentUrl = url
            currentUseCase = useCase
            completionHandler = completion
            this.pendingConsentValue = pendingConsentValue
            this.pendingNoHash = pendingNoHash

            webView?.loadUrl(url)
        } catch (e: Exception) {
            Log.e("CMPWebViewManager", "Error loading consent URL", e)
            delegate?.didReceiveError("Failed to load URL: ${e.message}")
            completion(Result.failure(e))
        }
    }

    /**
     * Backslashes are escaped first so those added by the later replacements are not doubled: a'b
     * becomes a\'b inside the quotes.
     */
    @Keep
    private fun injectConsentVariableEarly(consent: String) {
        Log.d("CMPWebViewManager", "Injecting consent variable early in page loading")

        // Escape the value so it cannot break out of the single-quoted JS string
        val escapedConsent = consent
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
        val script = "window.cmp_importconsent = '$escapedConsent';"

        webView?.evaluateJavascript(script, null)
    }

    /**
     * The && guard makes a missing initCMP evaluate to undefined, which the callback receives as
     * "null" and treats as success. A returned value such as true arrives as "true" and triggers a
     * retry.
     */
    @Keep
    private fun injectInitCMP() {
    val script = "window.initCMP && window.initCMP($jsonConfig);"
      webView?.evaluateJavascript(script) { result ->
            if (result == "null") {
              Log.d("CMPWebViewManager", "Iubenda JavaScript injected successfully.")
             retryManager?.reset()
            } else {
            Log.d("CMPWebViewManager", "Error injecting Iubenda JavaScript: $result")
              retryManager?.retry { success ->
                if (!success) {
                     handleFailure(Exception("Failed to inject Iubenda JavaScript"))
                    }
                }
            }
        }
    }

    /**
     * The wrapping function returns undefined, so a normal run reports "null"; any other result
     * goes through the retry path. sendStatus adds the consent string to the object as cmpString
     * before posting it. window.onerror forwards page errors as JSON.
     */
    @Keep
    private fun injectJavaScript() {
        Log.d("CMPWebViewManager", "Injecting JavaScript")

        val script = """
            (function() {
                window.cmpToSDK_sendStatus = function(consent, jsonObject) {
                    jsonObject.cmpString = consent;
                    AndroidSDK.postMessage('consent', JSON.stringify(jsonObject));
                };
                window.cmpToSDK_showConsentLayer = function() {
                    AndroidSDK.postMessage('open', 'true');
                };
                window.onerror = function(message, source, lineno, colno, error) {
                    AndroidSDK.postMessage('error', JSON.stringify({
                        message: message,
                        source: source,
                        lineno: lineno,
                        colno: colno,
                        error: error ? error.toString() : null
                    }));
                };
            })();
        """

        webView?.evaluateJavascript(script) { result ->
            Log.d("CMPWebViewManager", "JavaScript injection result: $result")

            if (result == "null") {
                Log.d("CMPWebViewManager", "JavaScript injected successfully.")
                retryManager?.reset()
            } else {
                Log.d("CMPWebViewManager", "Error injecting JavaScript: $result")
                retryManager?.retry { success ->
                    if (!success) {
                        handleFailure(Exception("Failed to inject JavaScript"))
                    }
                }
            }
        }
    }

    /**
     * The handler is dropped without being called, so the caller of loadConsentURL gets no result.
     * The catch clears the same state if stopLoading throws.
     */
    @Keep
    fun cancelOperations() {
        try {
            webView?.stopLoading()
            completionHandler = null
            currentUseCase = null
            retryManager?.reset()
        } catch (e: Exception) {
            Log.e("CMPWebViewManager", "Error cancelling operations", e)
            completionHandler = null
            currentUseCase = null
        }
    }

    /**
     * The view is captured before switching to the main thread. completion(true) means the reload
     * was started, not that it finished; completion(false) means the view has no URL.
     */
    @Keep
    fun performRetry(completion: (Boolean) -> Unit) {
        try {
           val view = this.webView
           coroutineScope.launch(Dispatchers.Main) {
                if (view != null) {
                    view.url?.let { url ->
                        view.loadUrl(url)
                        completion(true)
                    } ?: completion(false)
                }
            }
        } catch (e: Exception) {
            Log.e("CMPWebViewManager", "Retry failed", e)
            completion(false)
        }
    }

    /**
     * Taking and clearing the handler in one synchronized block means that if two messages race,
     * such as open and consent, only the first invokes it. The handler then runs outside the lock
     * on Default.
     */
    @Keep
    private fun executeCompletion(result: Result<Boolean>) {
        coroutineScope.launch(Dispatchers.Default) {
            val handler = synchronized(this@WebViewManager) {
                completionHandler.also {
                    completionHandler = null
                    currentUseCase = null
                }
            }
            handler?.invoke(result)
        }
    }

    /**
     * WebView calls postMessage on a background thread; handling moves onto coroutineScope, and
     * the retry manager is reset after every message type, including unknown ones.
     */
    @Keep
    inner class JavaScriptInterface() {
        @JavascriptInterface
        fun postMessage(type: String, message: String) {
            Log.d("CMPWebViewManager", "Received message: type=$type, message=$message")

            coroutineScope.launch(Dispatchers.Default) {
                when (type) {
                    "consent" -> handleConsentMessage(message)
                    "error" -> {
                        delegate?.didReceiveError(message)
                        // A page script error both notifies the delegate and fails the pending
                        // completion.
                        executeCompletion(Result.failure(Exception(message)))
                    }
                    "open" -> handleOpenMessage()
                    else -> Log.w("WebViewManager", "Unknown message type: $type")
                }
                retryManager?.reset()
            }
        }
    }

    /**
     * Unlike convertElement, JSON null becomes an empty string, and numbers are checked as Double
     * before Int, so 42 becomes 42.0.
     */
    private fun toAny(element: JsonElement): Any? = when (element) {
        is JsonObject -> toMap(element)
        is JsonArray -> element.map { toAny(it) }
        is JsonNull -> ""
        is JsonPrimitive -> when {
            element.isString -> element.content
            element.booleanOrNull != null -> element.boolean
            element.doubleOrNull != null -> element.double
            element.intOrNull != null -> element.int
            else -> element.content
        }
    }

    /**
     * Builds the data map passed to the delegate with each consent message.
     */
    private fun toMap(obj: JsonObject): Map<String, Any?> =
        obj.entries.associate { it.key to toAny(it.value) }

    /**
     * A missing or unparsable cmpString is reported to the delegate only. The pending completion
     * is not invoked, so the caller keeps waiting.
     */
    @Keep
    private fun handleConsentMessage(message: String) {
        runCatching {
            Log.d("CMPWebViewManager", "Received consent message")
            val consentJson = json.parseToJsonElement(message).jsonObject
            // content gives the string value without its JSON quotes. A missing key throws and is
            // reported through didReceiveError.
            val consent = consentJson["cmpString"]?.jsonPrimitive?.content
                ?: throw IllegalArgumentException("Invalid consent format")

            when (currentUseCase) {
                // A dry check only completes with false; nothing is saved and the delegate hears
                // nothing.
                UseCase.PERFORM_DRY_CHECK_CONSENT -> {
                    executeCompletion(Result.success(false))
                }
                else -> handleConsentReceived(consent, consentJson)
            }
        }.onFailure { error ->
            Log.e("WebViewManager", "Consent message processing failed", error)
            delegate?.didReceiveError("Consent processing error: ${error.message}")
        }
    }


    /**
     * Reached when injection retries are exhausted; reports the message, or a default text when it
     * is null, then fails the completion.
     */
    @Keep
    private fun handleFailure(exception: Exception) {
        coroutineScope.launch(Dispatchers.Default) {
            delegate?.didReceiveError(exception.message ?: "Unknown error occurred")
            executeCompletion(Result.failure(exception))
        }
    }

    /**
     * The full object is re-encoded and saved with the consent string before the delegate is told,
     * so the delegate can read stored data. An exception is reported but leaves the completion
     * pending.
     */
    @Keep
    private fun handleConsentReceived(message: String, obj: JsonObject) {
        try {
           val jsonString = json.encodeToString(obj)
            userPreferences.saveConsentData(jsonString, message)
            // Converti il JsonObject completo in Map<String, Any?>
            val dataMap : Map<String, Any?>? = toMap(obj)
            delegate?.didReceiveConsentMessage(
                message, dataMap
            )

            executeCompletion(Result.success(false))
        } catch (e: Exception) {
            delegate?.didReceiveError("Error handling consent: ${e.message}")
        }
    }

    /**
     * CHECK_CONSENT and dry checks complete with true silently. VERIFY_CONSENT_ON_INITIALIZE
     * completes with true and notifies the delegate. Any other case, including IMPORT_CONSENT or a
     * null use case, completes with false and notifies the delegate.
     */
    @Keep
    private fun handleOpenMessage() {
        runCatching {
            Log.d("CMPWebViewManager", "Received open message")
            when (currentUseCase) {
                UseCase.CHECK_CONSENT, UseCase.PERFORM_DRY_CHECK_CONSENT -> {
                    executeCompletion(Result.success(true))
                }
                UseCase.VERIFY_CONSENT_ON_INITIALIZE -> {
                    executeCompletion(Result.success(true))
                    delegate?.didReceiveOpenMessage()
                }
                else -> {
                    executeCompletion(Result.success(false))
                    delegate?.didReceiveOpenMessage()
                }
            }
        }.onFailure { error ->
            Log.e("WebViewManager", "Consent message processing failed", error)
            delegate?.didReceiveError("Consent processing error: ${error.message}")
        }
    }

    /**
     * True until createWebView first succeeds; the view is never cleared afterwards.
     */
    @get:Keep
    val isWebViewDestroyed: Boolean
        get() = webView == null

}
