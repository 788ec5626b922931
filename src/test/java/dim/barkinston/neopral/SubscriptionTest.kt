/*
 * Robolectric tests of the vivsrtskllK screen when Play Billing is unavailable. They check the
 * offer text and its spans, the hidden curtain and video player, the toast on continue, the policy
 * and terms links, and the toast for a billing error. The init block idles the main looper, so
 * work posted during activity start has run before any test reads the screen.
 */
package dim.barkinston.neopral

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import dim.barkinston.neopral.databinding.EngineLtBinding
import dim.barkinston.neopral.engine.vivsrtskllK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    /**
     * Built in a field initialiser, so each test method gets its own activity.
     */
    private val activity = Robolectric.buildActivity(vivsrtskllK::class.java).setup().get()
    private val screen = activity.viewB

    init {
        ShadowLooper.idleMainLooper()
    }

    /**
     * Takes the next started intent and returns its data only if it is an ACTION_VIEW; anything
     * else gives null.
     */
    private fun startedUrl(): Uri? = shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.data

    @Test
    fun offerTextShowsTheDefaultPriceAndALink() {
        val price = activity.getString(R.string.default_price)
        val first = activity.getString(R.string.content_firstphrase)
        val url = activity.getString(R.string.content_clickurl)
        val text = screen.scrolltext1.text as Spanned
        // The default price appears three times between the phrases, and the url comes just before
        // the final part.
        assertEquals(
            first + price + activity.getString(R.string.content_secondphrase) + price +
                activity.getString(R.string.content_thirdphrase) + price +
                activity.getString(R.string.content_fourthphrase) + url + activity.getString(R.string.content_part5),
            text.toString()
        )
        // Exactly one size span, running from the start to the end of the first phrase plus the
        // first price.
        val larger = text.getSpans(0, text.length, RelativeSizeSpan::class.java).single()
        assertEquals(0, text.getSpanStart(larger))
        assertEquals((first + price).length, text.getSpanEnd(larger))
        // Exactly one clickable span, covering just the url, and clicking it must open that url.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(url, text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
        link.onClick(screen.scrolltext1)
        assertEquals(Uri.parse(url), startedUrl())
    }

    @Test
    fun withoutPlayBillingTheAppStaysUnpaidAndPlaysTheVideo() {
        // Without billing, the top curtain stays GONE, the player gets the app's android.resource
        // video URI and no activity is launched.
        assertEquals(View.GONE, screen.topCurtain.visibility)
        assertEquals("android.resource://dim.barkinston.neopral/${R.raw.c}", shadowOf(screen.mainPlayer).videoURIString)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun continueWithoutBillingSaysItIsUnable() {
        // Continuing without billing shows a fixed toast text instead of starting a purchase.
        screen.continuebttnM.performClick()
        assertEquals("Billing service is unable", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacyPolicyAndTermsOpenTheirPages() {
        // Each text view opens its own document URL taken from string resources.
        screen.txtprivepolicy.performClick()
        assertEquals(Uri.parse(activity.getString(R.string.privacy_policy_click_document)), startedUrl())
        screen.txttermsofcons.performClick()
        assertEquals(Uri.parse(activity.getString(R.string.termsofuse_clickable_document)), startedUrl())
    }

    @Test
    fun billingErrorShowsItsToast() {
        // The billing library's purchase flow (its request code 32459) comes back cancelled.
        shadowOf(activity).callOnActivityResult(32459, Activity.RESULT_CANCELED, Intent())
        // A cancelled result must show the billingerror string as a toast.
        assertEquals(activity.getString(R.string.billingerror), ShadowToast.getTextOfLatestToast())
    }
}
