/*
 * Shows a full-screen splash, starts a messaging-token request when a network is available, and
 * after a fixed delay hands control to NavigateRunnable. The immersive system-UI flags are set in
 * onCreate and onStart and reduced in onStop, so the bars are hidden only while the screen is
 * visible.
 */
package com.orange.esimfortravelers.presentation.view.activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.ui.binding.ImageBindingBase
import com.google.firebase.messaging.FirebaseMessaging
import com.orange.esimfortravelers.EsimApplication
import com.orange.esimfortravelers.R
import listener.TokenCompleteListener
import splash.BottomItem
import app.esim.ui.BaseActivity
import ui.NavigateRunnable

class SplashActivity: BaseActivity<BottomItem, ImageBindingBase>(BottomItem::class) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getBindingVariable(): Int = 22

    override fun getLayoutId(): Int =  R.layout.activity_splash



    override fun onStart() {
        super.onStart()
        // Hides the navigation and status bars; IMMERSIVE keeps them hidden until the user swipes
        // from an edge.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE

    }

    override fun onStop() {
        super.onStop()
        // Keeps the full-screen layout flags but drops the hide flags, so the bars can return
        // while the activity is stopped.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        super.onCreate(savedInstanceState)

        val connectivityManager =
            EsimApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Without an active or connecting network, the token request is never made, but the
        // delayed navigation below still runs.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener(this))
        }

        // The runnable runs on the main thread 3000 ms after creation, whether or not the token
        // request has finished.
        Handler(Looper.getMainLooper()).postDelayed(NavigateRunnable(this), 3000)
    }
}
