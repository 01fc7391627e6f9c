/*
 * Shows a bundled HTML page in a JavaScript-enabled WebView and adds a button that opens a store
 * listing. Back presses step through the WebView's history first. At the start of that history,
 * exiting takes two presses within 3000 ms: a volatile flag is armed on the first press and
 * cleared by a one-shot Timer.
 */
package com.tormelia.physics.standardmodel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.util.Timer
import java.util.TimerTask

class MainActivity : AppCompatActivity() {

    /**
     * Volatile because the Timer's background thread clears it while the main thread reads and
     * sets it.
     */
    @Volatile var exitArmed: Boolean = false

    override fun onBackPressed() {
        val myWebView =  findViewById<WebView>(R.id.webview)
        if (myWebView.canGoBack()) {
            myWebView.goBack()
        } else {
            if (exitArmed) {
                finish()
            } else {
                Toast.makeText(this, "Press Back Again to Exit",Toast.LENGTH_SHORT).show()
            }
            /**
             * Timer which will make exitArmed false after 3000 ms
             */
            val timer = Timer()
            // Each root-level press schedules a fresh reset, so a press at t=0 arms the flag and a
            // second press before t=3000 ms finishes the activity.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    exitArmed = false
                    // Cancelling after the single run stops this Timer's thread.
                    timer.cancel()
                }
            }, 3000)
            if (exitArmed) {
                finish()
            }
            exitArmed = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val myWebView: WebView = findViewById(R.id.webview)
        val goButton: Button = findViewById(R.id.go_button)

        myWebView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        myWebView.webViewClient = WebViewClient()
        myWebView.loadUrl("file:///android_asset/pt/index.html")
        // Opens the app's store page, falling back to the web page if no store app is installed
        goButton.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.tormelia.standardmodel")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.tormelia.standardmodel")))
            }
        }
    }
}
