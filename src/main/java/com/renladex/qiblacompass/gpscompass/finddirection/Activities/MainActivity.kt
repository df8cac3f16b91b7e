/*
 * Hosts the app's bottom-navigation screen: onCreate inflates the layout, wires tab taps to direct
 * fragment swaps, adds a banner ad for non-premium users and starts an in-app update check that
 * falls back to a review request. Taps on the home, digital and qibla tabs share one counter that
 * decides when an interstitial ad is shown, while the map tab hides the banner. Lifecycle hooks
 * pause, resume and destroy the banner only if it exists, apply the keep-screen-on preference
 * between onResume and onPause, and unregister the install listener. Back presses open an exit
 * sheet with a star rating row and, for non-premium users, a native ad.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Activities

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.renladex.qiblacompass.gpscompass.finddirection.Fragments.DigitalFragment
import com.renladex.qiblacompass.gpscompass.finddirection.Fragments.HomeFragment
import com.renladex.qiblacompass.gpscompass.finddirection.Fragments.MapFragment
import com.renladex.qiblacompass.gpscompass.finddirection.Fragments.QiblaFragment
import com.renladex.qiblacompass.gpscompass.finddirection.Inapppurchase.AppBillingUtils
import com.renladex.qiblacompass.gpscompass.finddirection.MyApp
import com.renladex.qiblacompass.gpscompass.finddirection.R
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.MySharedPreferens
import com.renladex.qiblacompass.gpscompass.finddirection.databinding.ActivityMainBinding
import com.renladex.qiblacompass.gpscompass.finddirection.databinding.ExitdialogeBinding
import com.renladex.qiblacompass.gpscompass.finddirection.services.AdsMangerCompass.InterstitialAdsClass
import com.renladex.qiblacompass.gpscompass.finddirection.services.AdsMangerCompass.NativeMediumAd
import com.renladex.qiblacompass.gpscompass.finddirection.services.AppReviewManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class MainActivity: AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
    /**
     * Assigned only by loadBanner, so it stays uninitialized for premium users; every use checks
     * isInitialized first.
     */
    private lateinit var adView: AdView
    /**
     * Recreated at the start of each onResume before its reads; no other method here reads it.
     */
    lateinit var mySharedPreferens: MySharedPreferens
    lateinit var navController: NavController
    /**
     * Counts taps on the home, digital and qibla tabs together. For non-premium users the third
     * tap (value 3) requests an interstitial and resets it to 0. Premium taps still increment it,
     * but it is never reset on that path.
     */
    var counter=0
    /**
     * Set in checkForAppUpdate; the update dialog and onDestroy read it, so both rely on onCreate
     * having reached that call.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var listener: InstallStateUpdatedListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupNavigation must run after setContentView, because findNavController looks up the
        // nav host view inside the inflated layout.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNavigation()
        if (!AppBillingUtils.isPremium()) {
            loadBanner(this@MainActivity, binding.bannerlay)
        }

        checkForAppUpdate()

    }

    /**
     * Asks Play for update info asynchronously. The success callback either offers an immediate
     * update or, when none is available or the immediate type is not allowed, hands off to
     * AppReviewManager. A failed lookup triggers neither.
     */
    private fun checkForAppUpdate() {
        val appReviewManager= AppReviewManager(this,this)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                showUpdateDialog(appUpdateInfo)
            }else{
                appReviewManager.requestReviewIfCriteriaMet()
            }
        }
        // Registered whatever the update check finds; once a download reaches DOWNLOADED,
        // completeUpdate applies it. onDestroy unregisters it.
        listener = InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
            }
        }
        appUpdateManager.registerListener(listener)
    }
    /**
     * Created once with the activity and reused on every tab switch, so each tab gets the same
     * fragment instance back rather than a fresh one.
     */
    private val fragment_home = HomeFragment()
    private val fragment_digital = DigitalFragment()
    private val fragment_map = MapFragment()
    private val fragment_qibla = QiblaFragment()
    /**
     * The positive button launches the immediate update flow with UPDATE_REQUEST_CODE; a
     * SendIntentException is only printed, and the dialog is dismissed either way.
     */
    private fun showUpdateDialog(appUpdateInfo: AppUpdateInfo) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Update Available")
        builder.setMessage("A new version of the app is available. Please update to the latest version.")
        builder.setPositiveButton("Update") { dialog, _ ->
            try {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                     UPDATE_REQUEST_CODE
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
            dialog.dismiss()
        }
        builder.setNegativeButton("Later") { dialog, _ ->
            dialog.dismiss()
        }
        builder.setCancelable(true)
        builder.show()
    }
    /**
     * Declared below the method that uses it, but property initializers run at construction, so it
     * already holds 123 before any dialog can be shown.
     */
    private val UPDATE_REQUEST_CODE = 123
    /**
     * Forwards every result, including UPDATE_REQUEST_CODE, to the superclass with no handling of
     * its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    private fun setupNavigation() {
        val navView: BottomNavigationView = binding.navView
        val navController: NavController = findNavController(R.id.nav_host_fragment_activity_main)
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_home,
                R.id.navigation_qibla,
                R.id.navigation_map,
                R.id.navigation_digital
            )
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        // setupWithNavController installs its own item listener; the listener set next replaces
        // it, so tab taps swap fragments through replaceFragment instead of navigating
        // NavController destinations.
        navView.setupWithNavController(navController)
        // Non-premium users see an interstitial on every third switch to these tabs
        binding.navView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    counter++
                    if(!AppBillingUtils.isPremium()) {
                        // Example: counter starts at 0, and the first two taps make it 1 and 2 and
                        // swap immediately. The third tap makes it 3, requests an interstitial and
                        // leaves the swap to the action callback.
                        if (counter > 2) {
                            InterstitialAdsClass.request_interstitial(this, this, getString(R.string.intrestitial_ad), action = {
                                replaceFragment(fragment_home)
                                binding.bannerlay.visibility = View.VISIBLE
                            })
                            // Reset right after the request, not after the ad closes, so the next
                            // two taps switch without an ad whatever the ad does.
                            counter = 0
                        } else {
                            replaceFragment(fragment_home)
                            binding.bannerlay.visibility = View.VISIBLE
                        }
                    }else{
                        replaceFragment(fragment_home)
                        binding.bannerlay.visibility = View.VISIBLE
                        Log.e("Error", "App purchased")
                    }
                    true
                }

                // Same gating as the home tab, using the same shared counter.
                R.id.navigation_digital -> {
                    counter++
                    if(!AppBillingUtils.isPremium()) {
                        if (counter > 2) {
                            InterstitialAdsClass.request_interstitial(this, this, getString(R.string.intrestitial_ad), action = {
                                replaceFragment(fragment_digital)
                                binding.bannerlay.visibility = View.VISIBLE
                            })
                            counter = 0
                        } else {
                            replaceFragment(fragment_digital)
                            binding.bannerlay.visibility = View.VISIBLE
                        }
                    }else{
                        replaceFragment(fragment_digital)
                        binding.bannerlay.visibility = View.VISIBLE
                        Log.e("Error", "App purchased")
                    }
                    true
                }

                // Same gating again; a mix of home, digital and qibla taps counts toward one ad.
                R.id.navigation_qibla -> {
                    counter++
                    if(!AppBillingUtils.isPremium()) {
                        if (counter > 2) {
                            InterstitialAdsClass.request_interstitial(this, this, getString(R.string.intrestitial_ad), action = {
                                replaceFragment(fragment_qibla)
                                binding.bannerlay.visibility = View.VISIBLE
                            })
                            counter = 0
                        } else {
                            replaceFragment(fragment_qibla)
                            binding.bannerlay.visibility = View.VISIBLE
                        }
                    }else{
                        replaceFragment(fragment_qibla)
                        binding.bannerlay.visibility = View.VISIBLE
                        Log.e("Error", "App purchased")
                    }
                    true
                }

                // The map tab skips the counter and ads; INVISIBLE hides the banner but keeps its
                // space in the layout, unlike GONE.
                R.id.navigation_map -> {
                    replaceFragment(fragment_map)
                    binding.bannerlay.visibility = View.INVISIBLE

                    true
                }

                else -> false
            }
        }
    }
    /**
     * Swaps directly into the nav host container without adding to the back stack, and commit
     * applies the change asynchronously rather than at once.
     */
    private fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.nav_host_fragment_activity_main, fragment)
        transaction.commit()
    }

    /**
     * Builds a fresh BANNER-sized AdView each call and appends it to the layout, keeping only the
     * latest one in adView. The listener is attached after loadAd, and both of its callbacks are
     * empty.
     */
    fun loadBanner(activity: Activity, linearLayout: LinearLayout) {
        adView = AdView(activity)
        adView.adUnitId = activity.getString(R.string.benner_ad)
        adView.setAdSize(AdSize.BANNER)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        linearLayout.addView(adView)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
            }
            override fun onAdFailedToLoad(error: LoadAdError) {
            }
        }

    }
    override fun onResume() {
        super.onResume()
        if (::adView.isInitialized) {
            adView.resume()
        }
        // Preferences are re-read on every resume, so changes made on other screens take effect
        // when the user returns here; the values are copied into MyApp's shared fields.
        mySharedPreferens = MySharedPreferens(this)
        MyApp.isScreenOn = mySharedPreferens.getScreenOn("screenon")
        // The flag is added here and cleared in onPause only when the preference is set, so the
        // screen can sleep again while the activity is in the background.
        if (MyApp.isScreenOn) {
            this@MainActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // "currentcity" is read through getCurrentCity, as SettingsActivity reads it (default true).
        MyApp.showcurrentcity = mySharedPreferens.getCurrentCity("currentcity")
        MyApp.selectedDailer1 = mySharedPreferens.getCurrentDialer1("dialer1") // Initialize with saved value
        MyApp.selectedDailer2 = mySharedPreferens.getCurrentDialer2("dialer2") // Initialize with saved value
        MyApp.selectedDailer3 = mySharedPreferens.getCurrentDialer3("dialer3") // Initialize with saved value


    }
    override fun onPause() {
        super.onPause()
        if (::adView.isInitialized) {
            adView.pause()
        }
        // Uses the value read in the last onResume to decide whether to clear the flag added
        // there.
        if (MyApp.isScreenOn) {
            this@MainActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases what onCreate set up: the install listener and, for non-premium users, the banner.
        appUpdateManager.unregisterListener(listener)
        if (::adView.isInitialized) {
            adView.destroy()
        }
    }
    /**
     * Replaces default back handling with no super call, so a back press never closes the
     * activity; only the exit sheet's yes button does.
     */
    override fun onBackPressed() {
        showExitDialog()
    }
    /**
     * Each back press inflates a new sheet and, for non-premium users, loads a new native ad into
     * its container.
     */
    private fun showExitDialog() {
        val dialog = BottomSheetDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding: ExitdialogeBinding = ExitdialogeBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        if (!AppBillingUtils.isPremium()) {
            NativeMediumAd.loadNativeMediumAd(this@MainActivity, binding.nativelayout, R.layout.native_medium)
        }
        binding.yes.setOnClickListener {
            dialog.dismiss()
            // finishAffinity closes this activity together with those below it in the task that
            // share its affinity.
            finishAffinity()
        }
        binding.no.setOnClickListener {
            dialog.dismiss()
        }
        // Star taps only ever turn stars on, so a lower star tapped after a higher one leaves the
        // higher stars lit. Stars one to three just show a toast.
        binding.star1.setOnClickListener {
            binding.star1.setImageResource(R.drawable.stareon)
            Toast.makeText(this@MainActivity, "Thanks for Rating...", Toast.LENGTH_SHORT).show()
        }
        binding.star2.setOnClickListener {
            binding.star1.setImageResource(R.drawable.stareon)
            binding.star2.setImageResource(R.drawable.stareon)
            Toast.makeText(this@MainActivity, "Thanks for Rating...", Toast.LENGTH_SHORT).show()
        }
        binding.star3.setOnClickListener {
            binding.star1.setImageResource(R.drawable.stareon)
            binding.star2.setImageResource(R.drawable.stareon)
            binding.star3.setImageResource(R.drawable.stareon)
            Toast.makeText(this@MainActivity, "Thanks for Rating...", Toast.LENGTH_SHORT).show()
        }
        // Stars four and five light their stars and open the app's Play Store listing instead of
        // showing a toast.
        binding.star4.setOnClickListener {
            binding.star1.setImageResource(R.drawable.stareon)
            binding.star2.setImageResource(R.drawable.stareon)
            binding.star3.setImageResource(R.drawable.stareon)
            binding.star4.setImageResource(R.drawable.stareon)
            // Assigns the activity's own intent property rather than a local variable, then starts
            // it.
            intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            startActivity(intent)
        }
        binding.star5.setOnClickListener {
            binding.star1.setImageResource(R.drawable.stareon)
            binding.star2.setImageResource(R.drawable.stareon)
            binding.star3.setImageResource(R.drawable.stareon)
            binding.star4.setImageResource(R.drawable.stareon)
            binding.star5.setImageResource(R.drawable.stareon)
            intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            startActivity(intent)
        }
        val window = dialog.window
        // A transparent window background lets the inflated layout's own shape show instead of the
        // sheet's default background.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

}
