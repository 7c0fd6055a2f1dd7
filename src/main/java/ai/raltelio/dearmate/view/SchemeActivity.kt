/*
 * Each start or new intent opens a Branch session with the intent's data. Its callback parses the
 * latest referring params into BranchReferringParams and launches initRouter in the lifecycle
 * scope. initRouter stores the params in referringParams, which openMain later turns into the
 * linked screen. Each route either opens the next screen or leaves this activity up under a
 * dialog. After the lock check, openMain is reached only through the PIN dialog's fragment result,
 * which onCreate registers.
 */
package ai.raltelio.dearmate.view

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.main.MainActivity
import ai.raltelio.dearmate.view.onboard.login.LoginActivity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.app.AlertDialog
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.dialog.HiltBaseActivity
import app.dialog.ShowDialogListener
import app.dialog.VersionUpdateClickListener
import app.dialog.routeActivityDelay
import app.domain.user.FetchAuthUseCase
import app.domain.user.FetchUserUseCase
import app.mate.usecase2.GetMateIdUseCase
import app.task.ProvisioningKeys
import app.ui.base.ButtonAlertDialog
import app.usecase.ProvisioningUseCase
import app.util.compareVersion
import app.util.isTodayAppliedNotification
import branch.BranchReferringParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import deeplink.DeepLinks
import io.branch.referral.Branch
import io.branch.referral.BranchError
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.json.JSONObject
import usecase.FetchUserIdUseCase

/**
 * The launcher and the Branch link entry: it has no layout of its own. It starts the Branch
 * session, reads the referring params, and routes: an app-update notice when the provisioning names
 * a newer version, Login when no user is stored, the lock PIN when the app lock is on, else Main
 * with the screen the link names on top.
 */
class SchemeActivity : HiltBaseActivity() {
    /**
     * Read by initRouter, so they must be set before the first Branch callback starts the routing.
     */
    lateinit var fetchUserIdUseCase: FetchUserIdUseCase
    lateinit var fetchAuthUseCase: FetchAuthUseCase
    lateinit var fetchUserUseCase: FetchUserUseCase
    lateinit var provisioningUseCase: ProvisioningUseCase
    lateinit var getMateIdUseCase: GetMateIdUseCase

    /**
     * Set by initRouter and read by openMain, which may run much later, from the PIN dialog's
     * result.
     */
    private var referringParams: BranchReferringParams? = null

    /** Branch calls back once the session is open (or failed); the routing starts from there. */
    private val branchCallback = Branch.BranchReferralInitListener { _, error -> onBranchInit(error) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The PIN dialog answers here; a correct PIN goes on to Main.
        supportFragmentManager.setFragmentResultListener(PasswordDialog.tag, this) { _, bundle ->
            if (bundle.getBoolean(PasswordDialog.resultOk)) {
                openMain()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the activity opens a fresh session and routes
        // again.
        Branch.sessionBuilder(this).withCallback(branchCallback).withData(intent?.data).init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the held intent, so the re-initialised session reads the new link.
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(branchCallback).reInit()
    }

    private fun onBranchInit(branchError: BranchError?) {
        if (branchError != null) {
            val errorCode = branchError.errorCode
            // For errors other than the three listed codes, the error is logged to analytics and
            // routing goes on with whatever params Branch holds. The listed codes stop the routing
            // behind a retry dialog.
            if (errorCode != -120 && errorCode != -113 && errorCode != -111) {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "dev_error_branch",
                    bundleOf("errorCode" to errorCode, "errorMessage" to branchError.message)
                )
            } else if (!isFinishing && !isDestroyed) {
                // No connection: the user retries the session from the dialog.
                ButtonAlertDialog.AlertBuilder(this).apply {
                    message = getString(R.string.desc_network_error)
                    positiveText = getString(R.string.label_btn_confirm)
                    // The retry re-initialises the session, which calls onBranchInit again.
                    onPositive = { Branch.sessionBuilder(this@SchemeActivity).withCallback(branchCallback).reInit() }
                }.show()
                Log.e("Branch", "branch init failed. Caused by -(${branchError.errorCode}) ${branchError.message}")
                return
            }
            Log.e("Branch", "branch init failed. Caused by -(${branchError.errorCode}) ${branchError.message}")
        }
        // Without a Branch instance, an empty JSON object is parsed, so routing still runs with no
        // link fields set.
        val latest: JSONObject = Branch.getInstance()?.latestReferringParams ?: JSONObject()
        val latestReferringParams = Gson().fromJson(latest.toString(), BranchReferringParams::class.java)
        Log.d("Branch", "latestReferringParams {$latestReferringParams}")
        // Routing suspends for the delay and the network calls, so it runs in the lifecycle scope
        // and is cancelled if the activity is destroyed.
        lifecycleScope.launch { initRouter(latestReferringParams) }
    }

    private suspend fun initRouter(params: BranchReferringParams?) {
        referringParams = params
        // The splash stays up for a second before any screen opens.
        routeActivityDelay()
        // The provisioning keys (server urls, banner timings, the version to update to) are kept
        // for the screens that read them; the start goes on without them when the call fails.
        val provisioning = runCatching { provisioningUseCase() }.getOrNull()
        provisioning?.let { ProvisioningKeys.STORE.saveProvisioningData(it) }
        val targetVersion = provisioning?.commonData?.targetAppVersion_forUpdate
        // The update dialog appears only when compareVersion returns above zero and the version
        // has not been applied today. It cannot be cancelled, and routing stops here.
        if (!targetVersion.isNullOrEmpty() && compareVersion(targetVersion) > 0 &&
            !isTodayAppliedNotification(targetVersion)
        ) {
            showVersionUpdateDialog(targetVersion)
            return
        }

        // A mate link carries the marketing chatbot id; the chat opens on the mate it belongs to.
        params?.marketingChatBotId?.let { marketingChatBotId ->
            params.chatBotIdByMarketingChatBotId =
                runCatching { getMateIdUseCase.getMateId(marketingChatBotId) }.getOrNull()
        }

        // No stored user id: Login receives the params, so the link travels on with it.
        if (fetchUserIdUseCase().firstOrNull() == null) {
            LoginActivity.launch(this, params)
            FinishSchemeActivityJob(this)()
            return
        }

        val auth = fetchAuthUseCase().firstOrNull()
        val password = auth?.password
        // The PIN is asked only when the lock is on and a PIN is stored. The activity stays up
        // under the dialog until its result calls openMain.
        if (auth?.state == true && !password.isNullOrEmpty()) {
            PasswordDialog.newInstance(password, false).show(supportFragmentManager, PasswordDialog.tag)
            return
        }
        openMain()
    }

    private fun showVersionUpdateDialog(targetVersion: String) {
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.ac_scheme_dialog_app_update_title)
            .setMessage(R.string.ac_scheme_dialog_app_update_msg)
            .setCancelable(false)
            .setPositiveButton(R.string.label_btn_confirm, VersionUpdateClickListener(this, targetVersion))
            .create()
        dialog.setOnShowListener(ShowDialogListener(dialog, this))
        dialog.show()
    }

    /** Main on the MATE tab, with the screen the link names on top of it. */
    private fun openMain() {
        // If DeepLinks gives no intent, Main opens alone. Otherwise a two-screen stack starts, so
        // Back from the linked screen lands on Main's MATE tab.
        val target = DeepLinks.intentFor(this, referringParams)
        if (target == null) {
            MainActivity.launch(this)
        } else {
            TaskStackBuilder.create(this).run {
                addNextIntent(MainActivity.createIntent(this@SchemeActivity).putExtra("stateTab", MainActivity.MainTab.MATE))
                addNextIntent(target)
                startActivities()
            }
        }
        // Finishing in both cases removes this entry activity from the back stack.
        finish()
    }
}
