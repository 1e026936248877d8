package settings

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.categories.CategoriesMainFragment
import app.categories.LambdaWrapper
import app.sync.SyncState
import app.sync.SyncViewModel
import app.ui.AppContextHolder
import app.ui.BatteryOptimizationContract
import app.ui.SettingsAdapter
import app.ui.UiStateMapper
import app.util.replaceFragmentWithAnimation
import app.viewmodel.SettingsViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alralio.explore.R
import com.alralio.explore.databinding.FragmentSettingsBinding
import com.alralio.explore.databinding.LoadButtonBinding
import com.alralio.explore.worker.DownloadDataWorker
import filter.FilterAdapter
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

internal class SettingsFragment :
    Fragment(R.layout.fragment_settings),
    KoinComponent {

    private val bindingDelegate = viewBinding { requireView ->
        FragmentSettingsBinding.bind(requireView)
    }

    private val binding by bindingDelegate

    private val settingsViewModel: SettingsViewModel by viewModel()
    private val loadViewModel: SyncViewModel by activityViewModel()

    private val adapter by lazy { SettingsAdapter(requireContext()) }

    private val koinService: SettingsPrefs by inject()

    var viewBinding: LoadButtonBinding? = null

    private val intervalMillis = 500L

    var callback: () -> Unit = {}

    private val optionsLauncher =
        registerForActivityResult(BatteryOptimizationContract()) { result ->
        }

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }

    /**
     * Does nothing while viewBinding is null.
     */
    fun resetLoadButton() {
        viewBinding?.btnLoadCurrent?.apply {
            text = getString(R.string.loadCurrentCategories)
            setBackgroundResource(R.drawable.bg_btn_purple_ripple)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        AppContextHolder.setTitle(this, getString(R.string.nav_settings))

        val filterAdapter = FilterAdapter(requireContext()) { position ->
        }

        binding.rvSetting.apply {
            adapter = filterAdapter
            setHasFixedSize(true)
        }

        settingsViewModel.items.observe(
            viewLifecycleOwner,
            LambdaWrapper(FilterListUpdater(this, filterAdapter))
        )

        loadViewModel.syncState
            .observe(viewLifecycleOwner, LambdaWrapper(NotificationPermissionPrompt(this)))

        // Every emission starts another wait for the load button.
        settingsViewModel.loadCurrent.observe(viewLifecycleOwner, LambdaWrapper(LoadCurrentRunner(this)))
    }

    /**
     * Each retry suspends in a cancellable delay, so the polling ends when the launching scope is
     * cancelled. A binding that is never set keeps it retrying until then.
     */
    suspend fun setBtnLoadCurrent() {
        // Waits until the load button binding is available, then marks it as cancellable.
        if (viewBinding?.btnLoadCurrent == null) {
            delay(100)
            setBtnLoadCurrent()
            return
        }
        viewBinding?.btnLoadCurrent?.apply {
            text = getString(R.string.cancel_load_new_data)
            setBackgroundResource(R.drawable.bg_btn_red_ripple)
        }
    }

    fun startLoadingNewData() {
        val viewModel = loadViewModel
        val context = requireActivity()
        val lifecycleOwner = requireActivity()

        val uniqueWorkName = "loading new data"

        // REPLACE cancels any queued or running work under this name, so a repeated start restarts
        // the download instead of queueing a second one.
        val existingWorkPolicy = ExistingWorkPolicy.REPLACE

        // If the expedited quota is used up, the request runs as ordinary work rather than being
        // rejected.
        val workRequest = OneTimeWorkRequest.Builder(DownloadDataWorker::class.java)
            .addTag(uniqueWorkName)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()

        // The application context keeps WorkManager from holding on to the activity.
        val workManager = WorkManager.getInstance(context.applicationContext)

        val newSyncState = MediatorLiveData<SyncState>()

        workManager
            .enqueueUniqueWork(
                uniqueWorkName,
                existingWorkPolicy,
                workRequest
            )

        // Identical consecutive WorkInfo lists are dropped, so UiStateMapper sees only real
        // changes.
        val workInfos = workManager
            .getWorkInfosForUniqueWorkLiveData(uniqueWorkName)
            .distinctUntilChanged()

        // The activity is the owner, so mapping continues across view recreation and stops when
        // the activity is destroyed.
        workInfos.observe(lifecycleOwner, UiStateMapper(newSyncState))

        // Detach the shared observer from the old source first so that only one LiveData ever
        // feeds it.
        viewModel.syncState.removeObserver(viewModel.syncStateObserver)
        newSyncState.observeForever(viewModel.syncStateObserver)
        // Publish the new source so later readers of syncState follow the freshly enqueued work.
        viewModel.syncState = newSyncState

        loadViewModel.syncState.removeObservers(viewLifecycleOwner)
        // syncState now refers to newSyncState, so this observer tracks the new request.
        loadViewModel.syncState
            .observe(
                viewLifecycleOwner,
                LambdaWrapper { state: SyncState? ->
                    when (state) {
                        // A null state carries no update and leaves the button unchanged.
                        null -> return@LambdaWrapper
                        SyncState.StateIdle -> {
                            resetLoadButton()
                        }
                        SyncState.StateDone -> {
                            resetLoadButton()
                            Toast
                                .makeText(
                                    requireContext(),
                                    getString(R.string.message_error_during_loading),
                                    Toast.LENGTH_LONG
                                )
                                .show()
                        }
                        SyncState.StateError -> {
                            viewBinding?.btnLoadCurrent?.apply {
                                text = getString(R.string.cancel_load_new_data)
                                setBackgroundResource(R.drawable.bg_btn_red_ripple)
                            }
                        }
                        SyncState.StateCancelled -> {
                            settingsViewModel.onDataLoaded()
                            resetLoadButton()
                            replaceFragmentWithAnimation(
                                CategoriesMainFragment(),
                                Bundle(),
                                false
                            )
                        }
                    }
                }
            )
    }
}
