package app.adapter;

import ai.raltelio.dearmate.view.setting.company.CompanyActivity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import app.chat4.FeedbackButtonUiModel;
import app.chat4.QuickReplyUiModel;
import app.commentlist.CommentAdapter;
import app.databinding.ToolbarActivityBinding;
import app.model.ChatRoomDetailInfo;
import app.myreply.model.MyReplyUiModel;
import app.result.model.ResultMateUiModel;
import app.ui.mate.MateAdapter;
import ui.reply.ReplyAdapter;
import info.InfoModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import notice.NoticeListAdapter;
/* (the default case's adapter and row model, which nothing here declares; see there)
import other.OtherAdapter;
import othermodel.OtherUiModel;
*/
import profile.adapter.ProfileAccountAdapter;
import profile.adapter.ProfileSettingsAdapter;
import p2.CommentUiModel;
import p2.FollowerUiModel;
import ui.mate.MateContentUiModel;
import ui.pager.ActionAdapter;
import ui.typeselect.TypeUiModel;

/**
 * One click listener shared by several adapters and one activity. kind decides how owner and item
 * are cast, so each kind must be built with its matching pair or the click throws
 * ClassCastException.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    /**
     * Arguments are kind, owner, item in that order. Kinds 0 to 10 have their own branch, and any
     * other value falls to the OtherAdapter branch.
     */
    public DispatchClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Each branch checks both captured values with checkNotNullParameter, which throws
        // NullPointerException on null, before calling out.
        switch (this.kind) {
            case 0:
                // Here owner is the callback itself rather than an adapter, and it receives the
                // Menu2 item directly.
                Function1 function1 = (Function1) this.owner;
                ChatRoomDetailInfo.Menu menu2 = (ChatRoomDetailInfo.Menu) this.item;
                Intrinsics.checkNotNullParameter(function1, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(menu2, "$item");
                function1.invoke(menu2);
                return;
            case 1:
                ActionListAdapter actionListAdapter = (ActionListAdapter) this.owner;
                QuickReplyUiModel quickReplyUiModel = (QuickReplyUiModel) this.item;
                Intrinsics.checkNotNullParameter(actionListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(quickReplyUiModel, "$item");
                actionListAdapter.clickListener.onItemClick(quickReplyUiModel);
                return;
            case 2:
                ActionListAdapter2 actionListAdapter2 = (ActionListAdapter2) this.owner;
                FeedbackButtonUiModel feedbackButtonUiModel = (FeedbackButtonUiModel) this.item;
                Intrinsics.checkNotNullParameter(actionListAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(feedbackButtonUiModel, "$item");
                actionListAdapter2.listener.onClick(feedbackButtonUiModel);
                return;
            // Cases 3 to 6: the profile account/settings, mate and search-result adapters wire these clicks in
            // their own bindItem now, to listeners with one method per button; nothing constructs these cases.
            case 3:
                /*
                // The pairings are fixed: ProfileAccountAdapter takes a CommentUiModel, and
                // ProfileSettingsAdapter takes a FollowerUiModel.
                ProfileAccountAdapter profileAccountAdapter = (ProfileAccountAdapter) this.owner;
                CommentUiModel commentUiModel = (CommentUiModel) this.item;
                Intrinsics.checkNotNullParameter(profileAccountAdapter, "this$0");
                Intrinsics.checkNotNullParameter(commentUiModel, "$item");
                profileAccountAdapter.listener.onCommentClick(commentUiModel);
                */
                return;
            case 4:
                /*
                ProfileSettingsAdapter profileSettingsAdapter = (ProfileSettingsAdapter) this.owner;
                FollowerUiModel followerUiModel = (FollowerUiModel) this.item;
                Intrinsics.checkNotNullParameter(profileSettingsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(followerUiModel, "$item");
                profileSettingsAdapter.listener.onFollowerClick(followerUiModel);
                */
                return;
            case 5:
                /*
                MateAdapter mateAdapter = (MateAdapter) this.owner;
                MateContentUiModel mateContentUiModel = (MateContentUiModel) this.item;
                Intrinsics.checkNotNullParameter(mateAdapter, "this$0");
                Intrinsics.checkNotNullParameter(mateContentUiModel, "$item");
                mateAdapter.listener.onItemClick(mateContentUiModel);
                */
                return;
            case 6:
                /*
                // ActionAdapter is paired with ResultMateUiModel.
                ActionAdapter actionAdapter = (ActionAdapter) this.owner;
                ResultMateUiModel resultMateUiModel = (ResultMateUiModel) this.item;
                Intrinsics.checkNotNullParameter(actionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(resultMateUiModel, "$item");
                actionAdapter.listener.onItemClick(resultMateUiModel);
                */
                return;
            case 7:
                CompanyActivity companyActivity = (CompanyActivity) this.owner;
                ToolbarActivityBinding toolbarActivityBinding = (ToolbarActivityBinding) this.item;
                CompanyActivity.Companion companion = CompanyActivity.Companion;
                Intrinsics.checkNotNullParameter(companyActivity, "this$0");
                Intrinsics.checkNotNullParameter(toolbarActivityBinding, "$this_with");
                // The toolbar title text is itself the link. It is parsed as a URI and sent in an
                // ACTION_VIEW intent, so whatever the title shows decides what opens.
                companyActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(toolbarActivityBinding.titleView.getText().toString())));
                return;
            case 8:
                // CommentAdapter's branch takes a TypeUiModel, not a comment model.
                CommentAdapter commentAdapter = (CommentAdapter) this.owner;
                TypeUiModel typeUiModel = (TypeUiModel) this.item;
                Intrinsics.checkNotNullParameter(commentAdapter, "this$0");
                Intrinsics.checkNotNullParameter(typeUiModel, "$item");
                commentAdapter.listener.onCommentClick(typeUiModel);
                return;
            case 9:
                NoticeListAdapter noticeListAdapter = (NoticeListAdapter) this.owner;
                InfoModel infoModel = (InfoModel) this.item;
                Intrinsics.checkNotNullParameter(noticeListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(infoModel, "$item");
                noticeListAdapter.listener.onItemClick(infoModel);
                return;
            case 10:
                ReplyAdapter replyAdapter = (ReplyAdapter) this.owner;
                MyReplyUiModel myReplyUiModel = (MyReplyUiModel) this.item;
                Intrinsics.checkNotNullParameter(replyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(myReplyUiModel, "$item");
                replyAdapter.listener.onClick(myReplyUiModel);
                return;
            default:
                // No adapter of the app lists an OtherUiModel and nothing constructs this case; it stays as a note.
                /*
                OtherAdapter otherAdapter = (OtherAdapter) this.owner;
                OtherUiModel otherUiModel = (OtherUiModel) this.item;
                Intrinsics.checkNotNullParameter(otherAdapter, "this$0");
                Intrinsics.checkNotNullParameter(otherUiModel, "$item");
                otherAdapter.listener.onItemClick(otherUiModel);
                */
                return;
        }
    }
}
