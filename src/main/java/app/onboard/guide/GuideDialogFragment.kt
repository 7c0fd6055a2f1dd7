/*
 * Runs a paged onboarding dialog: three feature cards, each an icon plus text whose last word gets
 * a custom typeface span, are fed into a pager that a tab indicator follows. A page callback swaps
 * the action button and title as the user swipes. Clicking either of those views dismisses the
 * dialog, and every dismissal posts a fragment result under the companion's tag with resultOk set
 * to true.
 */
package app.onboard.guide

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.databinding.TabPagerBinding
import app.itemlist.ItemAdapter
import app.task.CustomTypefaceSpan
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.FragmentLauncher
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import ui.clicks.clicks
import ui.guide.GuideUiModel
import kotlin.reflect.KClass

//온보딩문서
class GuideDialogFragment : FragmentBase<TabPagerBinding>() {
    /**
     * The companion hands the concrete class to the generic launcher; the tag and resultOk keys
     * used in onDismiss are read through it.
     */
    companion object : FragmentLauncher<GuideDialogFragment>() {
        override fun fragmentClass(): KClass<GuideDialogFragment> = GuideDialogFragment::class
    }

    /**
     * Lazy, so the one instance registered in onViewCreated is the same one unregistered in
     * onDestroyView; a fresh instance would never be removed.
     */
    private val pageListenerLazy = lazy {
        GuidePageChangeListener(this)
    }

    /**
     * Falls back to the platform bold typeface when the font lookup returns null, so the span
     * always has a typeface. requireContext means first access must come after the fragment is
     * attached.
     */
    private val typefaceLazy = lazy {
        val typeface = ResourcesCompat.getFont(requireContext(), 2131296256)
            ?: Typeface.DEFAULT_BOLD
        CustomTypefaceSpan(typeface)
    }

    //온보딩 텍스트와 아이콘
    val featureItemsLazy = lazy {
        // One span object is shared by all three texts, and only the trailing word of each line is
        // wrapped in it.
        val boldSpan = typefaceLazy.value

        val textFeatureA = buildSpannedString {
            append("나와 잘 맞는  ")
            inSpans(boldSpan) { append("MATE") }
        }
        val featureA = GuideUiModel(
            drawable = AppCompatResources.getDrawable(requireContext(), 2131231198),
            text = textFeatureA
        )

        val textFeatureB = buildSpannedString {
            append("뻔한 일상에 fun한 ")
            inSpans(boldSpan) { append("DM") }
        }
        val featureB = GuideUiModel(
            drawable = AppCompatResources.getDrawable(requireContext(), 2131231199),
            text = textFeatureB
        )

        val textFeatureC = buildSpannedString {
            append("메이트와 즐기는 찐 ")
            inSpans(boldSpan) { append("SNS") }
        }
        val featureC = GuideUiModel(
            drawable = AppCompatResources.getDrawable(requireContext(), 2131231200),
            text = textFeatureC
        )

        // List order is page order, and the list size decides which page GuidePageChangeListener
        // treats as last.
        listOf(featureA, featureB, featureC)
    }

    override fun 테마(): Int = 2131951898

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Attaches a KeyListener to the dialog that the base class builds.
            setOnKeyListener(KeyListener())
        }

    override fun onDestroyView() {
        // Removed before the base class tears the view down, because the callback reads the
        // fragment's binding on every scroll.
        requiredBinding.pager.unregisterOnPageChangeCallback(pageListenerLazy.value)
        super.onDestroyView()
    }

    //닫힐 때 가이드 확인 결과 전달
    override fun onDismiss(dialog: DialogInterface) {
        val tag = GuideDialogFragment.tag
        val result = bundleOf(GuideDialogFragment.resultOk to true)

        // Runs on every dismissal path, not just the button clicks, so the caller always receives
        // resultOk = true.
        setFragmentResult(tag, result)

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = requiredBinding

        //카드 온보딩
        binding.pager.setAdapter(ItemAdapter())
        (requiredBinding.pager.adapter as ItemAdapter).submitList(featureItemsLazy.value)

        // The tab row mirrors the pager's pages, and GuideTabConfigurationStrategy sets up each
        // tab.
        TabLayoutMediator(
            binding.tabLayout, binding.pager,
            GuideTabConfigurationStrategy()
        ).attach()

        binding.pager.registerOnPageChangeCallback(pageListenerLazy.value)

        // Either view closes the dialog; collection is bound to the view lifecycle, so it stops
        // when the view is destroyed.
        merge(binding.actionButton.clicks(), binding.title.clicks())
            .onEach {
                dismiss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
