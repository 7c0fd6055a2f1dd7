package app.chat3;

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel;
import ai.raltelio.dearmate.view.chat.ReportBottomSheetFragment;
import ai.raltelio.dearmate.view.todaylist.DateSelectionDialog;
import ai.raltelio.dearmate.view.todaylist.TodayListActivity;
import app.adapter.ChatMessageAdapter;
import app.adapter.SelectListAdapter;
import app.calendar.adapter.DateListAdapter;
import app.calendar.ui.DateUiModel;
import app.chat4.ChatMessage;
import app.chat4.MateMenuUiModel;
import app.databinding.ChatDetailBinding6;
import app.databinding.TodayListBinding3;
import app.model.ChatBot;
import app.mate.answer.DrataVelUiModel;
import ui.pager.ActionAdapter;
import app.result.model.ResultMateUiModel;
import app.setting.adapter.SettingBlockAdapter;
/*
import app.setting.model.BlockedUserUiModel;
*/
import app.ui.base.BaseViewModel;
import app.ui.base.FragmentLauncher;
import app.util.AppUtils;
/*
import app.util.CommonUtils;
*/
import coroutines.CoroutineLauncher;
import kotlin.text.StringsKt;
import dratavel.DrataVelAdapter;
import profile.MateListAdapter;
import profile.ProfileListAdapter;
/*
import matelist.model.MateListUiModel;
import matelist.model.ProfileListUiModel;
*/
import profile.adapter.ProfileAccountAdapter;
import profile.adapter.ProfileSettingsAdapter;
/*
import profile.model.ProfileAccountUiModel;
import profile.model.ProfileSettingUiModel;
*/
import androidx.fragment.app.DialogFragment;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

/**
 * Shared click listener bound to a target and an item; caseId selects the callback.
 */
public final class BindingClickListener implements View.OnClickListener {

    /**
     * Values 0 to 11 have their own branches. Any other value treats target as DateListAdapter and
     * item as DateUiModel.
     */
    public final int caseId;
    public final Object target;
    /**
     * item is the second object a case needs, usually the row model captured when the listener was
     * created.
     */
    public final Object item;

    public BindingClickListener(int caseId, Object target, Object item) {
        this.caseId = caseId;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        switch (caseId) {
            // Case 0 (send a message report) is done by ReportBottomSheetFragment's own send button now,
            // and the ReportMessageBlock it launched is ReportChatCoroutine there; nothing constructs case 0.
/*
            case 0: {
                BaseViewModel.ViewState state = (BaseViewModel.ViewState) target;
                ReportBottomSheetFragment fragment = (ReportBottomSheetFragment) item;
                ChatBot.Detail detail = ((ChatDetailViewModel.State) state).chatBotDetail;
                // A report needs the chatbot id. If the detail or its id is null, only a toast is
                // shown and nothing is sent.
                if ((detail != null ? detail.id : null) != null) {
                    ChatDetailViewModel viewModel = (ChatDetailViewModel) fragment.chatDetailViewModel.getValue();
                    // requireArguments throws if there is no arguments bundle. getLong returns 0
                    // when EXTRA_MESSAGE_ID was never put.
                    long messageId = fragment.requireArguments().getLong("EXTRA_MESSAGE_ID");
                    Editable text = ((ChatDetailBinding6) fragment.getBinding()).etContent.getText();
                    // Surrounding whitespace is trimmed, so "  hi " is sent as "hi", and an
                    // all-space entry is sent as an empty string.
                    String reportText = StringsKt.trim(text).toString();
                    // The report block runs in the view model's scope on its dispatcher, not in
                    // the fragment's scope.
                    CoroutineLauncher.launch(CommonUtils.getViewModelScope(viewModel), viewModel.dispatcher, 0, new ReportMessageBlock(messageId, viewModel, reportText, null), 2);
                } else {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.requireActivity(), fragment.getString(2131886231), 0).show();
                }
                return;
            }
*/
            case 1: {
                ChatMessageAdapter adapter = (ChatMessageAdapter) target;
                ChatMessage.ReceiveBirdyImageMessage uiModel = (ChatMessage.ReceiveBirdyImageMessage) item;
                adapter.listener.onImageClick(uiModel.content, uiModel.name);
                return;
            }
            case 2: {
                ChatMessageAdapter adapter = (ChatMessageAdapter) target;
                ChatMessage.ReceiveImageMessage uiModel = (ChatMessage.ReceiveImageMessage) item;
                adapter.listener.onImageClick(uiModel.content, uiModel.name);
                return;
            }
            case 3: {
                SelectListAdapter adapter = (SelectListAdapter) target;
                MateMenuUiModel menuItem = (MateMenuUiModel) item;
                adapter.listener.onItemClick(menuItem);
                return;
            }
            // Cases 4, 5, 7, 8 and 10: the profile account/settings, mate/profile list and blocked-user
            // adapters wire these clicks in their own bindItem now (row models p2/ui.model Comment- and
            // FollowerUiModel, AvatarInfo); nothing constructs these cases.
/*
            case 4: {
                ProfileAccountAdapter adapter = (ProfileAccountAdapter) target;
                ProfileAccountUiModel accountItem = (ProfileAccountUiModel) item;
                adapter.listener.onItemSelected(accountItem);
                return;
            }
            case 5: {
                ProfileSettingsAdapter adapter = (ProfileSettingsAdapter) target;
                ProfileSettingUiModel settingItem = (ProfileSettingUiModel) item;
                adapter.listener.onItemClick(settingItem);
                return;
            }
*/
            case 6: {
                DrataVelAdapter adapter = (DrataVelAdapter) target;
                DrataVelUiModel answerItem = (DrataVelUiModel) item;
                adapter.listener.onItemClick(answerItem);
                return;
            }
/*
            case 7: {
                MateListAdapter adapter = (MateListAdapter) target;
                MateListUiModel mateItem = (MateListUiModel) item;
                adapter.listener.onItemMenuClick(mateItem);
                return;
            }
            case 8: {
                ProfileListAdapter adapter = (ProfileListAdapter) target;
                ProfileListUiModel profileItem = (ProfileListUiModel) item;
                adapter.listener.onItemSelected(profileItem);
                return;
            }
*/
            case 9: {
                ActionAdapter adapter = (ActionAdapter) target;
                ResultMateUiModel mateItem = (ResultMateUiModel) item;
                adapter.listener.onItemSelected(mateItem);
                return;
            }
/*
            case 10: {
                SettingBlockAdapter adapter = (SettingBlockAdapter) target;
                BlockedUserUiModel userItem = (BlockedUserUiModel) item;
                adapter.listener.onItemClick(userItem);
                return;
            }
*/
            case 11: {
                TodayListActivity activity = (TodayListActivity) target;
                TodayListBinding3 binding = (TodayListBinding3) item;
                FragmentLauncher factory = DateSelectionDialog.Companion;
                // The date picker is shown first, and then the date label is restyled.
                AppUtils.showIfAbsent((DialogFragment) factory.createFragment(), activity.getSupportFragmentManager(), factory.tag);
                binding.titleView.setTextColor(activity.getColor(2131100346));
                binding.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231051, 0);
                return;
            }
            default: {
                DateListAdapter adapter = (DateListAdapter) target;
                DateUiModel dateItem = (DateUiModel) item;
                adapter.listener.onItemClick(dateItem);
                return;
            }
        }
    }
}
