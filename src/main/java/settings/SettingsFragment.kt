/*
 * Shows the settings list and starts and tracks the one-off data download from it. onViewCreated
 * gives the list a FilterAdapter. The adapter's callback, bindLoadButton, wires the settings row's
 * controls to SettingsPrefs and to this fragment. onViewCreated also observes the settings items,
 * the shared SyncViewModel state and the load requests. startLoadingNewData enqueues
 * DownloadDataWorker as unique work and turns its WorkInfo into a SyncState in a fresh
 * MediatorLiveData. It makes that LiveData the view model's state and reacts to it by switching
 * the load button between its load and cancel looks, and on success by opening
 * CategoriesMainFragment. loadButtonBinding is the shared state here: it stays null until the
 * adapter first binds the row, and button updates made outside binding go through it.
 */
package settings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.core.view.ViewCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.categories.CategoriesMainFragment
import app.adapter.SnackbarClickListener
import app.adapter.ToggleClickListener
import app.adapter.ViewActionClickListener
import app.explore.load.ObserverAdapter
import app.sync.SyncState
import app.sync.SyncViewModel
import app.ui.UiHelpers
import app.settings.ui.AutoUpdateToggleListener
import app.ui.BatteryOptimizationContract
import app.ui.FirstItemMapper
import app.ui.FunctionObserver
import app.ui.AutoUpdater
import app.ui.UiStateMapper
import app.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alralio.explore.R
import com.alralio.explore.databinding.FragmentSettingsBinding
import com.alralio.explore.databinding.LoadButtonBinding
import com.alralio.explore.worker.DownloadDataWorker
import filter.FilterAdapter
import common.Dimensions
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

internal class SettingsFragment :
    Fragment(R.layout.fragment_settings),
    KoinComponent {

    /**
     * Binds from requireView(), so binding may be read only while the fragment has a view;
     * requireView throws otherwise.
     */
    private val bindingDelegate = viewBinding<SettingsFragment, FragmentSettingsBinding> { fragment ->
        FragmentSettingsBinding.bind(fragment.requireView())
    }

    val binding by bindingDelegate

    val settingsViewModel: SettingsViewModel by viewModel()
    /**
     * Scoped to the activity, so its state and observer outlive this fragment's view;
     * startLoadingNewData replaces that state with its own LiveData.
     */
    val loadViewModel: SyncViewModel by activityViewModel()

    @JvmField
    val autoUpdater = lazy { AutoUpdater(requireContext()) }

    @JvmField
    val settingsPrefs: Lazy<SettingsPrefs> = inject()

    @JvmField
    var loadButtonBinding: LoadButtonBinding? = null

    // The battery exemption asked for by the auto update switch: granted, it turns auto update on.
    @JvmField
    val batteryOptimizationLauncher =
        registerForActivityResult(BatteryOptimizationContract()) { result ->
            loadButtonBinding?.let { AutoUpdateEnabler(it, this).invoke() }
        }

    // The notification permission asked for before loading: the loading starts either way, the
    // permission only lets its progress show.
    @JvmField
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            startLoadingNewData()
        }

    /**
     * Does nothing while loadButtonBinding is null.
     */
    fun resetLoadButton() {
        loadButtonBinding?.btnLoadCurrent?.apply {
            // Restores the load look; setBtnLoadCurrent and the running state set the red cancel
            // look instead.
            text = getString(R.string.loadCurrentCategories)
            setBackgroundResource(R.drawable.bg_btn_purple_ripple)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        UiHelpers.setTitle(this, getString(R.string.nav_settings))

        // The adapter calls this back with the settings row's binding each time it binds that row,
        // and every call rewires all its controls.
        val filterAdapter = FilterAdapter(requireContext()) { loadButton ->
            bindLoadButton(loadButton)
        }

        binding.rvSetting.apply {
            adapter = filterAdapter
            setHasFixedSize(true)
        }

        // The observers here are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and are added again by the next onViewCreated.
        settingsViewModel.items.observe(
            viewLifecycleOwner,
            ObserverAdapter(FilterListUpdater(this, filterAdapter))
        )

        // LoadStateHandler reacts to the state that exists before a load starts here;
        // startLoadingNewData swaps that state for a new LiveData with its own observer.
        loadViewModel.state
            .observe(viewLifecycleOwner, ObserverAdapter(LoadStateHandler(this)))

        // Each saved choice starts its load (or opens the loading screen without data).
        settingsViewModel.loadCurrent.observe(viewLifecycleOwner, ObserverAdapter(NotificationPermissionPrompt(this)))
    }

    /**
     * Sets up the settings row at the end of the list each time the adapter binds it: the load
     * button, the switches, the text size and the image size, each from its saved value.
     */
    fun bindLoadButton(loadButton: LoadButtonBinding) {
        // Replaces any earlier binding, since the adapter may rebind the row with a different
        // view.
        loadButtonBinding = loadButton
        val prefs = settingsPrefs.value.prefs
        // The notification choice lives where App keeps it at the first start.
        val notificationPrefs = requireContext().getSharedPreferences("settings_fragment", Context.MODE_PRIVATE)

        loadButton.btnLoadCurrent.setOnClickListener(ToggleClickListener(this, 0, binding.rvSetting.adapter))

        // The listener is removed before isChecked is restored and set again after, so showing the
        // saved value does not fire it and write or act on the value again; the same order is kept
        // for the other switches and the slider.
        loadButton.notificationSwitch.setOnCheckedChangeListener(null)
        // Reads as off when the key has never been written.
        loadButton.notificationSwitch.isChecked = notificationPrefs.getBoolean("IS_NOTIFICATIONS_ENABLED", false)
        loadButton.notificationSwitch.setOnCheckedChangeListener(NotificationToggleListener(loadButton, notificationPrefs))

        loadButton.autoUpdateSwitch.setOnCheckedChangeListener(null)
        loadButton.autoUpdateSwitch.isChecked = prefs.getBoolean("prefAutoUpdate", false)
        loadButton.autoUpdateSwitch.setOnCheckedChangeListener(AutoUpdateToggleListener(1, this))

        loadButton.reverseLayoutSwitch.setOnCheckedChangeListener(null)
        loadButton.reverseLayoutSwitch.isChecked = prefs.getBoolean("prefReverseLayout", false)
        loadButton.reverseLayoutSwitch.setOnCheckedChangeListener(ReverseLayoutListener(this))

        // The slider gives the size above caption_2, as TextSizeSeekListener stores it.
        val textSize = settingsPrefs.value.textSize
        loadButton.seekBarTextSize.setOnSeekBarChangeListener(null)
        // For example, if textSize is 16.5 and caption_2 gives 12, the progress is 4, because
        // toInt drops the fraction.
        loadButton.seekBarTextSize.progress = (textSize - Dimensions.getDimension(requireContext(), R.dimen.caption_2)).toInt()
        // The preview text shows the saved size itself, not the rounded slider value.
        loadButton.textSizeView.textSize = textSize
        loadButton.seekBarTextSize.setOnSeekBarChangeListener(TextSizeSeekListener(loadButton, this))

        // Image sizes 1, 2 and 3.
        loadButton.imageSizeSmall.setOnClickListener(ViewActionClickListener(this, 6, loadButton))
        loadButton.imageSizeMedium.setOnClickListener(SnackbarClickListener(this, 5, loadButton))
        loadButton.imageSizeLarge.setOnClickListener(ToggleClickListener(this, 4, loadButton))
        ViewCompat.setAccessibilityDelegate(loadButton.imageSizeSmall, ImageOptionAccessibilityDelegate(this, 1))
        ViewCompat.setAccessibilityDelegate(loadButton.imageSizeMedium, ImageOptionAccessibilityDelegate(this, 2))
        ViewCompat.setAccessibilityDelegate(loadButton.imageSizeLarge, ImageOptionAccessibilityDelegate(this, 3))
        SettingsButtons.refresh(loadButton, this)
    }

    /**
     * Polls by calling itself after each 100 ms delay. It stops only once the row is bound or the
     * lifecycleScope that launched it is cancelled, which happens when the fragment is destroyed.
     */
    suspend fun setBtnLoadCurrent() {
        // Waits until the load button binding is available, then marks it as cancellable.
        if (loadButtonBinding?.btnLoadCurrent == null) {
            delay(100)
            setBtnLoadCurrent()
            return
        }
        loadButtonBinding?.btnLoadCurrent?.apply {
            text = getString(R.string.cancel_load_new_data)
            setBackgroundResource(R.drawable.bg_btn_red_ripple)
        }
    }

    /**
     * Uses the activity as both context and lifecycle owner, so the WorkInfo observer below lives
     * as long as the activity and not just this view.
     */
    fun startLoadingNewData() {
        val viewModel = loadViewModel
        val context = requireActivity()
        val lifecycleOwner = requireActivity()

        // The same string serves as both the tag and the unique work name; the WorkInfo lookup
        // below uses the unique name.
        val uniqueWorkName = "loading new data"

        // REPLACE cancels any existing work under this name, so starting a load again restarts the
        // download rather than running it twice.
        val existingWorkPolicy = ExistingWorkPolicy.REPLACE

        // Expedited where quota allows; when quota is out, the request runs as ordinary work
        // instead of failing.
        val workRequest = OneTimeWorkRequest.Builder(DownloadDataWorker::class.java)
            .addTag(uniqueWorkName)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()

        val workManager = WorkManager.getInstance(context.applicationContext)

        // A new LiveData on every call; it becomes loadViewModel.state below.
        val newSyncState = MediatorLiveData<SyncState>()

        workManager
            .enqueueUniqueWork(
                uniqueWorkName,
                existingWorkPolicy,
                workRequest
            )

        // Identical consecutive WorkInfo lists are dropped, so UiStateMapper sees only real
        // changes.
        // UiStateMapper is given the list's one WorkInfo (null while the list is empty).
        val workInfos = workManager
            .getWorkInfosForUniqueWorkLiveData(uniqueWorkName)
            .distinctUntilChanged()
            .map { FirstItemMapper.INSTANCE.invoke(it) }

        // Each WorkInfo is passed to UiStateMapper, which was built around newSyncState.
        workInfos.observe(lifecycleOwner, FunctionObserver(UiStateMapper(newSyncState)))

        // The view model's observer must come off the old state before state is reassigned, since
        // the old reference is lost after that; observeForever keeps it attached with no
        // lifecycle.
        viewModel.state.removeObserver(viewModel.observer)
        newSyncState.observeForever(viewModel.observer)
        viewModel.state = newSyncState

        loadViewModel.state.removeObservers(viewLifecycleOwner)
        // Maps each state of the new LiveData to a button look, an error toast or navigation.
        loadViewModel.state
            .observe(
                viewLifecycleOwner,
                Observer { state: SyncState? ->
                    when (state) {
                        // Nothing is shown before the first WorkInfo has been mapped.
                        null -> return@Observer
                        SyncState.StateCancelled.INSTANCE -> {
                            resetLoadButton()
                        }
                        SyncState.StateFailed.INSTANCE -> {
                            resetLoadButton()
                            Toast
                                .makeText(
                                    requireContext(),
                                    getString(R.string.message_error_during_loading),
                                    Toast.LENGTH_LONG
                                )
                                .show()
                        }
                        // Sets the same cancel look as setBtnLoadCurrent but without waiting, so
                        // it does nothing if the row is not bound yet.
                        SyncState.StateRunning.INSTANCE -> {
                            loadButtonBinding?.btnLoadCurrent?.apply {
                                text = getString(R.string.cancel_load_new_data)
                                setBackgroundResource(R.drawable.bg_btn_red_ripple)
                            }
                        }
                        // The view model is told about the loaded data before the button is reset
                        // and the screen is replaced by CategoriesMainFragment.
                        SyncState.StateSucceeded.INSTANCE -> {
                            settingsViewModel.onDataLoaded()
                            resetLoadButton()
                            ViewUtils.replaceFragmentWithAnimation(
                                this,
                                CategoriesMainFragment(),
                                Bundle(),
                                false,
                                false,
                                0
                            )
                        }
                    }
                }
            )
    }
}
