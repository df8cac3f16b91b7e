/*
 * Shows one onboarding page with a title, an image resource and a details text taken from an
 * ItemInteroModel. newInstance stores the model in the arguments bundle under ON_BOARDING_DATA,
 * onCreate reads it back into onboardDataModel, and onViewCreated copies its three fields into the
 * inflated binding. The model lives in the arguments, so it comes back the same way when the
 * system recreates the fragment.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Intro

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renladex.qiblacompass.gpscompass.finddirection.databinding.OnboardingPageItemBinding

class IntroFragment : Fragment() {

    private lateinit var pageItemBinding: OnboardingPageItemBinding
    private lateinit var onboardDataModel: ItemInteroModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are null, the model stays uninitialised and onViewCreated throws, so
        // instances must come from newInstance. A bundle without the key fails at the !! instead.
        arguments?.let {
            onboardDataModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ON_BOARDING_DATA, ItemInteroModel::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ON_BOARDING_DATA)!!
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        pageItemBinding = OnboardingPageItemBinding.inflate(layoutInflater, container, false)
        return pageItemBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageItemBinding.textHeading.text = onboardDataModel.title
        pageItemBinding.imgData.setImageResource(onboardDataModel.image)
        pageItemBinding.textDetails.text = onboardDataModel.discription
    }

    companion object {
        const val ON_BOARDING_DATA = "ON_BOARDING_DATA"
        @JvmStatic
        fun newInstance(boardingData: ItemInteroModel) =
            IntroFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ON_BOARDING_DATA, boardingData)
                }
            }
    }


}
