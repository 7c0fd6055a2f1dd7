/*
 * Shows a dialog that plays a video from the URL in the "EXTRA_URL" argument with ExoPlayer and
 * lets the user save it. onViewCreated builds and starts the player, shows playback errors in an
 * alert and wires the save button. On Android 10 and later the save button calls the view model
 * directly; below that, it first asks for write-storage permission through permissionLauncher. The
 * player exists only between onViewCreated and onDestroyView, where it is stopped and released.
 * The click and downloadDone collectors run in the view lifecycle scope, so they end with the
 * view.
 */
package app.video.ui

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.video.VideoDialogViewModel
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StyleRes
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.PlayerBinding
import app.ui.base.ViewModelDialogFragment as BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.base.ButtonAlertDialog
import app.ui.base.FragmentLauncher
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DECODER_INIT_FAILED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DECODING_FAILED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_UNSPECIFIED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_NO_PERMISSION
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_UNSPECIFIED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_REMOTE_ERROR
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_TIMEOUT
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_UNSPECIFIED
import com.google.android.exoplayer2.Player
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.clicks.clicks
import app.insets.throttleFirst

/**
 * 동영상 재생 다이얼로그.
 */
class VideoDialogFragment : BaseDialogFragment<PlayerBinding, VideoDialogViewModel>(R.layout.fragment_video_dialog) {

    /**
     * A companion val is initialized once, so every caller shares this single factory instance.
     */
    companion object {
        val FACTORY = VideoDialogFragmentFactory()
    }

    /**
     * Its only override supplies VideoDialogFragment::class to FragmentLauncher.
     */
    class VideoDialogFragmentFactory : FragmentLauncher<VideoDialogFragment>() {
        override fun fragmentClass(): KClass<VideoDialogFragment> = VideoDialogFragment::class
    }

    /**
     * Read lazily on first use, which always comes after creation; requireArguments() throws
     * IllegalStateException when no arguments bundle is set, while a bundle without "EXTRA_URL"
     * yields null.
     */
    private val videoUrl: String? by lazy {
        requireArguments().getString("EXTRA_URL")
    }

    /**
     * The JVM getter is renamed because its default name, getViewModel(), would clash with the
     * override just below.
     */
    @get:JvmName("viewModelRef")
    val viewModel by viewModels<VideoDialogViewModel>()
    /**
     * Hands the viewModels()-scoped instance to the base class; it is created on first access and
     * kept across configuration changes.
     */
    override fun getViewModel() = viewModel

    @StyleRes
    override fun getThemeRes(): Int = R.style.Theme_MaterialComponents_Light_Dialog

    // 권한 요청에 대한 콜백
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isSuccess ->
        if (isSuccess) {
            // Granted: save at once, but a null URL ends the callback without saving. The launcher
            // is registered as a field initializer because registration has to happen before the
            // fragment is started.
            viewModel.saveVideo(videoUrl ?: return@registerForActivityResult)
        } else {
            // Denied: explain why the permission is needed and offer the app's system settings
            // page, where it can be granted by hand once the system no longer shows its own
            // prompt.
            with (ButtonAlertDialog.AlertBuilder(requireContext())) {
                setMessage(
                    """
                        영상을 저장하기 위해 파일 및 미디어 권한이 필요합니다.
                        권한을 허용하시려면 설정을 눌러주세요.
                    """.trimIndent()
                )
                positiveText = "설정"
                onPositive {
                    // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:<name>" URI opens the
                    // settings screen for this app, and FLAG_ACTIVITY_NEW_TASK starts it as its
                    // own task.
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    }.also { startActivity(it) }
                }
                negativeText = "취소"
                show()
            }
        }
    }

    /**
     * Frees the player built in onViewCreated each time the view goes away, and setting player to
     * null detaches it from the PlayerView. This happens before super.onDestroyView() so the
     * cleanup runs ahead of the base class's own teardown.
     */
    override fun onDestroyView() {
        binding.playerView.player?.stop()
        binding.playerView.player?.release()
        binding.playerView.player = null
        super.onDestroyView()
    }


    /**
     * Steps run in this order: close handler, URL check, player setup and start, error listener,
     * save button wiring, then the downloadDone collector.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // The close handler is attached before this check; with no "EXTRA_URL" the method throws
        // here and no player is built.
        if (videoUrl == null)  throw IllegalArgumentException("Not found")

        // videoUrl is non-null past the check, so toUri() parses the string into the Uri that the
        // media item plays.
        val mediaItem = MediaItem.Builder().setUri(videoUrl?.toUri()).build()
        // A new ExoPlayer is built for each view; prepare() and play() start loading in the
        // background, and playback begins once enough data is buffered.
        binding.playerView.player = ExoPlayer.Builder(requireContext())
            .build().apply {
                setMediaItem(mediaItem)
                prepare()
                play()
            }

        // 재생 오류에 대한 콜백
        binding.playerView.player!!.addListener(object : Player.Listener {
            // The listener is added after play(), but player callbacks are posted later to the
            // main thread, so errors from the first load still reach it.
            override fun onPlayerError(error: PlaybackException) {
                // Each listed code maps to its constant's name. Any other code is labelled by
                // range: codes at or above CUSTOM_ERROR_CODE_BASE read "custom error code", and
                // any lower code not listed here reads "invalid error code".
                val message = when (error.errorCode) {
                    ERROR_CODE_UNSPECIFIED -> {
                        "ERROR_CODE_UNSPECIFIED"
                    }
                    ERROR_CODE_REMOTE_ERROR -> {
                        "ERROR_CODE_REMOTE_ERROR"
                    }
                    ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                        "ERROR_CODE_BEHIND_LIVE_WINDOW"
                    }
                    ERROR_CODE_TIMEOUT -> {
                        "ERROR_CODE_TIMEOUT"
                    }
                    ERROR_CODE_FAILED_RUNTIME_CHECK -> {
                        "ERROR_CODE_FAILED_RUNTIME_CHECK"
                    }
                    ERROR_CODE_IO_UNSPECIFIED -> {
                        "ERROR_CODE_IO_UNSPECIFIED"
                    }
                    ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
                        "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
                    }
                    ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
                        "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
                    }
                    ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> {
                        "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
                    }
                    ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                        "ERROR_CODE_IO_BAD_HTTP_STATUS"
                    }
                    ERROR_CODE_IO_FILE_NOT_FOUND -> {
                        "ERROR_CODE_IO_FILE_NOT_FOUND"
                    }
                    ERROR_CODE_IO_NO_PERMISSION -> {
                        "ERROR_CODE_IO_NO_PERMISSION"
                    }
                    ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> {
                        "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
                    }
                    ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> {
                        "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
                    }
                    ERROR_CODE_PARSING_CONTAINER_MALFORMED -> {
                        "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
                    }
                    ERROR_CODE_PARSING_MANIFEST_MALFORMED -> {
                        "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
                    }
                    ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> {
                        "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
                    }
                    ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> {
                        "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
                    }
                    ERROR_CODE_DECODER_INIT_FAILED -> {
                        "ERROR_CODE_DECODER_INIT_FAILED"
                    }
                    ERROR_CODE_DECODER_QUERY_FAILED -> {
                        "ERROR_CODE_DECODER_QUERY_FAILED"
                    }
                    ERROR_CODE_DECODING_FAILED -> {
                        "ERROR_CODE_DECODING_FAILED"
                    }
                    ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> {
                        "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
                    }
                    ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> {
                        "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
                    }
                    ERROR_CODE_AUDIO_TRACK_INIT_FAILED -> {
                        "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
                    }
                    ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> {
                        "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
                    }
                    ERROR_CODE_DRM_UNSPECIFIED -> {
                        "ERROR_CODE_DRM_UNSPECIFIED"
                    }
                    ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> {
                        "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
                    }
                    ERROR_CODE_DRM_PROVISIONING_FAILED -> {
                        "ERROR_CODE_DRM_PROVISIONING_FAILED"
                    }
                    ERROR_CODE_DRM_CONTENT_ERROR -> {
                        "ERROR_CODE_DRM_CONTENT_ERROR"
                    }
                    ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> {
                        "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
                    }
                    ERROR_CODE_DRM_DISALLOWED_OPERATION -> {
                        "ERROR_CODE_DRM_DISALLOWED_OPERATION"
                    }
                    ERROR_CODE_DRM_SYSTEM_ERROR -> {
                        "ERROR_CODE_DRM_SYSTEM_ERROR"
                    }
                    ERROR_CODE_DRM_DEVICE_REVOKED -> {
                        "ERROR_CODE_DRM_DEVICE_REVOKED"
                    }
                    ERROR_CODE_DRM_LICENSE_EXPIRED -> {
                        "ERROR_CODE_DRM_LICENSE_EXPIRED"
                    }
                    else -> if (error.errorCode >= PlaybackException.CUSTOM_ERROR_CODE_BASE) {
                        "custom error code"
                    } else {
                        "invalid error code"
                    }
                }
                // Shows the fixed Korean message with the code name on a second line, for example
                // ending in ERROR_CODE_IO_BAD_HTTP_STATUS for a failing HTTP status. Only a
                // confirm button is offered, and the player is left as it is.
                with (ButtonAlertDialog.AlertBuilder(requireContext())) {
                    setMessage("재생할 수 없는 동영상입니다.\n$message")
                    positiveText = "확인"
                    show()
                }
            }
        })

        // 저장 버튼 클릭
        binding.ibDownload.clicks().throttleFirst().onEach {
            // Android 10 (API 29) and later save without WRITE_EXTERNAL_STORAGE. A null URL makes
            // return@onEach skip only this click, and the collector keeps running.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                viewModel.saveVideo(videoUrl ?: return@onEach)
            } else {
                // The result arrives in permissionLauncher's callback, which then either saves or
                // shows the settings dialog.
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // 다운로드 완료 콜백
        viewModel.downloadDone.onEach {
            // A toast appears for each emission while the view exists; after onDestroyView the
            // scope is cancelled and later emissions are not collected.
            Toast.makeText(requireContext(), "다운로드가 완료 되었습니다.", Toast.LENGTH_SHORT).show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

/** The dialog's views under the names it reads them by. */
private val VideoDialogFragment.binding: PlayerBinding get() = viewDataBinding
/**
 * The save click handler attaches to the layout's closeButton view through this alias.
 */
private val PlayerBinding.ibDownload get() = closeButton
