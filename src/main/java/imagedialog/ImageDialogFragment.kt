/*
 * Shows one image in a dialog and lets the user save the on-screen capture area as an image.
 * Arguments supply a name for the watermark text and an image path or a Bitmap, each loaded by
 * Glide into the same ImageView, which then reveals the watermark. The download button saves
 * directly on Android Q and later, and otherwise first requests write-storage permission through
 * permissionLauncher. A successful save opens a confirmation dialog kept in alertDialog, so
 * DismissDialogTask or DismissDialogJob can close it later.
 */
package imagedialog

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.image.ImageDialogViewModel
import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.PhotoViewerBinding
import app.insets.saveLayoutAsImage
import app.ui.base.ButtonAlertDialog
import app.ui.base.FragmentLauncher
import app.ui.base.ViewModelDialogFragment
import app.util.setVisibleOrGone
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import app.insets.throttleFirst
import com.bumptech.glide.request.target.CustomTarget as c_2
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.clicks.clicks
import kotlin.reflect.KClass

@AndroidEntryPoint
class ImageDialogFragment : ViewModelDialogFragment<PhotoViewerBinding, ImageDialogViewModel>(R.layout.fragment_image_dialog) {
    companion object : FragmentLauncher<ImageDialogFragment>() {
        override fun fragmentClass(): KClass<ImageDialogFragment> = ImageDialogFragment::class
    }

    /**
     * Holds the latest save-confirmation dialog for the dismiss callbacks to close; each
     * successful save replaces it.
     */
    var alertDialog: ButtonAlertDialog? = null

    /**
     * Renamed JVM getter so the property does not clash with the getViewModel() override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: ImageDialogViewModel by viewModels()

    override fun getViewModel() = viewModel
    override fun getThemeRes() = R.style.Dialog

    /**
     * Read from arguments on first access, in onViewCreated; requireArguments throws if the
     * fragment has no arguments.
     */
    private val chatBotName by lazy { requireArguments().getString("EXTRA_CHAT_BOT_NAME") }
    private val imagePath by lazy { requireArguments().getString("EXTRA_IMAGE") }
    private val bitmap by lazy { requireArguments().getParcelable<Bitmap>("EXTRA_BITMAP") }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            // 권한이 부여되었는지 체크
            if (result) {
                // Permission granted: save the capture area, with SaveResultHandler showing the
                // confirmation for a non-null Uri.
                viewDataBinding.captureArea.saveLayoutAsImage(null, SaveResultHandler(this@ImageDialogFragment))
            } else {
                // 권한 요청 실패
                ButtonAlertDialog.AlertBuilder(requireContext()).apply {
                    message = "사진을 저장하기 위해 파일 및 미디어 권한이 필요합니다.\n권한을 허용하시려면 설정을 눌러주세요."
                    positiveText = "설정"
                    // The settings button opens this app's details screen so the user can grant
                    // the permission by hand.
                    onPositive = OpenAppSettingsAction(this@ImageDialogFragment)
                    negativeText = "취소"
                    onNegative = null
                }.show()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val photoBinding = viewDataBinding

        // 닫기 버튼 클릭 시 다이얼로그 닫기
        photoBinding.toolbar.setNavigationOnClickListener {
            // Allows dismissal even after state is saved, instead of throwing.
            dismissAllowingStateLoss()
        }

        // 워터마크 뷰
        val isAppLogoVisible = false
        val waterMarkView: TextView = photoBinding.waterMark
        // The watermark starts hidden and is shown only once an image has finished loading.
        waterMarkView.setVisibleOrGone(isAppLogoVisible)
        photoBinding.waterMark.text = requireContext().getString(R.string.fr_image_dialog_water_mark_txt, chatBotName.toString())

        // 사진 보여주기
        if (imagePath != null) {
            val request = Glide.with(this).load(imagePath)
            // c_2 is Glide's CustomTarget; a failed load only shows a toast, leaving the ImageView
            // and hidden watermark as they were.
            val target = object : c_2<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    photoBinding.ivImage.setImageDrawable(resource)
                    photoBinding.waterMark.setVisibleOrGone(true)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Toast.makeText(requireContext(), "Image Load Failed.", Toast.LENGTH_SHORT).show()
                }
            }
            request.into(target)
        }

        if (bitmap != null) {
            val request = Glide.with(this).load(bitmap)
            val target = object : c_2<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    photoBinding.ivImage.setImageDrawable(resource)
                    photoBinding.waterMark.setVisibleOrGone(true)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Toast.makeText(requireContext(), "Image Load Failed.", Toast.LENGTH_SHORT).show()
                }
            }
            request.into(target)
        }

        // Taps pass through throttleFirst and are collected in the view lifecycle scope, so
        // collection stops when the view is destroyed.
        photoBinding.ibDownload.clicks()
            .throttleFirst()
            .onEach {
                // From Android Q the save runs directly; older versions go through
                // permissionLauncher, which saves only if permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    viewDataBinding.captureArea.saveLayoutAsImage(null) { uri ->
                        if (uri != null) {
                            val messageComplete = activity?.getString(R.string.fr_image_dialog_toast_download_complete) ?: "complete"
                            ButtonAlertDialog.AlertBuilder(requireContext()).apply {
                                message = messageComplete
                                positiveText = "확인"
                                onPositive = DismissDialogTask(this@ImageDialogFragment)
                            }.create().also {
                                it.show()
                                alertDialog = it
                            }
                        }
                    }
                } else {
                    // 다이얼로그를 통해 권한 요청
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
