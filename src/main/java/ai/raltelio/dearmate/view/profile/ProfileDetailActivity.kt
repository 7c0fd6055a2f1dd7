/*
 * Shows another user's profile. It wires the toolbar, the guest book links, a report menu and two
 * lists, then turns the view model's event flows into navigation and dialogs. Click and event
 * flows are collected in lifecycleScope, so they stop with the activity. One lazily created view
 * model is shared with the list listeners and report actions through the public viewModel
 * property. An observer on the mate list scrolls it to the start on inserts and is removed in
 * onDestroy. The companion starts the screen with a profile triple under the StateProfile extra.
 */
package ai.raltelio.dearmate.view.profile

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import ai.raltelio.dearmate.view.guestbook.GuestBookActivity
import profile.MateListAdapter
import profile.ProfileListAdapter
import analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.util.ActivityCompanion
import base.ProfileDetailBaseActivity
import app.model.Comment
import app.model.User2
import app.databinding.ProfileDetailBinding
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.clicks.clicks
import app.ui.base.ButtonAlertDialog
import app.listeners.ActionClickListener
import app.insets.throttleFirst

class ProfileDetailActivity : ProfileDetailBaseActivity<ProfileDetailBinding, ProfileDetailViewModel>() {
  /**
   * Resolved on first access from this activity's view model store, default factory and creation
   * extras, so every later read returns the same instance.
   */
  private val viewModelLazy = ViewModelLazy(
    ProfileDetailViewModel::class,
    { viewModelStore },
    { defaultViewModelProviderFactory },
    { defaultViewModelCreationExtras }
  )
  /**
   * The JVM getter is renamed because the default name would clash with the getViewModel override
   * at the end of the class.
   */
  @get:JvmName("viewModelRef")
  val viewModel: ProfileDetailViewModel get() = viewModelLazy.value

  /**
   * Any insert into the mate list scrolls it back to position 0, so the first rows are in view
   * after new items arrive.
   */
  private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      viewDataBinding.tagList.scrollToPosition(0)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    withBinding {
      toolbar.setNavigationOnClickListener {
        finish()
      }

      tvNoMate.text = buildSpannedString {
        append("아직")
        bold {
          append(" 팔로우")
        }
        append("하고 있는 메이트가 없어요.")
      }

      tvAll.clicks().throttleFirst()
        .onEach { 
          // Analytics gets -1 when userId is null, but the navigation on the next line is skipped
          // in that case through return@onEach.
          AnalyticsEvents.logOtherProfileGuestAllBtn(viewModel.state.value.userId ?: -1L)
          GuestBookActivity.startWithUser(this@ProfileDetailActivity, viewModel.state.value.userId ?: return@onEach)
        }
        .launchIn(lifecycleScope)

      bottom.clicks().throttleFirst()
        .onEach { 
          GuestBookActivity.startWithUser(this@ProfileDetailActivity, viewModel.state.value.userId ?: return@onEach)
        }
        .launchIn(lifecycleScope)

      backButton.setOnClickListener {
        finish()
      }

      // the report menu (reporting blocks the user)
      ibMore.setOnClickListener(ActionClickListener(this@ProfileDetailActivity, 14))

      // MateClickListener receives this activity and uses it to launch chats and to reach its view
      // model and fragment manager.
      postList.adapter = ProfileListAdapter(MateClickListener(this@ProfileDetailActivity))

      val mateListAdapter = MateListAdapter(ProfileItemActionListener(this@ProfileDetailActivity))

      // This registration is paired with the unregister call in onDestroy.
      mateListAdapter.registerAdapterDataObserver(adapterObserver)

      tagList.adapter = mateListAdapter
    }

    // Only the second component of each openChat emission, the mate id, is used to open the chat
    // screen.
    viewModel.openChat.onEach { (_, mateId) ->
      ChatDetailActivity.open(mateId, this, 0)
    }.launchIn(lifecycleScope)

    // Each error emission shows a one-button dialog whose positive action is null.
    viewModel.error.onEach {
      ButtonAlertDialog.AlertBuilder(this).apply {
        message = "신고 되었습니다."
        positiveText = "확인"
        onPositive = null
      }.show()
    }.launchIn(lifecycleScope)

    // Each openProfile emission logs a view and starts a new instance of this same screen with
    // that triple.
    viewModel.openProfile.onEach { profile ->
      AnalyticsEvents.logOtherProfileView(profile.first.userId, "other guestbook")
      open(this, profile)
    }.launchIn(lifecycleScope)

    viewModel.reported.onEach { id ->
      ButtonAlertDialog.AlertBuilder(this).apply {
        message = "신고된 사용자입니다. 신고를 해제 해야 해당 유저의 프로필을 확인하실 수 있습니다."
        positiveText = "신고 해제"
        // The unblock runs in viewModelScope with model.errorHandler added to its context, so an
        // exception thrown by unblock goes to that handler.
        onPositive = {
          val model = viewModel
          model.viewModelScope.launch(model.errorHandler) { model.unblock(id) }
        }
        negativeText = "취소"
        onNegative = null
      }.show()
    }.launchIn(lifecycleScope)


    collectState {
      // The state is cast to ProfileDetailState. Each collected state with isBlocked set shows a
      // dialog whose confirm action is FinishActivityLambda, built from this activity.
      if ((this as ProfileDetailViewModel.ProfileDetailState).isBlocked) {
        ButtonAlertDialog.AlertBuilder(this@ProfileDetailActivity).apply {
          message = "신고된 사용자입니다. 신고을 해제 해야 해당 유저의 프로필을 확인하실 수 있습니다."
          positiveText = "확인"
          onPositive = FinishActivityLambda(this@ProfileDetailActivity)
        }.show()
      }
    }
  }

  override fun onDestroy() {
    // Detaches the observer from whatever adapter tagList holds now. If no adapter is set, nothing
    // is unregistered.
    viewDataBinding.tagList.adapter?.unregisterAdapterDataObserver(adapterObserver)
    super.onDestroy()
  }
  companion object : ActivityCompanion() {
    override fun activityClass(): KClass<ProfileDetailActivity> = ProfileDetailActivity::class

    /**
     * The Triple goes in as one Serializable extra under StateProfile, so its User2 and Comment
     * contents must also be serializable for the intent to carry them.
     */
    fun open(context: Context, profile: Triple<User2, List<Comment>, Int>) {
      context.startActivity(
        createIntent(context).apply {
          putExtra("StateProfile", profile)
        }
      )
    }

    /**
     * This is the same as open.
     */
    fun start(context: Context, profile: Triple<User2, List<Comment>, Int>) = open(context, profile)
  }

    /**
     * Gives the base class the lazily created model.
     */
    override fun getViewModel() = viewModel
}

// The views of activity_profile_detail under their layout ids.
private val app.databinding.ProfileDetailBinding.tvNoMate get() = jobView
private val app.databinding.ProfileDetailBinding.tvAll get() = ageView
private val app.databinding.ProfileDetailBinding.bottom get() = layout
private val app.databinding.ProfileDetailBinding.ibMore get() = regionView
