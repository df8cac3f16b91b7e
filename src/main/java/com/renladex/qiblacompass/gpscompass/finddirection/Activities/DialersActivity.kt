/*
 * Shows a two-column grid of dialer styles, picks one of three lists from an integer extra, and
 * saves the tapped item as the current choice for that list. onCreate reads the extra into
 * receivedValue. That value selects the list and later sends onFrameItemClick to the matching
 * MyApp field and preference key. The adapter reports taps back through the listener interface
 * this class implements. The first five positions are saved for anyone, but later ones are saved
 * only when AppBillingUtils reports premium; otherwise a purchase flow starts and the screen stays
 * open.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renladex.qiblacompass.gpscompass.finddirection.Adapters.DialersAdapter
import com.renladex.qiblacompass.gpscompass.finddirection.Inapppurchase.AppBillingUtils
import com.renladex.qiblacompass.gpscompass.finddirection.MyApp
import com.renladex.qiblacompass.gpscompass.finddirection.R
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.DialersList
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.MySharedPreferens
import com.renladex.qiblacompass.gpscompass.finddirection.databinding.ActivityDialersBinding

class DialersActivity : AppCompatActivity(), DialersAdapter.DailerItemListnerInterface {

    /**
     * Inflated in onCreate before any use; touching it earlier throws because it is lateinit.
     */
    lateinit var binding:ActivityDialersBinding
    lateinit var mySharedPreferens : MySharedPreferens
    /**
     * Mode chosen by the caller: 1, 2 or 3. It stays 0 until onCreate reads the extra, and any
     * other value shows no list and makes item taps do nothing.
     */
    var receivedValue: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityDialersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mySharedPreferens= MySharedPreferens(this)

        // The key must match the one the launching screen puts in the intent; when the extra is
        // absent the fallback is android.R.attr.defaultValue.
        receivedValue = intent.getIntExtra("yourKey", android.R.attr.defaultValue)

        // There is no else branch, so a value outside 1..3 leaves the RecyclerView with no
        // adapter.
        when (receivedValue) {
            1 ->setUpRecylerView1()
            2 ->setUpRecylerView2()
            3 ->setUpRecylerView3()
        }

        clicklistner()
    }


    /**
     * The three setup methods differ only in the list handed to the adapter; passing this
     * registers the activity as the adapter's tap listener.
     */
    private fun setUpRecylerView1(){
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = DialersAdapter(this,DialersList.dialersList1)
    }

    private fun setUpRecylerView2(){
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = DialersAdapter(this,DialersList.dialersList2)
    }

    private fun setUpRecylerView3(){
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 2)

        // The third mode shows qiblathumb rather than a numbered dialers list.
        recyclerView.adapter = DialersAdapter(this,DialersList.qiblathumb)
    }

    private fun clicklistner() {
        binding.backbtn.setOnClickListener {
            finish()
        }
    }
    /**
     * position is the adapter index of the tapped cell. For example, mode 2 with position 6 stores
     * 6 in MyApp.selectedDailer2, fails the under-5 check, and is saved as "dialer2" only if
     * premium.
     */
    override fun onFrameItemClick(position: Int) {
        when (receivedValue){
            1->{
                MyApp.selectedDailer1 = position
                // Indices 0 to 4 are free. Position 4 is saved and shows "Dialer 5 Selected"
                // because the toast adds 1, while position 5 goes to the premium check.
                if (MyApp.selectedDailer1 < 5) {
                    mySharedPreferens.setCurrentDialer1("dialer1", MyApp.selectedDailer1)
                    Toast.makeText(
                        this@DialersActivity,
                        "Dialer ${MyApp.selectedDailer1 + 1} Selected",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Closing right after saving returns the user to the screen that launched this
                    // one.
                    finish()

                } else {
                    if (AppBillingUtils.isPremium()){
                        mySharedPreferens.setCurrentDialer1("dialer1", MyApp.selectedDailer1)
                        Toast.makeText(
                            this@DialersActivity,
                            "Dialer ${MyApp.selectedDailer1 + 1} Selected",
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                    else{
                        Toast.makeText(applicationContext, "Please buy this dialer pack", Toast.LENGTH_SHORT).show()
                        // Starts the purchase of "remove_ads" with this activity as host. The
                        // screen is not finished, so the user can tap again once the purchase
                        // completes.
                        AppBillingUtils(applicationContext).purchase(this, "remove_ads")
                    }
                }
            }
            // Same flow as mode 1, but it writes MyApp.selectedDailer2 and the "dialer2"
            // preference.
            2->{
                MyApp.selectedDailer2 = position
                if (MyApp.selectedDailer2 < 5) {
                    mySharedPreferens.setCurrentDialer2("dialer2", MyApp.selectedDailer2)
                    Toast.makeText(
                        this@DialersActivity,
                        "Dialer ${MyApp.selectedDailer2 + 1} Selected",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()

                } else {
                    if (AppBillingUtils.isPremium()){
                        mySharedPreferens.setCurrentDialer2("dialer2", MyApp.selectedDailer2)
                        Toast.makeText(
                            this@DialersActivity,
                            "Dialer ${MyApp.selectedDailer2 + 1} Selected",
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                    else{
                        Toast.makeText(applicationContext, "Please buy this dialer pack", Toast.LENGTH_SHORT).show()
                        AppBillingUtils(applicationContext).purchase(this, "remove_ads")
                    }
                }
            }
            // Same flow again for the third list, stored under MyApp.selectedDailer3 and
            // "dialer3".
            3->{
                MyApp.selectedDailer3 = position
                if (MyApp.selectedDailer3 < 5) {
                    mySharedPreferens.setCurrentDialer3("dialer3", MyApp.selectedDailer3)
                    Toast.makeText(
                        this@DialersActivity,
                        "Dialer ${MyApp.selectedDailer3 + 1} Selected",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()

                } else {
                    if (AppBillingUtils.isPremium()){
                    mySharedPreferens.setCurrentDialer3("dialer3", MyApp.selectedDailer3)
                    Toast.makeText(
                        this@DialersActivity,
                        "Dialer ${MyApp.selectedDailer3 + 1} Selected",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
                    else{
                        Toast.makeText(applicationContext, "Please buy this dialer pack", Toast.LENGTH_SHORT).show()
                        AppBillingUtils(applicationContext).purchase(this, "remove_ads")
                    }
                }            }
            else->{

            }
        }


    }
}
