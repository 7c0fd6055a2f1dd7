/*
 * Binds a swipe-to-reveal chat row to a ChatUiModel: setVariable stores the model, and
 * executeBindings loads two profile images and writes the content, time and unread-count texts.
 * Eight more views are mapped and cast in the constructor but are not bound here. No field inside
 * the model is observed, so a row changes only when a model is set or the binding is invalidated.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.ImageLoader;
import chat.ChatUiModel;
import app.util.AppUtils;

public final class SwipeRevealItemBinding2 extends SwipeRevealItemBinding {
    // The base class's views and view model under the names the bindings below use.
    private final ImageView actionIcon = super.imageView;
    private final TextView titleView = super.titleText;
    private final TextView subtitleView = super.subtitleText;
    private final ImageView thumbnail = super.actionImage;
    private final SwipeRevealLayout swipeLayout = super.swipeRevealLayout;
    private final TextView deleteView = super.detailText;
    private ChatUiModel viewModel;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; the constructor's invalidateAll
     * replaces the initial -1 with 2.
     */
    public long dirtyFlags = -1;

    static {
        // Slots 6 to 13 are filled by these ids; slots 0 to 5 come from binding tags, with slot 0
        // the swipe layout itself.
        idViewMap.put(2131362531, 6);
        idViewMap.put(2131362530, 7);
        idViewMap.put(2131362028, 8);
        idViewMap.put(2131361799, 9);
        idViewMap.put(2131362517, 10);
        idViewMap.put(2131362307, 11);
        idViewMap.put(2131361999, 12);
        idViewMap.put(2131362419, 13);
    }

    public SwipeRevealItemBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, idViewMap));
    }

    // Receives the views mapped once from the layout
    private SwipeRevealItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The six tagged views go to the base constructor; the casts into locals below still throw
        // if a slot holds a view of another type.
        super(component, view,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[2],
                (SwipeRevealLayout) bindings[0],
                (TextView) bindings[5]
        );
        // Views of this layout that the base binding does not keep
        CardView firstCard = (CardView) bindings[9];
        TextView extraText = (TextView) bindings[12];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[8];
        CardView secondCard = (CardView) bindings[11];
        ImageView extraImage = (ImageView) bindings[13];
        CardView thirdCard = (CardView) bindings[10];
        ImageButton secondButton = (ImageButton) bindings[7];
        ImageButton firstButton = (ImageButton) bindings[6];
        // Binding tags are no longer needed once mapBindings has used them, so the six bound views
        // have theirs cleared.
        this.actionIcon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.thumbnail.setTag(null);
        this.swipeLayout.setTag(null);
        this.deleteView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (9 != variableId) {
            return false;
        }
        this.viewModel = (ChatUiModel) value;
        // The base class's field gets the same model so code holding the base type can read it.
        this.mViewModel = this.viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isUnread = false;
        String content = null;
        String time = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ChatUiModel viewModel = this.viewModel;
        String chatBotProfileImage = null;
        String unreadCount = null;
        String userProfileImage = null;
        // With no model every value stays at its default: null strings and isUnread false, so the
        // texts are cleared and the image loader gets null URLs.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            isUnread = viewModel.isUnread;
            time = viewModel.time;
            chatBotProfileImage = viewModel.chatBotProfileImage;
            unreadCount = viewModel.unreadCount;
            userProfileImage = viewModel.userProfileImage;
            content = viewModel.content;
        }
        // Example: setVariable on a fresh binding leaves dirtyFlags at 3 (2 from construction, 1
        // from the model) and one pass writes every view; with both bits clear nothing is touched.
        if ((dirtyFlags & 3) != 0) {
            ImageView chatIcon = this.actionIcon;
            Drawable chatIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(chatIcon.getContext(), 2131231203);
            // The user profile image goes to the icon view and the chatbot image to the thumbnail
            // below; both pass the same drawable resource as the placeholder argument.
            ImageLoader.loadImageInternal(chatIcon, userProfileImage, chatIconDrawable, false, null, null, false, null, null);

            // The title view shows the message content and the subtitle view the time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, content);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, time);

            ImageView thumbnail = this.thumbnail;
            Drawable thumbnailDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnail.getContext(), 2131231203);
            ImageLoader.loadImageInternal(thumbnail, chatBotProfileImage, thumbnailDrawable, false, null, null, false, null, null);

            // The unread view's visibility follows isUnread and its text is the unread count, so a
            // read row still gets the count text but passes false to setVisibleOrInvisible.
            AppUtils.setVisibleOrInvisible(this.deleteView, isUnread);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteView, unreadCount);
        }
    }
}
