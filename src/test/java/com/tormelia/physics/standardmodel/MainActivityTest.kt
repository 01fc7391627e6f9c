/*
 * Robolectric tests drive MainActivity through its real lifecycle and check its action bar title,
 * store button, WebView setup and back-button handling. Each test gets a fresh activity from the
 * field initializers, so the shared webView and button belong to that instance. Shadows record the
 * loaded URLs, started intents, history and toasts that the assertions read.
 */
package com.tormelia.physics.standardmodel

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebView
import android.widget.Button
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val webView: WebView = activity.findViewById(R.id.webview)
    private val button: Button = activity.findViewById(R.id.go_button)

    /**
     * Reads a bundled file under assets/pt as text, so tests can inspect the HTML the WebView
     * loads.
     */
    private fun asset(path: String) = activity.assets.open("pt/$path").reader().readText()

    @Test
    fun launchShowsTitleButtonAndIndexPage() {
        assertEquals("Standard Model", activity.supportActionBar!!.title)
        assertEquals("Play Store", button.text)
        assertTrue(webView.settings.javaScriptEnabled)
        assertNotNull(shadowOf(webView).webViewClient)
        assertEquals("file:///android_asset/pt/index.html", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun indexPageLinksToABundledPage() {
        // The non-greedy match takes only the first href and stops at its closing quote; the test
        // fails if none exists.
        val link = Regex("href=\"(.+?)\"").find(asset("index.html"))!!.groupValues[1]
        assertTrue(asset(link).contains("<html"))
    }

    @Test
    fun storeButtonOpensMarketOrElseTheWebPage() {
        button.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // With no resolver registered, the market URI comes first.
        assertEquals("market://details?id=com.tormelia.standardmodel", intent.dataString)

        val web = "https://play.google.com/store/apps/details?id=com.tormelia.standardmodel"
        shadowOf(activity.packageManager)
            .addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)), ResolveInfo())
        // With activity checks on, an intent that nothing resolves fails to start, so the second
        // click must fall back to the web URL registered above.
        shadowOf(activity.application).checkActivities(true)
        button.performClick()
        assertEquals(web, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun backWithHistoryGoesBackAndStays() {
        // Two history entries let the WebView report that it can go back.
        shadowOf(webView).pushEntryToHistory("file:///android_asset/pt/index.html")
        shadowOf(webView).pushEntryToHistory("file:///android_asset/pt/particulas.html")
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertNull(ShadowToast.getLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backWithoutHistoryNeedsTwoPressesWithin3000Ms() {
        activity.onBackPressed()
        assertEquals("Press Back Again to Exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Waits past the 3000 ms window and checks that no Timer thread remains, so the next press
        // shows the toast again instead of finishing.
        Thread.sleep(3200)
        assertFalse(Thread.getAllStackTraces().keys.any { it.name.startsWith("Timer") })
        activity.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
