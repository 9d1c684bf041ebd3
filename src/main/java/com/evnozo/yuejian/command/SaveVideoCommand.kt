/*
 * Saves a video that a web page asks for into the device gallery. The posted main-thread block
 * checks the activity and URL, then starts one coroutine per activity. That coroutine asks for
 * storage permission where needed, shows a progress dialog, and downloads the file into the cache
 * on the IO dispatcher. It then confirms through media metadata that the file is a video before
 * handing it to GalleryExporter. The tasks map links each activity to its running job, so a second
 * request is ignored until the job finishes and removes itself.
 */
package com.evnozo.yuejian.command

import annotation.AnalyticsModel
import android.Manifest
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import bootstrap.HttpClient
import com.synonor.base.dialog.BaseDialog
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.PermissionDialog
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.evnozo.yuejian.R
import app.core.GalleryExporter
import parser.UrlParser
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.disposables.Disposable
import app.common.util.ToastUtils
import java.io.File
import java.io.IOException
import java.util.WeakHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

@AnalyticsModel
class SaveVideoCommand : ICommandService {

    /**
     * Weak keys keep a finished activity from being held by the map. It is touched only on the
     * main thread: in the posted block, and in the coroutine's finally block, which runs on
     * lifecycleScope's main dispatcher.
     */
    private val tasks = WeakHashMap<FragmentActivity, Job>()

    override fun commandName(): String = "saveVideo"

    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback,
    ) {
        // Posting to the main looper puts the activity checks, the map access and the dialog work
        // on the UI thread, whatever thread the command arrives on.
        Handler(Looper.getMainLooper()).post {
            val activity = context as? FragmentActivity ?: run {
                ToastUtils.show(context.getString(R.string.save_video_failed))
                return@post
            }
            if (activity.isFinishing || activity.isDestroyed) return@post
            // A repeat request for the same activity is dropped silently while its earlier save
            // job is still active.
            if (tasks[activity]?.isActive == true) return@post

            val videoUrl = UrlParser.parse(parameters["videoUrl"]) ?: run {
                ToastUtils.show(context.getString(R.string.save_video_url_unsupported))
                return@post
            }

            // The lazy start makes sure the job is in the map before its body runs. With an
            // immediate main dispatcher, an eager start could reach the finally block's remove
            // before the insert below.
            val task = activity.lifecycleScope.launch(start = CoroutineStart.LAZY) {
                var progressDialog: BaseDialog? = null
                try {
                    // Writing to shared storage needs the runtime permission before Android 10
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                        !requestStoragePermission(activity)
                    ) {
                        ToastUtils.show(activity.getString(R.string.save_video_permission_denied))
                        // Returning here still runs the finally block, which clears this
                        // activity's map entry.
                        return@launch
                    }

                    // The dialog is held in a nullable var so that whichever path ends the job
                    // first dismisses it and clears it, and the later paths skip it.
                    progressDialog = DialogUtils.showAndGetProgressDialog(
                        activity,
                        activity.getString(R.string.home_message_loading),
                        false,
                    )
                    withContext(Dispatchers.IO) {
                        // The temporary file is deleted by the inner finally block, whether the
                        // export succeeds or throws.
                        val temporaryFile = File.createTempFile(
                            "h5_video_",
                            ".download",
                            activity.cacheDir,
                        )
                        try {
                            download(videoUrl, temporaryFile)
                            // If the activity's scope was cancelled during the download, this
                            // stops the job before any metadata work or export.
                            ensureActive()
                            val retriever = MediaMetadataRetriever()
                            val mimeType = try {
                                retriever.setDataSource(temporaryFile.absolutePath)
                                // Any value other than "yes", including null, rejects the file. An
                                // audio-only file or an HTML error page fails here.
                                if (retriever.extractMetadata(
                                        MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) != "yes"
                                ) throw IOException("Downloaded resource is not a video")
                                // Only a type starting with "video/" is accepted. For example,
                                // "video/mp4" becomes the extension "mp4" in the lookup below.
                                retriever
                                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                                    ?.takeIf { it.startsWith("video/") }
                                    ?: throw IOException("Unknown video type")
                            } finally {
                                // Releasing in finally frees the retriever even when one of the
                                // checks throws.
                                retriever.release()
                            }
                            val extension = MimeTypeMap.getSingleton()
                                .getExtensionFromMimeType(mimeType)
                                ?: throw IOException("Unsupported video type")
                            GalleryExporter.saveToGallery(
                                activity.applicationContext,
                                temporaryFile,
                                mimeType,
                                extension,
                            )
                        } finally {
                            temporaryFile.delete()
                        }
                    }
                    // A cancellation that arrives during the export skips the success toast; the
                    // finally block still dismisses the dialog.
                    ensureActive()
                    progressDialog.superDismiss()
                    progressDialog = null
                    ToastUtils.show(activity.getString(R.string.save_video_success))
                } catch (throwable: CancellationException) {
                    // CancellationException is rethrown so the job ends as cancelled. The catch
                    // order matters, because the general Exception handler below would otherwise
                    // catch it.
                    throw throwable
                } catch (throwable: Exception) {
                    progressDialog?.superDismiss()
                    progressDialog = null
                    // The failure toast is shown only while the activity is still alive.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        ToastUtils.show(activity.getString(R.string.save_video_failed))
                    }
                } finally {
                    // This covers cancellation, where neither the success path nor the failure
                    // path dismissed the dialog.
                    progressDialog?.superDismiss()
                    tasks.remove(activity)
                }
            }
            tasks[activity] = task
            task.start()
        }
    }

    /**
     * Suspends until the user decides. It returns false when the fragment state is already saved,
     * when the dialog is dismissed first, or when the permission request errors.
     */
    private suspend fun requestStoragePermission(activity: FragmentActivity): Boolean =
        suspendCancellableCoroutine { continuation ->
            if (activity.supportFragmentManager.isStateSaved) {
                continuation.resume(false)
                return@suspendCancellableCoroutine
            }
            var disposable: Disposable? = null
            val dialog = PermissionDialog.show(
                activity,
                activity.supportFragmentManager,
                R.mipmap.bitmap_permission_store,
                activity.getString(R.string.auth_permission_store_title),
                activity.getString(R.string.auth_permission_store_desc),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            ) {
                // A callback that arrives after the continuation has already resumed or been
                // cancelled does nothing.
                if (continuation.isActive) {
                    disposable = RxPermissions(activity)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(
                            { granted -> if (continuation.isActive) continuation.resume(granted) },
                            { if (continuation.isActive) continuation.resume(false) },
                        )
                }
            }
            // Dismissing the dialog yields false. If a grant already resumed the continuation,
            // isActive is false and this call does nothing.
            dialog?.onDismissCallback = {
                if (continuation.isActive) continuation.resume(false)
            }
            // The cancellation handler can run on any thread, so the dialog is dismissed through a
            // main-thread post, while the Rx subscription is disposed at once.
            continuation.invokeOnCancellation {
                disposable?.dispose()
                Handler(Looper.getMainLooper()).post { dialog?.dismissAllowingStateLoss() }
            }
        }

    /**
     * Wraps OkHttp's async enqueue in a suspending call. It completes only after the whole body
     * has been written to the file.
     */
    private suspend fun download(url: HttpUrl, file: File): Unit =
        suspendCancellableCoroutine { continuation ->
            val call = HttpClient.instance.newCall(Request.Builder().url(url).build())
            // Registered before the call is enqueued, so cancelling the coroutine also cancels the
            // HTTP call.
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (continuation.isActive) continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        response.use { result ->
                            if (!result.isSuccessful) {
                                throw IOException("Video download HTTP failure")
                            }
                            val body = result.body ?: throw IOException("Empty video response")
                            body.byteStream().use { input ->
                                file.outputStream().use { output ->
                                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                                    var total = 0L
                                    while (true) {
                                        // Checked for every chunk, so a cancelled download stops
                                        // writing promptly. The exception is caught below, but it
                                        // is not delivered because the continuation is no longer
                                        // active.
                                        if (!continuation.isActive) throw CancellationException()
                                        val read = input.read(buffer)
                                        if (read < 0) break
                                        output.write(buffer, 0, read)
                                        total += read
                                    }
                                    // A contentLength of -1 means the size is unknown, and then
                                    // only empty bodies fail. For example, a declared 1000 bytes
                                    // with 900 read throws.
                                    if (total == 0L ||
                                        (body.contentLength() >= 0L && total != body.contentLength())
                                    ) throw IOException("Incomplete video response")
                                }
                            }
                        }
                        // Resuming after response.use means the body and the file are already
                        // closed when the caller goes on.
                        if (continuation.isActive) continuation.resume(Unit)
                    } catch (throwable: Exception) {
                        // Failures are delivered only while the continuation is still active, so a
                        // late error after cancellation is dropped.
                        if (continuation.isActive) continuation.resumeWithException(throwable)
                    } finally {
                        // A cancelled download leaves a partial file behind
                        if (continuation.isCancelled) file.delete()
                    }
                }
            })
        }
}
