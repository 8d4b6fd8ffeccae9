/*
 * Collects an email to be checked, then reacts to the view model's validationResult, with a native
 * ad and a form that slides up above the soft keyboard. setupViews registers
 * EmailValidateResultObserver, starts the ActivityWatcher, posts the dismiss task and measures the
 * screen; onViewModelReady wires the toolbar, check button and root tap to listeners given this
 * activity. A RESULT_OK for request code 2011 opens MainActivity. Back instead resets stored lock
 * state and sends the user to the home screen. Keyboard callbacks arrive only between onResume and
 * onPause.
 */
package com.evtanix.applock.ui.activity.main.settings.email.emailvalidate

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.MaterialToolbar
import com.evtanix.applock.R
import com.evtanix.applock.ui.activity.main.MainActivity

import com.google.android.gms.ads.nativead.NativeAd
import app.util.ViewUtils
import app.applock.ui.settings.email.validate.*
import app.config.AppLockRepository
import app.ads.interstitial.NativeAdLoader
import app.ui.base.ViewModelActivity
import app.keyboard.ActivityWatcher
import app.keyboard.KeyboardHeightListener

class EmailValidateActivity : ViewModelActivity<EmailValidateViewModel>(), KeyboardHeightListener {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Created in setupViews; its listener is set in onResume and cleared in onPause.
     */
    var activityWatcher: ActivityWatcher? = null
    var screenHeight = 0
    /**
     * Latest native ad, kept so it can be destroyed when replaced or in onDestroy.
     */
    var fullScreenAd: NativeAd? = null

    override fun setupViews() {
        // Validation results arrive through this observer, which is bound to this activity's
        // lifecycle.
        viewModel.validationResult.observe(this, EmailValidateResultObserver(this))

        activityWatcher = ActivityWatcher(this)

        findViewById<ConstraintLayout>(R.id.clRoot).post(EmailValidateDismissDialogTask(this))

        //get screenHeight
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels

        NativeAdLoader.loadItemAd(
            context = this,
            adFrame = findViewById<FrameLayout>(R.id.flAds),
            object : NativeAdLoader.AdCallback {
                override fun onAdLoaded(ad: NativeAd) {
                    // The previous ad is destroyed before the new one replaces it.
                    fullScreenAd?.destroy()
                    fullScreenAd = ad
                }

                override fun onAdFailed(errorCode: Int) {
                }

                override fun onAdClosed() {
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored, and only request code 2011 has a branch.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            2011 -> {
                hideKeyboard()
                val editor: SharedPreferences.Editor = viewModel.preferences.sharedPreferences.edit()
                // KEY_FINISH_ALL_ACTIVITY is written as false before MainActivity starts; apply
                // saves in the background.
                editor.putBoolean("KEY_FINISH_ALL_ACTIVITY", false)
                editor.apply()
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing removes this screen, so back from MainActivity does not return here.
                finish()
            }
        }
    }

    /**
     * Back never returns to a caller: it clears the shared AppLockRepository instance, writes
     * DEFAULT_CODE (0) to KEY_LOCK_SETTING_APP, launches the home screen and finishes.
     */
    override fun onBackPressed() {
        hideKeyboard()
        if (AppLockRepository.instance!=null){
            AppLockRepository.instance=null
        }
        val editor = viewModel.preferences.sharedPreferences.edit()
        editor.putInt("KEY_LOCK_SETTING_APP", DEFAULT_CODE)
        editor.apply()
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        // FLAG_ACTIVITY_NEW_TASK starts the home intent in its own task rather than on top of this
        // one.
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(startMain)
        finish()
    }

    override fun onPause() {
        activityWatcher?.listener = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activityWatcher?.listener = this
    }

    override fun getLayoutResId() = R.layout.activity_email_validate

    override fun getViewModelClass() = EmailValidateViewModel::class.java

    override fun onViewModelReady() {
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener(EmailValidateCancelClickListener(this))
        findViewById<TextView>(R.id.btnCheck).setOnClickListener(EmailValidateClickListener(this))
        findViewById<ConstraintLayout>(R.id.clRoot).setOnClickListener(EmailValidateBackClickListener(this))
    }

    /**
     * Closes the soft keyboard for the focused view and clears focus from the email field.
     */
    fun hideKeyboard() {
        if (currentFocus != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                currentFocus?.windowToken,
                0
            )
        }
        findViewById<AppCompatEditText>(R.id.editEmail).clearFocus()
    }

    /**
     * Example: screenHeight 1800, clEmail bottom 1200, keyboard 700; the 600 px gap is below 700,
     * trans is -600, and the root moves to y -100, just clearing the keyboard. A gap larger than
     * the keyboard returns early with nothing moved.
     */
    override fun onKeyboardChanged(keyboardHeight: Int, orientation: Int) {
        if (keyboardHeight > 0) {
            val trans: Float =
                (findViewById<ConstraintLayout>(R.id.clEmail).bottom - screenHeight).toFloat()
            if (screenHeight - findViewById<ConstraintLayout>(R.id.clEmail).bottom > keyboardHeight)
                return
            ViewUtils.hide(findViewById(R.id.toolbar))
            findViewById<ConstraintLayout>(R.id.clRoot).y = -Math.abs(trans + keyboardHeight)
        } else {
            ViewUtils.show(findViewById(R.id.toolbar))
            findViewById<ConstraintLayout>(R.id.clRoot).y = 0f
        }
    }

    override fun onDestroy() {
        // Teardown hides the keyboard first, then unregisters the watcher and destroys the last ad
        // before the base class runs.
        hideKeyboard()
        activityWatcher?.unregister()
        fullScreenAd?.destroy()
        super.onDestroy()
    }
}
