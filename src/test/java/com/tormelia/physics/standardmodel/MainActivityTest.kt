package com.tormelia.physics.standardmodel

import android.webkit.WebView
import android.widget.Button
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val webView: WebView = activity.findViewById(R.id.webview)
    private val button: Button = activity.findViewById(R.id.go_button)

    private fun asset(path: String) = activity.assets.open("pt/$path").reader().readText()

    @Test
    fun launchShowsTitleButtonAndIndexPage() {
        assertEquals("Standard Model", activity.supportActionBar!!.title)
        assertEquals("Play Store", button.text)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(shadowOf(webView).webViewClient != null)
        assertEquals("file:///android_asset/pt/index.html", shadowOf(webView).lastLoadedUrl)
        assertTrue(asset("index.html").contains("<html"))
    }

    @Test
    fun indexPageLinksToABundledPage() {
        val link = Regex("href=\"(.+?)\"").find(asset("index.html"))!!.groupValues[1]
        assertTrue(asset(link).contains("<html"))
    }
}
