/*
 * Shows a mobile-shop screen with two drop-down filters, one for a service type read from a
 * string-array resource and one for an area with titles from AppData. A pick in either spinner
 * writes the filter into MainActivity's static values through setspeciality or setArea. It then
 * tints that spinner gray when a filter is active, or dark when it is not, and calls
 * updateFragment to put a fresh MobileShopFragment2 into the inner fragment_container. The
 * show-all button clears both filters and swaps the whole screen in main_fragment_container for a
 * new MobileShopFragment. The fields spinner1, spinner3 and fragmentManager are set in
 * onCreateView, and the button and listeners depend on them.
 */
package com.obdetec.terminator.gsmart.mobileshop;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.MainActivity;

public class MobileShopFragment extends Fragment {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	/**
	 * spinner1 holds the service choices and spinner3 the area choices; both are set in
	 * onCreateView and are later read by the show-all button and the listeners to change their
	 * tint.
	 */
	private Spinner spinner1, spinner3;


	private String mParam1;
	private String mParam2;

	/**
	 * Set in onCreateView and used only by updateMainFragment, so the show-all button relies on
	 * onCreateView having run first.
	 */
	FragmentManager fragmentManager;
	public static MobileShopFragment newInstance(String param1, String param2) {
		MobileShopFragment fragment = new MobileShopFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}
	public MobileShopFragment() {
		// Required empty public constructor
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_mobileshop_main,
				container, false);
		MainActivity.back = 1;
		// Runs before the spinners are wired, so the inner list is filled once even if no
		// selection event arrives. It calls getFragmentManager() directly because the
		// fragmentManager field is not set until further down.
		updateFragment();
		Button showBtn = (Button) rootView.findViewById(R.id.btnshowallmobileshop);
		showBtn.bringToFront();
		showBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				MainActivity.setArea("");
				MainActivity.setspeciality("");

				// Resetting both tints to the dark colour shows that no filter is active, matching
				// the two cleared values above, before the screen is rebuilt.
				spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
				spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
				updateMainFragment();
			}
		});

		// Captured here because updateMainFragment uses this field rather than calling
		// getFragmentManager() itself.
		fragmentManager = getFragmentManager();



		// Spinner element
		spinner1 = (Spinner) rootView.findViewById(R.id.speclistmobileshop);

		// Spinner click listener
		spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());

		// Spinner Drop down elements
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.mobileshop, R.layout.textview);
		// Drop down layout style
		adapter.setDropDownViewResource(R.layout.textview);

		// Data bind into spinner
		spinner1.setAdapter(adapter);
		spinner1.setGravity(Gravity.CENTER);
		// setTextAlignment needs API 17 (JELLY_BEAN_MR1), so older devices get only the gravity
		// set just above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		}



		// Spinner element
		spinner3 = (Spinner) rootView.findViewById(R.id.arealistmobileshop);

		// Spinner click listener
		spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

		// Spinner Drop down elements
		ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitle());

		// Drop down layout style
		adapter3.setDropDownViewResource(R.layout.textview);

		// Data bind into spinner
		spinner3.setAdapter(adapter3);
		spinner3.setGravity(Gravity.CENTER);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		}

		// The area and speciality are cleared when the view is created.
		MainActivity.setArea("");
		MainActivity.setspeciality("");


		return rootView;
	}


	/**
	 * Replaces the whole main_fragment_container with a new instance of this fragment, with fade
	 * animations for entering, leaving and popping. Because it is added to the back stack, Back
	 * returns to the previous screen. Any exception, such as the IllegalStateException a commit
	 * throws after state has been saved, is logged under tag "exx" and swallowed.
	 */
	public void updateMainFragment() {
		try {
			Fragment newFragment = new MobileShopFragment();
			fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
					.replace(R.id.main_fragment_container, newFragment).addToBackStack(null).commit();
		} catch (Exception e) {
			Log.e("exx", e.toString());
		}

	}

	/**
	 * Replaces the inner fragment_container with a new MobileShopFragment2 on every call, without
	 * adding to the back stack, so repeated filter changes do not pile up Back steps. It is called
	 * once from onCreateView and again after each spinner selection.
	 */
	public void updateFragment() {

		FragmentTransaction fragmentTransaction;
		Fragment myFragment = new MobileShopFragment2();
		fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fragment_container, myFragment);
		fragmentTransaction.commit();

	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}
	private OnFragmentInteractionListener mListener;

	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(Uri uri);
	}

	/**
	 * Maps the displayed service label to a speciality value by exact text match. Each "-Name"
	 * entry stores the name without the dash (e.g. "-Recharge" stores "Recharge"), tints the
	 * spinner gray and refreshes the list. Labels that match nothing do nothing.
	 */
	private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The header entry is skipped, and its spaces and arrow must match the resource text
			// exactly or it falls through to the other comparisons.
			if (!parent.getItemAtPosition(position).toString().equals(" SERVICES    ⇵")) {
				if (parent.getItemAtPosition(position).toString().equals("-New Mobile Selling")) {

					MainActivity.setspeciality("New Mobile Selling");

					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();

				} else if (parent.getItemAtPosition(position).toString().equals("-Mobile Repairing")) {

					MainActivity.setspeciality("Mobile Repairing");


					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				} else if (parent.getItemAtPosition(position).toString().equals("-Sim Selling")) {

					MainActivity.setspeciality("Sim Selling");

					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				} else if (parent.getItemAtPosition(position).toString().equals("-Recharge")) {

					MainActivity.setspeciality("Recharge");

					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				} else if (parent.getItemAtPosition(position).toString().equals("-Company Service Centre")) {

					MainActivity.setspeciality("Company Service Centre");


					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				} else if (parent.getItemAtPosition(position).toString().equals("-Exchange")) {

					MainActivity.setspeciality("Exchange");

					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				} else if (parent.getItemAtPosition(position).toString().equals("-Mobile Accessories Selling")) {

					MainActivity.setspeciality("Mobile Accessories Selling");

					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if (parent.getItemAtPosition(position).toString().equals("-Show All")) {

					// "-Show All" clears only the speciality; any area filter chosen in spinner3
					// stays in force.
					MainActivity.setspeciality("");

					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
					updateFragment();
				}
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	/**
	 * Uses the spinner position directly as an index into AppData.getareaid, so that list must
	 * line up entry for entry with the titles from getgetareatitle shown in spinner3. For example,
	 * position 3 stores getareaid.get(3).
	 */
	public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

			// Position 0 still stores getareaid.get(0) as the area, but keeps the dark tint used
			// for the no-filter state; every other position tints gray.
			if (position==0)
			{
				MainActivity.setArea(AppData.getareaid.get(position));
				spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
				updateFragment();
			} else
			{
				MainActivity.setArea(AppData.getareaid.get(position));
				spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
				updateFragment();
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}

}
