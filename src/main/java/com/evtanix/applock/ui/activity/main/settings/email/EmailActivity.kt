/*
 * Lets the user enter a new email, showing the stored one when there is one, with a native ad and
 * a form that slides up above the soft keyboard. setupViews fills the fields, starts the
 * ActivityWatcher, posts the dismiss task and measures the screen. onViewModelReady wires the
 * toolbar, save button and root tap to listener objects that each receive this activity. Keyboard
 * callbacks reach onKeyboardChanged only between onResume and onPause, and onDestroy releases the
 * watcher and the last ad.
 */
package com.evtanix.applock.ui.activity.main.settings.email

import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.MaterialToolbar
import com.evtanix.applock.R

import com.google.android.gms.ads.nativead.NativeAd
import app.util.ViewUtils
import app.ads.interstitial.NativeAdLoader
import app.applock.ui.settings.email.main.EmailBackClickListener
import app.applock.ui.settings.email.main.EmailCancelClickListener
import app.applock.ui.settings.email.main.EmailChangeClickListener
import app.applock.ui.settings.email.main.EmailDismissDialogTask
import app.applock.ui.settings.email.main.EmailPreferencesViewModel
import app.ui.base.ViewModelActivity
import app.keyboard.ActivityWatcher
import app.keyboard.KeyboardHeightListener

class EmailActivity : ViewModelActivity<EmailPreferencesViewModel>(), KeyboardHeightListener {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Created in setupViews; its listener is attached in onResume and cleared in onPause, so
     * keyboard changes are handled only while the screen is in the foreground.
     */
    var activityWatcher: ActivityWatcher? = null
    /**
     * Full display height in pixels, measured once and compared with the form's bottom edge in
     * onKeyboardChanged.
     */
    var screenHeight = 0
    var fullScreenAd: NativeAd? = null

    override fun setupViews() {
        findViewById<AppCompatEditText>(R.id.oldEmail).setText(viewModel.preferences.getEmail())

        // With no stored email, the old-email field and its label are hidden instead of showing an
        // empty value.
        if (TextUtils.isEmpty(viewModel.preferences.getEmail())) {
            ViewUtils.hide(findViewById<AppCompatEditText>(R.id.oldEmail))
            ViewUtils.invisible(findViewById<TextView>(R.id.tvOldEmail))
        }

        activityWatcher = ActivityWatcher(this)

        // The task is queued on the root view and runs after setupViews returns, not inside it.
        findViewById<ConstraintLayout>(R.id.clRoot).post(EmailDismissDialogTask(this))

        //get screenHeight
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels

        NativeAdLoader.loadItemAd(
            context = this,
            adFrame = findViewById<FrameLayout>(R.id.flAds),
            object : NativeAdLoader.AdCallback {
                override fun onAdLoaded(ad: NativeAd) {
                    // Any ad from an earlier load is destroyed before the new one is kept, so only
                    // one ad is held at a time.
                    fullScreenAd?.destroy()
                    fullScreenAd = ad
                }

                override fun onAdFailed(errorCode: Int) {
                }

                override fun onAdClosed() {
                }
            })
    }

    override fun onPause() {
        activityWatcher?.listener = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activityWatcher?.listener = this
    }

    override fun getLayoutResId() = R.layout.activity_email

    override fun getViewModelClass() = EmailPreferencesViewModel::class.java

    override fun onViewModelReady() {
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener(EmailCancelClickListener(this))
        findViewById<TextView>(R.id.btnSave).setOnClickListener(EmailChangeClickListener(this))
        findViewById<ConstraintLayout>(R.id.clRoot).setOnClickListener(EmailBackClickListener(this))
    }

    /**
     * Closes the soft keyboard for whichever view has focus, then clears focus from the new-email
     * field.
     */
    fun hideKeyboard() {
        if (currentFocus != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                currentFocus?.windowToken,
                0
            )
        }
        findViewById<AppCompatEditText>(R.id.newEmail).clearFocus()
    }

    /**
     * Lifts the root only when the keyboard would cover the form. Example: screenHeight 2000,
     * clEmail bottom 1500, keyboard 800; the 500 px gap is below 800, trans is -500, and y becomes
     * -|-500+800| = -300, the overlap. With a 400 px keyboard the gap suffices and nothing moves.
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

    override fun onBackPressed() {
        hideKeyboard()
        // Back also reports RESULT_OK to the caller.
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        hideKeyboard()
        activityWatcher?.unregister()
        fullScreenAd?.destroy()
        super.onDestroy()
    }
}
