/*
 * Shows a subscription paywall that either forwards a subscriber to the zoozcasKilos activity or
 * reveals the purchase screen. onCreate inflates the binding, wires the buttons, fills the offer
 * text with default prices, builds mainActivityIntent and then starts myBilly. Once billing
 * initializes, the offer text is rebuilt with the store price. An active or owned subscription
 * then starts mainActivityIntent and finishes this activity; otherwise showBillContent hides
 * topCurtain and loops a bundled video. The continue button starts the subscribe flow,
 * onActivityResult hands results back to myBilly, and onDestroy releases it.
 */
package dim.barkinston.neopral.engine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails

import dim.barkinston.neopral.R
import dim.barkinston.neopral.databinding.EngineLtBinding
import dim.barkinston.neopral.zoozcasKilos

class vivsrtskllK : AppCompatActivity() {

    lateinit var viewB : EngineLtBinding
    lateinit var myBilly : BillingProcessor
    /**
     * Product id used for every subscription query and for the subscribe call.
     */
    val subscrGenItemId: String = "best_theme_mod"
    lateinit var mainActivityIntent: Intent

    val gLicenseKey: String = "YOUR_GOOGLE_PLAY_LICENSE_KEY"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewB = EngineLtBinding.inflate(layoutInflater)
        setContentView(viewB.root)
        initView()

        // Assigned before setupPurchasee because the billing callbacks reach
        // startActivityMainIntent, which reads this lateinit field.
        mainActivityIntent = Intent(this, zoozcasKilos::class.java)

        setupPurchasee()


    }
    private fun initView(){
        viewB.continuebttnM.setOnClickListener {
           continuePurchase()
        }
        viewB.txtprivepolicy.setOnClickListener {
            val urlPolicy = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.privacy_policy_click_document))
            )
            urlPolicy.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(urlPolicy)
        }
        viewB.txttermsofcons.setOnClickListener {
            openTermsOfUse()
        }
        viewB.scrolltext1.movementMethod = LinkMovementMethod.getInstance()
        // Passing null fills every price slot with the default_price string until billing supplies
        // the store price.
        viewB.scrolltext1.text = createPrice(null)
    }
    private fun openTermsOfUse(){
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(getString(R.string.termsofuse_clickable_document))
        )
        startActivity(intent)

    }
    private fun startActivityMainIntent(){
        startActivity(mainActivityIntent)
        finish()

    }

    private fun setupPurchasee() {
       myBilly = BillingProcessor.newBillingProcessor(this, gLicenseKey, object : BillingProcessor.IBillingHandler{
           override fun onBillingInitialized() {
               if (myBilly.isInitialized) {
                   val subscriptionListingDetails = myBilly.getSubscriptionListingDetails(subscrGenItemId)
                   // priceText may be null, in which case createPrice falls back to default_price
                   // again.
                   val priceDescription = subscriptionListingDetails?.priceText
                   viewB.scrolltext1.text= createPrice(priceDescription)
               }
               if (myBilly.isSubscribed(subscrGenItemId)) {
                   startActivityMainIntent()
               } else {
                   // When isSubscribed is false, the list of owned subscriptions is checked as a
                   // second source before the paywall is shown.
                   val purcahseHistory = myBilly.listOwnedSubscriptions()
                   if (purcahseHistory.contains(subscrGenItemId)) {
                       startActivityMainIntent()
                   } else showBillContent()
               }
           }

           override fun onPurchaseHistoryRestored() {
               val purcahseHistory = myBilly.listOwnedSubscriptions()
               if (purcahseHistory.contains(subscrGenItemId)) {
                   startActivityMainIntent()
               } else {
                   showBillContent()


               }
           }

           override fun onProductPurchased(productId: String, details: TransactionDetails?) {
               // The check uses subscrGenItemId, not the productId argument, so forwarding depends
               // only on that subscription being active.
               if (myBilly.isSubscribed(subscrGenItemId)) {
                    startActivityMainIntent()
               }


           }


           override fun onBillingError(errorCode: Int, error: Throwable?) {
               // A billing error only shows a toast and leaves the screen as it is.
               Toast.makeText(this@vivsrtskllK, getString(R.string.billingerror), Toast.LENGTH_SHORT)
                   .show()
           }

       })
        // None of the handler callbacks above run until initialize is called.
        myBilly.initialize()
    }

    private fun createPrice(priceDescription : String?) : Spannable {
        val pre = getString(R.string.content_firstphrase)
        val offer = priceDescription?: getString(R.string.default_price)
        val post = getString(R.string.content_secondphrase)
        val secondOffer = priceDescription?: getString(R.string.default_price)
        val third = getString(R.string.content_thirdphrase)
        val thirdOffer = priceDescription?: getString(R.string.default_price)
        val fourth = getString(R.string.content_fourthphrase)
        val clickUrl = getString(R.string.content_clickurl)
        val part5 = getString(R.string.content_part5)

        // The same price text appears three times. For example, with pre "Get " and price "$2",
        // content_secondphrase starts at index 6.
        val wholeContent : String = pre + offer + post + secondOffer + third + thirdOffer + fourth + clickUrl + part5

        val clickPresentation = getString(R.string.content_clickurl)
        // indexOf returns the first occurrence, so the link span covers the first place the
        // content_clickurl text appears in the whole content.
        val clickStart = wholeContent.indexOf(clickPresentation)
        val clickEnd = clickStart + getString(R.string.content_clickurl).length

        val spannableString = SpannableString(wholeContent)
        val span = RelativeSizeSpan(1.2f)
        // The enlarged text runs from the start of the first phrase to the start of the second. In
        // the example above that is 0..6, which covers pre plus the first price.
        spannableString.setSpan(span, wholeContent.indexOf(getString(R.string.content_firstphrase)), wholeContent.indexOf(getString(R.string.content_secondphrase)), Spannable.SPAN_COMPOSING)
        val spanClickable = object : ClickableSpan() {
            override fun onClick(widget : View) {
                openClickUrl()
            }

        }
        // The span only receives taps because LinkMovementMethod was set on scrolltext1 in
        // initView.
        spannableString.setSpan(spanClickable, clickStart, clickEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString

    }
    private fun openClickUrl(){
        val urlClickable = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(getString(R.string.content_clickurl))
        )
        // Assigning flags replaces any flags the intent already had, unlike addFlags.
        urlClickable.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(urlClickable)

    }
    private fun prepareVideo(){
        val uriString = getUriString()
        val videoUri : Uri = Uri.parse(uriString)
        viewB.mainPlayer.setVideoURI(videoUri)
        // Playback starts only once the player is prepared, and it then loops.
        viewB.mainPlayer.setOnPreparedListener {
            it.start()
            it.isLooping = true
        }
    }

    private fun getUriString() : String{
        // Builds an android.resource URI that addresses the raw resource inside this app's own
        // package.
        return "android.resource://${packageName}/${R.raw.c}"
    }
    /**
     * Called only when no active or owned subscription was found.
     */
    private fun showBillContent(){
        with(viewB.topCurtain){
            visibility = View.GONE
        }
        prepareVideo()

    }
    private fun continuePurchase(){
        // subscribe is attempted only after billing has initialized; before that, the user gets a
        // toast instead.
        if (myBilly.isInitialized){
                myBilly.subscribe(this, subscrGenItemId)
        } else Toast.makeText(this, "Billing service is unable", Toast.LENGTH_SHORT).show()

    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        // handleActivityResult returns true when it consumed the result; any other result goes to
        // the default handling.
        if (!myBilly.handleActivityResult(requestCode, resultCode, data)){
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onDestroy() {
        // Releases the billing connection before the activity is torn down.
        myBilly.release()
        super.onDestroy()
    }
}
