/*
 * Shows a chatbot profile screen. Answers from MateDetailViewModel are fed into a MateAdapter, and
 * throttled taps on the DM and answer buttons call the view model. An adapter observer scrolls the
 * list to the top whenever items are inserted, and onDestroy unregisters it. Each pair emitted by
 * eventFlow4 opens ChatDetailActivity for its second value.
 */
package ai.raltelio.dearmate.view.mate

import app.ui.mate.MateAdapter
import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import responses.collectIn
import app.insets.throttleFirst
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ai.raltelio.dearmate.R
import android.os.Bundle
import app.chatbot.ChatBotProfileActivityBase
import ui.clicks.clicks
import app.databinding.MateDetailBinding2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ChatBotProfileActivity : ChatBotProfileActivityBase<MateDetailBinding2, MateDetailViewModel>(R.layout.activity_mate_detail) {

    companion object {
        const val TOP_POSITION = 0
    }

    private val viewModelDelegate: MateDetailViewModel by viewModels()

    // Moves the list back to the top whenever the adapter reports this range change.
    private val scrollObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            // Reacts only to inserts, so a submitList that only changes or removes items leaves
            // the scroll position alone.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                viewDataBinding.recyclerView.scrollToPosition(TOP_POSITION)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding.run {
            toolbar.setNavigationOnClickListener {
                finish()
            }

            // Started on the next main-loop pass, after the adapter below is attached, so the list
            // the view model already holds (e.g. after recreation) is shown.
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.answers.collect { answers ->
                    (recyclerView.adapter as? MateAdapter)?.submitList(answers)
                }
            }

            val adapter = MateAdapter(ChatBotProfileClickHandler(this@ChatBotProfileActivity, viewModel))
            // Registered before the adapter is attached, so the first list submitted also scrolls
            // to the top.
            adapter.registerAdapterDataObserver(scrollObserver)
            recyclerView.adapter = adapter

            viewDm.clicks().throttleFirst()
                .onEach {
                    viewModel.onDmClicked()
                }
                .collectIn(lifecycleScope)

            btAnswer.clicks().throttleFirst()
                .onEach {
                    viewModel.onAnswerClicked()
                }
                .collectIn(lifecycleScope)
        }

        collectState { }

        viewModel.eventFlow4
            .onEach {
                // Only id is used below. The message half of the pair is destructured but not
                // read.
                val (message, id) = it
                // Each emission starts a chat screen for that id, with 0 as the third argument.
                ChatDetailActivity.start(id, this@ChatBotProfileActivity, 0)
            }
            .collectIn(lifecycleScope)
    }

    override fun onDestroy() {
        viewDataBinding.run {
            // Detaches the observer, which holds the binding's recycler view, before the activity
            // is destroyed.
            recyclerView.adapter?.unregisterAdapterDataObserver(scrollObserver)
        }
        super.onDestroy()
    }

    /**
     * Renaming the getter stops it from clashing on the JVM with the getViewModel() override
     * below, which returns the same instance.
     */
    @get:JvmName("viewModelRef")
    val viewModel: MateDetailViewModel
        get() = viewModelDelegate


    override fun getViewModel() = viewModel
}

// The chat and follow buttons of the profile layout under the names this screen uses.
private val MateDetailBinding2.viewDm get() = chatButton
private val MateDetailBinding2.btAnswer get() = followButton
