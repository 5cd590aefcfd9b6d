/*
 * Shows a course spinner and an area spinner above an inner list container, and turns each choice
 * into a filter stored through MainActivity.setspeciality or MainActivity.setArea. After a choice
 * is stored, updateFragment puts a new HomeRoomFragment in R.id.fragment_container with no back
 * stack entry. The Show All button instead clears both filters and replaces the whole screen in
 * R.id.main_fragment_container with a new TrainComFragment on the back stack. Spinner backgrounds
 * mark the filter state: gray when a filter is set, the dark card color when it is cleared.
 */
package com.obdetec.terminator.gsmart.traincom;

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

/**
 * Course and area filter screen. Each spinner choice is stored in MainActivity, and then the inner
 * list fragment is replaced.
 */
public class TrainComFragment extends Fragment {
	// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	Button btnf;
	Button btnm;
	FragmentManager fragmentManager;
	private String mParam1;
	private String mParam2;
	private OnFragmentInteractionListener mListener;
	private Spinner spinner1,spinner3;


	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment TrainComFragment.
	 */
	public static TrainComFragment newInstance(String param1, String param2) {
		TrainComFragment fragment = new TrainComFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public TrainComFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are absent when the fragment is made with the plain constructor, as
		// updateMainFragment does, and mParam1 and mParam2 then stay null.
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_traincom_main, container, false);
		MainActivity.back =1;
		// The list is loaded once on creation; commit() runs the transaction later on the main
		// thread, after this method returns and after the filters below are cleared.
		updateFragment();

		Button showAll = (Button) view.findViewById(R.id.btnshowalltraincom);
		showAll.bringToFront();
		showAll.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Both filters are cleared and both spinners reset to the dark color before the
				// whole screen is rebuilt; the new screen's onCreateView clears the filters again.
				MainActivity.setArea("");
				MainActivity.setspeciality("");
				spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
				spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
				updateMainFragment();
			}
		});






		// Stored for updateMainFragment. It is set before any click can reach the Show All
		// listener, since clicks arrive only after this method returns.
		fragmentManager = getFragmentManager();

		spinner1 = (Spinner) view.findViewById(R.id.categorylisttraincom);
		spinner1.setOnItemSelectedListener(new
				TrainComFragment.ItemSelectedListenerSpec());
		// Course entries come from the R.array.traincom resource. ItemSelectedListenerSpec matches
		// their exact text, so an entry changed here must also be changed there.
		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(),
				R.array.traincom, R.layout.textview);
		adapter1.setDropDownViewResource(R.layout.textview);
		spinner1.setAdapter(adapter1);
		spinner1.setGravity(Gravity.CENTER);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
		spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		}




		spinner3 = (Spinner) view.findViewById(R.id.arealisttraincom);
		spinner3.setOnItemSelectedListener(new  ItemSelectedListenerArea());
		// Area titles and AppData.getareaid are read at the same position, so the two lists must
		// keep the same order and length.
		ArrayAdapter adapter3 = new ArrayAdapter(getActivity(), R.layout.textview, AppData.getgetareatitle());
		adapter3.setDropDownViewResource(R.layout.textview);
		spinner3.setAdapter(adapter3);
		spinner3.setGravity(Gravity.CENTER);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
		spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		}

		// A new screen starts with no area or course filter. The area spinner's first callback then
		// stores getareaid.get(0).
		MainActivity.setArea("");
		MainActivity.setspeciality("");

		return view;
	}
	public void updateMainFragment() {
		try {
			Fragment newFragment = new TrainComFragment();
			// The four fade animators cover enter, exit, pop enter and pop exit, and
			// addToBackStack lets Back return to the screen being replaced. Any exception, such as
			// commit() after the activity state is saved, is only logged under "exx".
			fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_container, newFragment).addToBackStack(null).commit();
		}
		catch (Exception ex){
			Log.e("exx", ex.toString());
		}
	}

	/**
	 * Replaces only the inner list container, without a back stack entry, so repeated filter
	 * changes leave no extra Back steps. Callers store the filter in MainActivity before calling this.
	 */
	public void updateFragment() {
		// A new HomeRoomFragment is made on every call, and replace removes whatever the container
		// held.
		Fragment homeFragment = new HomeRoomFragment();
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, homeFragment );
		transaction.commit();

	}








	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the detached fragment keeps no reference to a listener.
		mListener = null;
	}

	/**
	 * Callback for interactions in this fragment.
	 */
	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}




	/**
	 * Maps the course text to a filter by dropping the leading dash, so "-C++" stores "C++", and
	 * then grays the spinner and reloads the list. "-Show All" stores an empty filter and restores
	 * the dark color. The " COURSE    ⇵" header and any text not listed change nothing.
	 */
	private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {






		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (!parent.getItemAtPosition(position).toString().equals(" COURSE    ⇵")){
				if(parent.getItemAtPosition(position).toString().equals("-Web Development")){
					MainActivity.setspeciality("Web Development");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-.NET")){
					MainActivity.setspeciality(".NET");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-pHp")){
					MainActivity.setspeciality("pHp");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-Android")){
					MainActivity.setspeciality("Android");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-iOS")){
					MainActivity.setspeciality("iOS");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-C")){
					MainActivity.setspeciality("C");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-C++")){
					MainActivity.setspeciality("C++");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-Java")){
					MainActivity.setspeciality("Java");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-C#")){
					MainActivity.setspeciality("C#");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-Web Designing")){
					MainActivity.setspeciality("Web Designing");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-Animation")){
					MainActivity.setspeciality("Animation");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-Ruby,Drupal,Joomla")){
					MainActivity.setspeciality("Ruby,Drupal,Joomla");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-Python")){
					MainActivity.setspeciality("Python");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-Other")){
					MainActivity.setspeciality("Other");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
					updateFragment();
				}
				else if(parent.getItemAtPosition(position).toString().equals("-Show All")){
					MainActivity.setspeciality("");
					spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
					updateFragment();
				}

			}

		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	//============================Area==================================//
	public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {


		/**
		 * Stores the area id at the chosen position and reloads the list. Position 0 also stores
		 * getareaid.get(0) but paints the spinner dark rather than gray.
		 */
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			if (arg2 == 0) {
				//nothing selected
				MainActivity.setArea(AppData.getareaid.get(arg2));
				spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
				updateFragment();
			} else {
				//area selected
				MainActivity.setArea(AppData.getareaid.get(arg2));
				spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
				updateFragment();
			}
		}
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

}
