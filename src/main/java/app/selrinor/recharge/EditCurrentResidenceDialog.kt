/*
 * Shows a bottom sheet where the user sets a profile's current residence, either by picking a
 * region or by reusing the birth place passed in through the fragment arguments, then sends it to
 * the profile-update endpoint. The companion factory packs birth place, time zone, coordinates and
 * profile identifiers into the arguments, and onCreateView reads them back and wires the views. A
 * region pick writes the six instance fields, while the "same as birth place" checkbox switches
 * the displayed text between those fields and the birth values. On save, a checked box first
 * copies the argument values into the fields, then the form is posted and a successful response
 * dismisses the sheet.
 */
package app.selrinor.recharge

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.utils.applyLinearGradient
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemProfileBean
import okhttp3.RequestBody
import bratetix.BrateTix
import app.auth.NetworkServiceInitializer
import app.core.SpanUtils
import app.common.util.ToastUtils
import api.ApiCallback
import api.ApiError
import rx.CallAdapterHelper
import app.bootstrap.FormBodyBuilder
import app.ui.activity.ProgressActivity

class EditCurrentResidenceDialog : BottomSheetDialogFragment() {
    /**
     * Residence fields stay null until the region picker reports a result, or until save runs with
     * the checkbox ticked.
     */
    private var province: String? = null
    private var city: String? = null
    private var county: String? = null
    private var longitude: String? = null
    private var latitude: String? = null
    private var timeZone: String? = null

    /**
     * If all three names are empty, this returns at once and leaves the text as it was. The three
     * parts are joined with " - " only when all are present; otherwise the first non-empty one is
     * shown alone. For "A - B - C", indexOf gives 1 and lastIndexOf gives 5, so the separator
     * ranges passed on are 1 to 4 and 5 to 8. A single name has no separator, so both indices are
     * -1.
     */
    private fun refreshPlaceText(tvPlaceNameText2: AppCompatTextView, province: String?, city: String?, county: String?) {
        if (province.isNullOrEmpty() && city.isNullOrEmpty() && county.isNullOrEmpty()) {
            return
        }
        var txt = when {
            province.isNullOrEmpty().not() && city.isNullOrEmpty().not() && county.isNullOrEmpty().not() -> "${province}" + " - " + "${city}" + " - " + "${county}"
            province.isNullOrEmpty().not() -> "$province"
            city.isNullOrEmpty().not() -> "$city"
            county.isNullOrEmpty().not() -> "$county"
            else -> ""
        }

        val firstSplitIndex = txt.indexOf(" - ")
        val lastSplitIndex = txt.lastIndexOf(" - ")
        SpanUtils.highlightTwoRanges(
            requireContext(),
            tvPlaceNameText2,
            R.color.color_night_valueDescribe3,
            R.color.color_night_valueDescribe1_1,
            R.color.color_night_valueDescribe1_1,
            firstSplitIndex, firstSplitIndex + 3,
            lastSplitIndex, lastSplitIndex + 3,
            txt
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.edit_current_residence_dialog, container)
        view.findViewById<AppCompatTextView>(R.id.tvTitle)!!.applyLinearGradient(
            ContextCompat.getColor(requireContext(), R.color.color_night_valueDescribe3),
            ContextCompat.getColor(requireContext(), R.color.color_night_value),
            0F
        )

        val clSelectSameAsBirthPlace = view.findViewById<ConstraintLayout>(R.id.clSelectSameAsBirthPlace)!!
        val cbSelectSameAsBirthPlace = view.findViewById<CheckBox>(R.id.cbSelectSameAsBirthPlace)!!
        val clCurrentPlaceParent = view.findViewById<ConstraintLayout>(R.id.clCurrentPlaceParent)!!
        val tvCurrentPlaceValue = view.findViewById<AppCompatTextView>(R.id.tvPlaceNameText2)!!

        val birthProvince = arguments?.getString("birthProvince")
        val birthCity = arguments?.getString("birthCity")
        val birthCounty = arguments?.getString("birthCounty")
        // These locals shadow the fields of the same names, which is why the handlers below write
        // to the fields through this@EditCurrentResidenceDialog.
        val timeZone = arguments?.getString("timeZone")
        val longitude = arguments?.getString("longitude")
        val latitude = arguments?.getString("latitude")
        val profile_id = arguments?.getString("profile_id")
        val profile_type = arguments?.getString("profile_type")


        // Tapping the place row opens the region picker, and queryRegion resolves the chosen codes
        // into names, time zone and coordinates.
        clCurrentPlaceParent.setOnClickListener {
            // Pick a region, then look up its names, time zone and coordinates
            BrateTix.getOrCreate(requireContext())?.showRegionDialogFromContext(
                requireContext(), true
            ) { _, parentRegionCode, selCode, cityCode ->
                BrateTix.getOrCreate(requireContext())
                    ?.queryRegion(parentRegionCode, selCode, cityCode) { province, city, county, timeZoneName, longitude, latitude, ->
                        this@EditCurrentResidenceDialog.province = province
                        this@EditCurrentResidenceDialog.city = city
                        this@EditCurrentResidenceDialog.county = county
                        this@EditCurrentResidenceDialog.timeZone = timeZoneName
                        this@EditCurrentResidenceDialog.longitude = longitude
                        this@EditCurrentResidenceDialog.latitude = latitude
                        refreshPlaceText(tvCurrentPlaceValue, this@EditCurrentResidenceDialog.province, this@EditCurrentResidenceDialog.city, this@EditCurrentResidenceDialog.county)
                        // If the birth-place box is ticked, performClick unticks it. That fires
                        // the checked-change listener's else branch, which redraws from the fields
                        // just set, so the new pick replaces the birth-place text.
                        if (cbSelectSameAsBirthPlace.isChecked) {
                            cbSelectSameAsBirthPlace.performClick()
                        }
                    }
            }
        }
        // A tap anywhere on the row goes through the checkbox, so the checked-change listener runs
        // just as for a direct tap.
        clSelectSameAsBirthPlace.setOnClickListener {
            cbSelectSameAsBirthPlace.performClick()
        }
        cbSelectSameAsBirthPlace.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                refreshPlaceText(tvCurrentPlaceValue, birthProvince, birthCity, birthCounty)
            } else {
                // The picked place is shown again only if all three fields are non-empty;
                // otherwise the text is cleared, even when a partial name exists.
                if (province.isNullOrEmpty().not() && city.isNullOrEmpty().not() && county.isNullOrEmpty().not()) {
                    refreshPlaceText(tvCurrentPlaceValue, province, city, county)
                } else {
                    tvCurrentPlaceValue.text = ""
                }
            }
        }

        view.findViewById<AppCompatTextView>(R.id.tvSaveBt)!!.apply {
            applyLinearGradient(
                ContextCompat.getColor(requireContext(), R.color.color_night_valueDescribe3),
                ContextCompat.getColor(requireContext(), R.color.color_night_valueUnit),
                90F
            )
            setOnClickListener {
                // Here province, city and county refer to the fields, because the locals are named
                // birthProvince and so on. The copied values stay in the fields even if the
                // request below fails.
                if (cbSelectSameAsBirthPlace.isChecked) {
                    province = birthProvince
                    city = birthCity
                    county = birthCounty
                    this@EditCurrentResidenceDialog.timeZone = timeZone
                    this@EditCurrentResidenceDialog.longitude = longitude
                    this@EditCurrentResidenceDialog.latitude = latitude

                }
                // Values come from the fields, so an unticked box with no region picked sends
                // whatever the fields hold, which may be null.
                val formBody: RequestBody = FormBodyBuilder.create()
                    .add("residenceProvince", province)
                    .add("residenceCity", city)
                    .add("residenceCounty", county)
                    .add("residenceLongitude", this@EditCurrentResidenceDialog.longitude)
                    .add("residenceLatitude", this@EditCurrentResidenceDialog.latitude)
                    .add("residenceTimezone", this@EditCurrentResidenceDialog.timeZone)
                    .build()

                // The call is bound to the host activity's lifecycle only when that activity is a
                // ProgressActivity; otherwise bindLifecycle receives null. On error the message is
                // toasted and the sheet stays open for another try.
                NetworkServiceInitializer.getService().updateProfile(profile_id, profile_type, formBody)
                    .compose(CallAdapterHelper.bindLifecycle(requireActivity() as? ProgressActivity))
                    ?.subscribe(object : ApiCallback<ItemProfileBean>() {
                        override fun onError(error: ApiError?) {
                            ToastUtils.showToast(error?.message)
                        }

                        override fun onSuccess(result: ItemProfileBean?) {
                            dismiss()
                        }
                    })
            }
        }

        return view
    }

    /**
     * design_bottom_sheet is the Material bottom-sheet container; clearing its background lets the
     * layout's own background show. The sheet is forced open on every start and can still be
     * dragged away.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        val bottomSheetBehavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.isDraggable = true
    }

    companion object Factory {
        fun newInstance(
            birthProvince: String?,
            birthCity: String?,
            birthCounty: String?,
            timeZone: String?,
            longitude: String?,
            latitude: String?,
            profile_id: String?,
            profile_type: String?
        ): EditCurrentResidenceDialog {
            // These keys must match the ones read in onCreateView, or the values arrive as null.
            val bundle = bundleOf(
                "birthProvince" to birthProvince,
                "birthCity" to birthCity,
                "birthCounty" to birthCounty,
                "timeZone" to timeZone,
                "longitude" to longitude,
                "latitude" to latitude,
                "profile_id" to profile_id,
                "profile_type" to profile_type,
            )
            val fragment = EditCurrentResidenceDialog()
            fragment.arguments = bundle
            return fragment
        }

        fun showDialog(
            fragmentManager: FragmentManager,
            birthProvince: String?,
            birthCity: String?,
            birthCounty: String?,
            timeZone: String?,
            longitude: String?,
            latitude: String?,
            profile_id: String?,
            profile_type: String?
        ): EditCurrentResidenceDialog {
            // Any earlier sheet with the same tag is removed in the same transaction as the new
            // show, so two copies never stack.
            val ft = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag("EditCurrentResidenceDialog")
            if (null != prev) {
                ft.remove(prev)
            }
            // Adding the transaction to the back stack lets Back reverse it, including the removal
            // of the earlier sheet.
            ft.addToBackStack(null)
            val dialog = newInstance(
                birthProvince, birthCity, birthCounty, timeZone, longitude, latitude, profile_id, profile_type
            )
            // A newly built instance is not yet added, so show commits the transaction. If that
            // throws, the exception is logged and the dialog is still returned without being
            // shown.
            try {
                if (!dialog.isAdded) {
                    dialog.show(ft, "EditCurrentResidenceDialog")
                } else {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                Log.w("EditCurrentResidenceDialog", "show failed", e)
            }
            return dialog
        }
    }
}
