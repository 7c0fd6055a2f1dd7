/*
 * Shows a character's letter in a bottom sheet. The constructor arguments fill the caption, meta,
 * title and subtitle texts, and Glide loads the character image as the scroll view's background.
 * The binding is inflated in onCreateView and read later by the listeners, so ExpandOnShowListener
 * and PhotoSaveCallback depend on it being set. Tapping the avatar saves the content container as
 * an image and passes the resulting Uri to PhotoSaveCallback. That callback logs a share event
 * when the item's origin is found and then shares the image.
 */
package app.listeners

import analytics.AnalyticsEvents
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ai.raltelio.dearmate.R
import app.binding.validation.CoroutineUtils
import app.databinding.ScrollContentBinding
import task.resolveLabel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.insets.saveLayoutAsImage
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import data.ProfileCache

class EditBottomSheetFragment(
    private val characterName: String?,
    private val intent: String?,
    private val chatSetting: String?,
    private val context: String?,
    private val mainGoal: String?,
    private val characterImage: String?,
    private val itemId: Int?,
    private val position: Int?
) : BottomSheetDialogFragment() {
    /** The form the fragment manager recreates the sheet with; it then holds no letter. */
    constructor() : this(null, null, null, null, null, null, null, null)

    /**
     * Set in onCreateView, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollContentBinding

    /** The letter's character image, captured under the layout when it is saved (ViewClickListener case 0). */
    @JvmField val imageUrl: String? = characterImage
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.bottomSheetDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScrollContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated with the activity, the sheet has lost its letter and closes.
        if (characterName == null) return dismiss()

        // UI 초기값 설정
        binding.mCaption.text = "$characterName" + "의 편지"
        binding.mMeta.text = intent
        binding.mTitle.text = "$chatSetting" + "\n\n" + "$context"
        binding.mSubtitle.text = mainGoal
        binding.mScroll.apply {
            // Glide is tied to the scroll view's lifecycle. The CustomTarget applies the loaded
            // drawable as a background rather than an image source, center-cropped and disk-cached
            // in both its original and transformed forms.
            Glide.with(this)
                .load(characterImage)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(

                    object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(background: Drawable, transition: Transition<in Drawable>?) {
                            binding.mScroll.background = background
                            // 로딩 완료 후 이미지를 배경에 설정
                        }
                    })
        }

        binding.mImage.setOnClickListener {
            dismiss()
        }

        // Registered after the view exists, so the listener can read binding when the dialog
        // shows. It expands the sheet and skips the collapsed state.
        dialog?.setOnShowListener(ExpandOnShowListener(this))
        binding.mAvatar.setOnClickListener {

            saveLayoutAsImage(
                binding.contentContainer, characterImage,
                PhotoSaveCallback(this@EditBottomSheetFragment)
            )

        }


    }

    class PhotoSaveCallback(
        private val fragment: EditBottomSheetFragment
    ) : (Uri?) -> Unit {
        /**
         * A null uri does nothing.
         */
        override fun invoke(uri: Uri?) {
            if (uri != null) {
                try {
                    val admaps = ProfileCache
                    // Logging needs the item's origin, but the image is shared even without it. A
                    // missing category title falls back to empty text, the position to 0 and the
                    // subcategory id to 0.
                    val character = admaps.findOriginOf(fragment.itemId)
                    if (character != null) {
                        AnalyticsEvents.logChatShare(
                            admaps.findItem(character.categoryId)?.title ?: "",
                            character.name,
                            character.resolveLabel(fragment.position ?: 0),
                            ProfileCache.findBanner(character.subCategoryId ?: 0)?.title
                        )
                    }

                    CoroutineUtils.shareImage(fragment.binding.contentContainer.context, uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    android.widget.Toast.makeText(fragment.requireContext(), "캡처된 사진을 찾을 수 없습니다.", android.widget.Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


}
