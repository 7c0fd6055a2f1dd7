/*
 * Lists, without bodies, the interfaces a fragment-level component must meet: Hilt's
 * FragmentComponent, per-fragment injection interfaces, the fragment view-model factory entry
 * point and the GeneratedComponent marker.
 */
package app.component;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        app.dialog.InjectableFragment, app.chat3.ChatInjector, app.chat3.ReportBottomSheetFragmentInjector,
        app.feed.coroutines.FeedEntryPoint, app.profile.ProfileInjector,
        app.setting.inquire.InquireFragmentComponent, app.todaylist.FragmentInjector,
        app.onboard.guide.GuideFragmentComponent, lock.LockFragmentComponent, app.chat.ChatFragmentInjector,
        main.mate.screen.MainMateFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
