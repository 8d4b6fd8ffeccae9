/*
 * Hosts the app lock's main screen: a tabbed ViewPager whose pages 0 to 2 are used here, a toolbar
 * search that filters the shared lock list, and dialogs for permissions, low storage, the super
 * password, rating and exit. setupViews wires everything once and builds the overlay and
 * usage-access dialogs. checkOverlayAndUsagePermissions later shows those dialogs when a page
 * other than 2 is selected or the screen resumes, while page 2 first needs write permission.
 * Dialogs sit in nullable fields, so each is dismissed before it is replaced, and onPause closes
 * most of them when the activity finishes. The receiver and update listener registered in
 * setupViews are released in onDestroy.
 */
package com.evtanix.applock.ui.activity.main

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.appbar.MaterialToolbar
import com.midador.library.customview.CustomToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.evtanix.applock.AppLockerApplication
import com.evtanix.applock.R
import app.util.ViewUtils
import app.permission.PermissionChecker
import com.evtanix.applock.service.receiver.AlarmReceiver
import app.lock.state.AppItemViewState
import app.lock.state.HeaderViewState
import app.lock.state.LockListViewState
import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity
import app.vault.tabs.PersonalFragment
import com.evtanix.applock.ui.activity.main.settings.SettingsActivity
import app.ui.base.ViewModelActivity
import app.config.AppLockRepository
import app.config.RemoveConfigAction
import app.ads.interstitial.AdLoadListener
import app.ads.interstitial.InterstitialAds
import app.ui.main.fragment.AppLockListFragment
import app.ui.main.listener.*
import com.google.android.gms.ads.nativead.NativeAd
import app.ads.interstitial.ExitAdListener
import app.alarm.AlarmScheduler
import app.text.TextNormalizer
import java.util.Locale

/**
 * Serves as the view model's MainViewContract, receives in-app update install states, and takes
 * PersonalFragment's missing-permission callback.
 */
class MainActivity : ViewModelActivity<MainViewModel>(),
    MainViewContract,
    InstallStateUpdatedListener,
    PersonalFragment.PermissionListener {

    companion object {
        /**
         * Index passed to viewModel.updateState during setup and in goHome.
         * checkOverlayAndUsagePermissions passes 1 instead when overlay drawing is not allowed.
         */
        const val defaultIndex = 0
    }

    override fun getLayoutResId(): Int = R.layout.activity_main
    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    /**
     * Each dialog field keeps only the latest instance. Code that builds a new dialog dismisses
     * the old one first, and onPause can dismiss whatever is current when the activity finishes.
     */
    @JvmField var storageDialog: AlertDialog? = null
    @JvmField var overlapDialog: AlertDialog? = null
    @JvmField var usageDataDialog: AlertDialog? = null
    @JvmField var closeAppDialog: AlertDialog? = null
    @JvmField var ratingDialog: AlertDialog? = null
    @JvmField var superPasswordDialog: AlertDialog? = null
    @JvmField var writePermissionDialog: AlertDialog? = null

    /**
     * Destroyed in onPause when the activity finishes.
     */
    @JvmField var adController: NativeAd? = null

    /**
     * While true, onPermissionMissing shows no write-permission dialog.
     */
    @JvmField var permissionPromptShown: Boolean = false

    /**
     * Shown by showProgressDialog, both during the first-launch refresh and from showRateDialog.
     * refreshAdapter is what dismisses it.
     */
    @JvmField var progressDialog: Dialog? = null

    lateinit var appUpdateManager: AppUpdateManager
    @JvmField val requestCodeBase: Int = 123

    /**
     * Wires the screen in one pass. The overlap and usage-data dialogs must exist before
     * checkOverlayAndUsagePermissions runs from the page listener or onResume; until they exist,
     * its ?.show() calls do nothing.
     */
    override fun setupViews() {
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        // The same toolbar view is looked up twice. As a MaterialToolbar it becomes the action
        // bar, and as a CustomToolbar it exposes the search hooks.
        val toolbar = findViewById<CustomToolbar>(R.id.toolbar)
        toolbar.setSearchEnabled(true)
        toolbar.searchListener = object : CustomToolbar.OnSearchListener {
            override fun onSearch() {
            }

            override fun onSearchTextChanged(text: String) {
                // Every change of the typed text refilters the shared list through filterApps.
                filterApps(text)
            }
        }
        toolbar.statusChangeListener = object : CustomToolbar.OnStatusChangeListener {
            override fun onCollapsed() {
                // An empty query clears the adapters' search text and refilters the list with
                // nothing typed.
                filterApps("")
            }

            override fun onExpanded() {
            }
        }
        // Set by the screen that ends first-run setup. When true, the lock service starts here and
        // a progress dialog covers the repository refresh.
        val isFromFirstAll = intent.getBooleanExtra("IS_FROM_FIRST_ALL", false)
        if (isFromFirstAll) {
            // Setup has just ended: the lock starts now (later launches start it with the app).
            (application as AppLockerApplication).startLockService()
            showProgressDialog()
            // The shared repository is created on demand with a null argument and is then
            // refreshed with this activity.
            if (AppLockRepository.instance == null) {
                AppLockRepository.instance = AppLockRepository(null)
            }
            AppLockRepository.instance?.refresh(this)
        }

        // Set up the ViewPager with the adapter
        findViewById<ViewPager>(R.id.viewPager).adapter = MainPagerAdapter(this, supportFragmentManager)
        // Keeps pages up to two positions from the current one alive. With pages 0 to 2, no page
        // is dropped when the user switches tabs.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 2
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))

        // Intruder events from the view model reach IntruderDialogObserver while this activity's
        // lifecycle is active.
        viewModel.intruderEvent.observe(this, IntruderDialogObserver(this))

        // On API 30 and newer, free space is measured on the app's external files directory; older
        // versions measure the shared external storage root.
        val freeMem: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppLockerApplication.getInstance().getExternalFilesDir(null)?.freeSpace!!
        } else {
            Environment.getExternalStorageDirectory().freeSpace
        }
        // Warns only when intruder capture is enabled and at most 100 * 1024 * 1024 bytes (100
        // MiB) are free. With 80 MiB free the non-cancelable dialog appears; with 200 MiB it does
        // not.
        if (freeMem <= 100 * 1024 * 1024 && viewModel.preferences.isIntruderEnabled()) {
            // Show memory dialog
            val builder = AlertDialog.Builder(this)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_not_enough_storage, null, false)
            val textViewMessage = view.findViewById<TextView>(R.id.tvMessageNotEnoughStorage)
            textViewMessage.setText(R.string.msg_not_enough_memory_intruder)
            val button = view.findViewById<TextView>(R.id.btnYesNotEnoughStorage)
            button.setOnClickListener(MainDismissDialogListener(this))
            builder.setView(view)
            storageDialog?.dismiss()
            storageDialog = builder.create()
            storageDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            storageDialog?.setCancelable(false)
            storageDialog?.show()
            ViewUtils.setupDialog(this, storageDialog)
        }
        // Add a listener to the ViewPager to handle page changes
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Position 2 needs write permission before its fragment reloads. Position 1 and every
            // other position run the same overlay and usage-access check.
            override fun onPageSelected(position: Int) {
                when (position) {
                    1 -> checkOverlayAndUsagePermissions()
                    2 -> {
                        // Check if write permission is granted
                        if (!isWriteAllowed()) {
                            // Show write permission dialog
                            showWritePermissionDialog()
                        } else {
                            // The cast assumes the adapter's item at position 2 is a
                            // PersonalFragment. Any other type there throws ClassCastException.
                            val fragment = findViewById<ViewPager>(R.id.viewPager).adapter
                                ?.instantiateItem(findViewById<ViewPager>(R.id.viewPager), 2) as PersonalFragment
                            fragment.reloadIfNeeded()
                        }
                    }
                    else -> checkOverlayAndUsagePermissions()
                }
            }
        })
        // Resets the view model to index 0. A missing overlay permission later moves it to 1.
        viewModel.updateState(defaultIndex)
        // Create overlap dialog
        val builderOverlap = AlertDialog.Builder(this)
        val viewOverlap = LayoutInflater.from(this).inflate(R.layout.dialog_permission_overlap, null, false)
        builderOverlap.setView(viewOverlap)
        builderOverlap.setCancelable(false)
        overlapDialog?.dismiss()
        overlapDialog = builderOverlap.create()

        val textViewCancelOverlap = viewOverlap.findViewById<TextView>(R.id.btnCancelOverlap)
        textViewCancelOverlap.setOnClickListener(MainCloseDialogListener(this))

        val textViewSettingOverlap = viewOverlap.findViewById<TextView>(R.id.btnGotoSettingOverlap)
        textViewSettingOverlap.setOnClickListener(OverlayPermissionClickListener(this))

        // Create usage data dialog
        val builderUsageData = AlertDialog.Builder(this)
        // Same pattern as the overlap dialog. It is shown only after the overlay permission is
        // granted and usage access is still missing.
        val viewUsageData =
            LayoutInflater.from(this).inflate(R.layout.dialog_permission_usage_data_access, null, false)
        builderUsageData.setView(viewUsageData)
        builderUsageData.setCancelable(false)
        usageDataDialog?.dismiss()
        usageDataDialog = builderUsageData.create()

        val textViewCancelUsageData =
            viewUsageData.findViewById<TextView>(R.id.btnCancelUsageDataAccess)
        textViewCancelUsageData.setOnClickListener(DismissDialogClickListener(this))

        val textViewSettingUsageData =
            viewUsageData.findViewById<TextView>(R.id.btnGotoSettingUsageDataAccess)
        textViewSettingUsageData.setOnClickListener(UsageAccessClickListener(this))
        // Paths queued in the scan_file table go to the media scanner only while write permission
        // is held. The table is then emptied, so the next launch does not pass the same paths
        // again.
        if (isWriteAllowed()) {
            // Rescan the stored file paths, then clear the table
            val database = viewModel.database
            val paths = ArrayList<String>()
            // The cursor reads column scan_file_path from every row. The handle is closed before
            // the scan, and the delete below asks database.writableDatabase for a handle again.
            val writableDatabase = database.writableDatabase
            val cursor = writableDatabase.rawQuery("SELECT * FROM scan_file", null)
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    val path = cursor.getString(cursor.getColumnIndex("scan_file_path"))
                    paths.add(path)
                    cursor.moveToNext()
                }
            }
            cursor.close()
            writableDatabase.close()
            // Scan and delete are wrapped separately, so a failing scan still lets the table be
            // cleared. Errors of either step are only printed.
            try {
                MediaScannerConnection.scanFile(this, paths.toTypedArray(), null, EmptyScanCompletedListener.INSTANCE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                database.writableDatabase.delete("scan_file", null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Schedule alarms for active locks
        var activeLocks = viewModel.getConfigurationActiveList()
        (this.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.let {
            // The double negation passes active.active unchanged: true schedules an active
            // configuration, false an inactive one. If no AlarmManager service is returned,
            // nothing is scheduled.
            activeLocks.forEach { active ->
                val isDeleted = !active.active
                AlarmScheduler.INSTANCE.scheduleAlarm(this, active, !isDeleted)
            }

        }

        // Matches the system broadcast for fully removed packages. Because that broadcast carries
        // a package: data URI, the filter needs the package scheme, or it would never match.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
            addDataScheme("package")
        }

        // Registered here and unregistered in onDestroy.
        registerReceiver(packageRemovedReceiver, filter)

        // Asks for a super password only while none is stored. The dialog cannot be cancelled, so
        // back and outside taps leave it open until its Next button is used.
        if (TextUtils.isEmpty(viewModel.preferences.getSuperPassword())) {
            // Create super password dialog
            val builderSuperPassword = AlertDialog.Builder(this)
            val viewSuperPassword =
                LayoutInflater.from(this).inflate(R.layout.dialog_supper_password, null, false)
            builderSuperPassword.setView(viewSuperPassword)
            builderSuperPassword.setCancelable(false)
            superPasswordDialog?.dismiss()
            superPasswordDialog = builderSuperPassword.create()
            superPasswordDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val textViewNextSuperPassword =
                viewSuperPassword.findViewById<TextView>(R.id.btnNextSuperPassword)
            textViewNextSuperPassword.setOnClickListener(SuperPasswordClickListener(this))

            superPasswordDialog?.show()
            ViewUtils.setupDialog(this, superPasswordDialog)
        }

        // This activity is registered for install-state callbacks until onDestroy unregisters it.
        // Being lateinit, appUpdateManager must be set here before onResume or onDestroy use it.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateResultListener(this))
    }

    /**
     * Drops the shared repository and resets the view model index. It then opens the launcher home
     * screen in a new task and finishes this activity.
     */
    fun goHome() {
        // Whichever branch runs, the shared instance ends up null. filterApps and the package
        // receiver create a new one when they next need it.
        if (AppLockRepository.instance == null) {
            AppLockRepository.instance = AppLockRepository(null)
        }
        if (AppLockRepository.instance != null) {
            AppLockRepository.instance = null
        }

        viewModel.updateState(defaultIndex)
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(startMain)
        finish()
    }

    // Define the package removed receiver
    var packageRemovedReceiver = object : BroadcastReceiver() {
        // Cleans up after an uninstalled app. The package name is the intent's data string without
        // the package: prefix, so package:com.example.app becomes com.example.app. Configuration
        // removal is handed to ViewUtils.execute, while updatePackageName is called directly. The
        // receiver only hears broadcasts between setupViews and onDestroy.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val action = intent.action
                if (TextUtils.equals(action, Intent.ACTION_PACKAGE_FULLY_REMOVED)) {
                    val dataString = intent.dataString
                    if (dataString != null) {
                        val packageName = dataString.replace("package:", "")
                        if (context != null) {
                            if (AppLockRepository.instance == null) {
                                AppLockRepository.instance = AppLockRepository(null)
                            }
                            val repository = AppLockRepository.instance
                            if (repository != null) {
                                ViewUtils.execute { RemoveConfigAction(repository, packageName).invoke() }
                            }
                            viewModel.database.updatePackageName(packageName)
                        }
                    }
                }
            }
        }
    }

    /**
     * Finishes this activity together with every activity below it that shares its task affinity.
     */
    fun closeApp() = finishAffinity()

    /**
     * Below API 23, storage permission is granted at install, so only API 23 and newer check
     * WRITE_EXTERNAL_STORAGE at run time.
     */
    fun isWriteAllowed(): Boolean {
        return Build.VERSION.SDK_INT < 23 ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks overlay drawing first and usage access second, showing at most one dialog per call.
     * Returns true only when both are granted, and only the overlay branch moves the view model to
     * state 1.
     */
    fun checkOverlayAndUsagePermissions(): Boolean {
        // Check overlay permission
        if (!PermissionChecker.canDrawOverlays(this)) {
            viewModel.setPermissionGranted(false)
            viewModel.updateState(1)
            overlapDialog?.show()
            return false
        }
        // Check usage data access permission
        if (!PermissionChecker.hasUsageAccess(this)) {
            viewModel.setPermissionGranted(false)
            usageDataDialog?.show()
            return false
        }
        return true
    }

    /**
     * Called by PersonalFragment when it lacks a permission.
     */
    override fun onPermissionMissing() {
        if (!permissionPromptShown) {
            // Show write permission dialog
            showWritePermissionDialog()
        }
    }

    /**
     * Rebuilds the write-permission dialog on every call, dismissing the previous one, so repeated
     * page selections leave a single dialog. Unlike the setup dialogs, this one can be cancelled.
     */
    fun showWritePermissionDialog() {
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_permission_write, null, false)
        val button = view.findViewById<TextView>(R.id.btnDenyPermissionWrite)
        button.setOnClickListener(MainDismissListener(this))
        val button3 = view.findViewById<TextView>(R.id.btnAllowPermissionWrite)
        button3.setOnClickListener(PermissionDeniedClickListener(this))
        builder.setView(view)
        writePermissionDialog?.dismiss()
        writePermissionDialog = builder.create()
        writePermissionDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        writePermissionDialog?.setCancelable(true)
        writePermissionDialog?.show()
        ViewUtils.setupDialog(this, writePermissionDialog)
    }

    /**
     * Dismisses whichever progress dialog is current, whether from the first-launch refresh or
     * from showRateDialog.
     */
    override fun refreshAdapter() {
        progressDialog?.dismiss()
    }

    /**
     * Shows the progress dialog; the rating dialog itself is built in onBackPressed.
     */
    override fun showRateDialog() {
        showProgressDialog()
    }

    /**
     * Returns the combined permission result and may show a permission dialog as a side effect.
     */
    override fun isRateDialogShown(): Boolean {
        return checkOverlayAndUsagePermissions()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.home_screen_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The two handled items start their activities and still fall through to the superclass, whose
     * result is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle the menu items options
        if (item.itemId == R.id.group_lock) {
            val intentConfiguration = Intent(this, ConfigurationActivity::class.java)
            startActivity(intentConfiguration)
        }
        if (item.itemId == R.id.settings) {
            val intentSettings = Intent(this, SettingsActivity::class.java)
            startActivity(intentSettings)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Cleanup runs only when the activity is really finishing, so pausing for a dialog or
        // another screen keeps dialogs and alarms alive.
        if (isFinishing) {
            writePermissionDialog?.dismiss()
            storageDialog?.dismiss()
            overlapDialog?.dismiss()
            usageDataDialog?.dismiss()
            closeAppDialog?.dismiss()
            adController?.destroy()
            ratingDialog?.dismiss()
            progressDialog?.dismiss()

            // Cancels two broadcasts per active configuration, both with action
            // ALARM_RECEIVER_ACTION, using request codes id and id + 100000. For id 7 that means
            // codes 7 and 100007. PendingIntent matching uses the request code plus the intent's
            // action and component, so only those exact pairs are cancelled.
            val activeLocks = viewModel.getConfigurationActiveList()
            (this.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.let { alarmManager ->
                activeLocks.forEach { active ->
                    val pendIntent = PendingIntent.getBroadcast(
                        this, active.id, Intent(this, AlarmReceiver::class.java).apply {
                            action = "ALARM_RECEIVER_ACTION"
                        }, PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    alarmManager.cancel(pendIntent)
                    val pendIntentDelete = PendingIntent.getBroadcast(
                        this, active.id + 100000, Intent(this, AlarmReceiver::class.java).apply {
                            action = "ALARM_RECEIVER_ACTION"
                        }, PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    alarmManager.cancel(pendIntentDelete)
                }
            }

            // Drops the shared repository and interstitial-ad singletons. Each pair of checks
            // leaves its instance null whichever branch ran.
            if (AppLockRepository.instance == null) {
                AppLockRepository.instance = AppLockRepository(null)
            }
            if (AppLockRepository.instance != null) {
                AppLockRepository.instance = null
            }
            if (InterstitialAds.instance == null) {
                InterstitialAds.instance = InterstitialAds(null)
            }
            if (InterstitialAds.instance != null) {
                InterstitialAds.instance = null
            }
        }
    }

    /**
     * Undoes the receiver and update-listener registration made in setupViews before the base
     * class tears down.
     */
    override fun onDestroy() {
        unregisterReceiver(packageRemovedReceiver)
        appUpdateManager.unregisterListener(this)
        super.onDestroy()
    }

    /**
     * On page 2 the personal fragment reloads; on any other page the permission dialogs are
     * rechecked. Any exception, including a failed cast, is printed and ignored, and the update
     * query runs either way.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (findViewById<ViewPager>(R.id.viewPager).currentItem == 2) {
                val fragment = (findViewById<ViewPager>(R.id.viewPager).adapter
                    ?.instantiateItem(findViewById<ViewPager>(R.id.viewPager), 2)) as PersonalFragment
                fragment.reloadIfNeeded()
            } else {
                checkOverlayAndUsagePermissions()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each resume queries update info again. The result goes to AppUpdateSuccessListener,
        // whereas setupViews uses AppUpdateResultListener.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateSuccessListener(this))
    }

    /**
     * Back never calls super here. When the user has rated, or the first rate time lies at most
     * 1800000 ms (30 minutes) back, the exit dialog appears; otherwise the rating dialog does. A
     * time stored 10 minutes ago gives 600000, which is under the limit. With no TIME_RATE_FIRST
     * stored, the default 0 makes the difference far larger, so the rating dialog shows.
     */
    override fun onBackPressed() {
        // Show the rating dialog unless the app was rated or the first rate time is recent
        val isUserRated = viewModel.preferences.sharedPreferences.getBoolean("IS_RATING", false)
        val isRated =
            isUserRated || (System.currentTimeMillis() - viewModel.preferences.sharedPreferences.getLong(
                "TIME_RATE_FIRST",
                0
            )) <= 1800000L
        // Rated already or asked recently
        if (isRated) {
            // The exit dialog and its native ad request are built only once and reused on later
            // back presses. Only show and setupDialog run every time.
            if (closeAppDialog == null) {
                val builder = AlertDialog.Builder(this)
                val view = LayoutInflater.from(this).inflate(R.layout.dialog_warning_close_app, null, false)

                // Get layout to show ads
                val frAds = view.findViewById<FrameLayout>(R.id.frAds)
                val adListener = InterstitialAdCallback(this)
                ViewUtils.show(frAds)
                // The ad frame is made visible whether or not ads are allowed. When they are, the
                // loaded ad goes to ExitAdListener along with the frame, and its video starts with
                // sound.
                if (ViewUtils.canShowAds()) {
                    // Init AdLoader
                    val unitId = getString(R.string.native_id)
                    val builderNativeAd = AdLoader.Builder(this, unitId)
                    // Init OnNativeAdLoadedListener
                    builderNativeAd.forNativeAd(ExitAdListener(this, adListener, frAds))
                    // Init AdOptions
                    builderNativeAd.withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setVideoOptions(VideoOptions.Builder().setStartMuted(false).build())
                            .build()
                    )
                    // Init AdListener
                    builderNativeAd.withAdListener(AdLoadListener(adListener, this))

                    builderNativeAd.build().loadAd(AdRequest.Builder().build())
                }

                builder.setView(view)
                closeAppDialog?.dismiss()
                closeAppDialog = builder.create()

                val buttonNo = view.findViewById<MaterialButton>(R.id.tvNo)
                buttonNo.setOnClickListener(MainRateDismissListener(this))

                val buttonYes = view.findViewById<MaterialButton>(R.id.tvYes)
                buttonYes.setOnClickListener(DismissAndResetClickListener(this))
            }
            closeAppDialog?.show()

            ViewUtils.setupDialog(this, closeAppDialog)
            return
        }

        // Not rate app
        // Create rating dialog
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_rating_app, null, false)
        builder.setView(view)

        val later = view.findViewById<MaterialButton>(R.id.tvLater)
        later.setOnClickListener(RateLaterClickListener(this))

        val rateUs = view.findViewById<MaterialButton>(R.id.tvRateUs)
        rateUs.setOnClickListener(RateAppClickListener(this))

        val noRate = view.findViewById<MaterialButton>(R.id.tvNoRate)
        noRate.setOnClickListener(RatingDoneClickListener(this))

        ratingDialog?.dismiss()
        ratingDialog = builder.create()
        ratingDialog?.setCancelable(false)
        ratingDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        ratingDialog?.show()
        val dialog = ratingDialog
        // The dialog is sized to 85% of the visible display frame's width, so a 1080-pixel frame
        // gives 918 pixels. The manufacturer checked below gets full height and all others wrap
        // content. If the dialog has no window, the method returns without sizing.
        val displayRectangle = Rect()
        window.decorView.getWindowVisibleDisplayFrame(displayRectangle)
        if (Build.MANUFACTURER == "Sony") {
            val dialogWindow = dialog?.window ?: return
            dialogWindow.setLayout(
                (displayRectangle.width() * 0.85f).toInt(),
                WindowManager.LayoutParams.MATCH_PARENT
            )
        } else {
            val dialogWindow = dialog?.window ?: return
            dialogWindow.setLayout(
                (displayRectangle.width() * 0.85f).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Offers a restart action on a snackbar that does not time out, shown after an update finishes
     * downloading.
     */
    fun showUpdateSnackbar() {

        val snackbar = Snackbar.make(
            findViewById(R.id.activity_main_layout),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction(
            "RESTART",
            AppUpdateClickListener(this)
        )
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorGreen))
        snackbar.show()
    }

    /**
     * Replaces any current progress dialog with a new cancelable one whose message view is made
     * visible.
     */
    fun showProgressDialog() {
        progressDialog?.dismiss()
        val dialog = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.progress_dialog, null)

        val textViewMessage = view.findViewById<View>(R.id.tvMessage)
        ViewUtils.show(textViewMessage)

        dialog.setContentView(view)
        dialog.setCancelable(true)
        val dialogWindow = dialog.window
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog = dialog
        progressDialog?.show()
    }

    /**
     * Receives every install state from the update manager; only the downloaded status leads to
     * the snackbar.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == 11) { // InstallStatus.DOWNLOADED
            showUpdateSnackbar()
        }
    }

    /**
     * Shows the apps whose names hold the text (any case, accents ignored), with the match
     * highlighted; a section header stays only while its section has an app.
     */
    fun filterApps(textSearch: String) {
        // Fragments get the raw query. Matching below lowercases both sides with the default
        // locale and passes them through TextNormalizer.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is AppLockListFragment) {
                fragment.adapter.searchQuery = textSearch
            }
        }
        if (AppLockRepository.instance == null) {
            AppLockRepository.instance = AppLockRepository(null)
        }
        val repository = AppLockRepository.instance
        if (repository != null) {
            val packages = repository.items
            // Headers and any item that is not an app always pass this first filter. An app item
            // passes when its normalized name contains the normalized query.
            val filteredList =
                packages.filter { item ->
                    if (item !is HeaderViewState && item is AppItemViewState) {
                        TextNormalizer.normalize(item.appData.appName
                            .lowercase(Locale.getDefault())).contains(
                            TextNormalizer.normalize(textSearch
                                .lowercase(Locale.getDefault())))
                    } else {
                        true
                    }
                }
            // Count sensitive and other apps to hide empty section headers
            var otherCount = 0
            var sensitiveCount = 0
            for (item in filteredList) {
                if (item is HeaderViewState || item !is AppItemViewState) {
                    continue
                }
                // An app counts as sensitive when its package name is in this fixed set and as
                // other otherwise. The set is built again for each app item.
                val sensitivePackages = HashSet<String>()
                sensitivePackages.add("com.whatsapp")
                sensitivePackages.add("com.instagram.android")
                sensitivePackages.add("com.android.vending")
                sensitivePackages.add("com.facebook.orca")
                sensitivePackages.add("com.facebook.katana")
                sensitivePackages.add("com.google.android.apps.messaging")
                sensitivePackages.add("org.telegram.messenger")
                sensitivePackages.add("com.twitter.android")
                sensitivePackages.add("com.google.android.apps.photos")
                sensitivePackages.add("com.google.android.apps.docs")
                sensitivePackages.add("com.android.settings")
                sensitivePackages.add("com.google.android.gm")
                sensitivePackages.add("com.samsung.android.app.contacts")
                sensitivePackages.add("com.samsung.android.contacts")
                sensitivePackages.add("com.android.contacts")
                sensitivePackages.add("com.zing.zalo")
                sensitivePackages.add("com.skype.raider")
                sensitivePackages.add("com.sec.android.gallery3d")
                if (sensitivePackages.contains(item.appData.packageName)) {
                    sensitiveCount++
                    continue
                }
                otherCount++
            }
            // A header is dropped when its section has no matching app. The sensitive-applications
            // header checks sensitiveCount and any other header checks otherCount. A query
            // matching only two sensitive apps keeps that header and drops the other one.
            val filteredList2 =
                filteredList.filter { item ->
                    if (item is HeaderViewState) {
                        !(if (item.headerTextResource == R.string.text_sensitive_applications)
                            sensitiveCount == 0 else otherCount == 0)
                    } else {
                        true
                    }
                }

            // The filtered list is published with false as the second argument. lockedItems then
            // gets only the locked apps from that filtered list, so it also shrinks with the
            // query.
            repository.itemsState.value = LockListViewState(filteredList2, false)

            repository.lockedItems.value =
                filteredList2.filterIsInstance<AppItemViewState>()
                    .filter { item -> item.isLocked }
        }
    }

    /**
     * Request code 2008 with RESULT_OK reloads the list through an empty filter. For 2010, any
     * result other than RESULT_OK closes the whole task, and other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2008 -> {
                if (resultCode == Activity.RESULT_OK) {
                    filterApps("")
                }
            }
            2010 -> {
                if (resultCode != Activity.RESULT_OK) {
                    this.finishAffinity()
                }
            }
        }
    }
}
