/*
 * Shows a RecyclerView backed by DrataVelAdapter and opens ChatDetailActivity for the id carried
 * by each choice event from the view model. The adapter's click handler is built with this
 * activity, and events are collected in lifecycleScope.
 */
package ai.raltelio.dearmate.view.dratavel

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import dratavel.DrataVelAdapter
import android.os.Bundle
import app.util.ActivityCompanion
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.dratavel.HiltDrataVelActivity
import app.databinding.DrataVelBinding
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DrataVelActivity: HiltDrataVelActivity<DrataVelBinding, DrataVelViewModel>() {
    /**
     * Renames the getter so it does not clash on the JVM with the getViewModel() override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel by viewModels<DrataVelViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            // Setup recyclerView
            recyclerView.run {
                setHasFixedSize(true)
                adapter = DrataVelAdapter(DrataVelClickHandler(this@DrataVelActivity))
            }
        }


        viewModel.run {
            collectState { }

            // Open the chat selected from the answer list
            choiceEvent
                .onEach { (_, id: Int) ->
                    ChatDetailActivity.start(id, this@DrataVelActivity, 0)
                }
                .launchIn(lifecycleScope)
        }
    }

    companion object : ActivityCompanion() {
        /**
         * Supplies this activity's class to ActivityCompanion.
         */
        override fun activityClass(): KClass<DrataVelActivity> = DrataVelActivity::class
    }

    override fun getViewModel() = viewModel
}
