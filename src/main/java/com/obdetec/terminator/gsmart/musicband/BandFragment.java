/*
 * Shows a music band listing screen with two drop-down filters, one for band type and one for
 * area, above a child list region. Choosing an entry writes the filter into static state on
 * MainActivity through setspeciality or setArea, then swaps a new AdListFragment into the
 * fragment_container view so the list is rebuilt after each change. The show-all button clears
 * both filters and replaces this whole screen in main_fragment_container with a new BandFragment,
 * putting that swap on the back stack. The filters live in MainActivity rather than in this
 * fragment, so they outlast this instance until something clears them.
 */
package com.obdetec.terminator.gsmart.musicband;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

public class BandFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Assigned in onCreateView and read by updateMainFragment, so that method only works once the
     * view has been created.
     */
    FragmentManager fragmentManager;
    Button buttonFirst,buttonSecond;
    /**
     * Type filter spinner, filled from the musicband string array; ItemSelectedListenerSpec reacts
     * to it by matching the chosen item's text.
     */
    private Spinner spinner1 ;
    /**
     * Area filter spinner, filled from AppData.getgetareatitle(); ItemSelectedListenerArea maps
     * its position to the entry at the same index in AppData.getareaid.
     */
    private Spinner spinner3;
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;

    /**
     * The framework recreates fragments through this no-argument constructor, so any input has to
     * travel in the arguments bundle set by newInstance.
     */
    public BandFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the two strings into the arguments bundle rather than into fields, so they survive the
     * fragment being destroyed and rebuilt; a null value is stored and later read back as null.
     */
    public static BandFragment newInstance(String param1, String param2) {
        BandFragment fragment = new BandFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor, as
        // updateMainFragment does, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_musicband_main, container, false);

        MainActivity.back = 1;
        // Puts a new AdListFragment into the list region before the spinners exist, so a list
        // appears at once under whatever filters MainActivity holds at this moment.
        updateFragment();
        Button button = (Button) view.findViewById(R.id.btnshowallmusicband);
        // Raises the button above its siblings so a view overlapping it in the layout is drawn
        // beneath it.
        button.bringToFront();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both filters, resets both spinners to the dark unfiltered color, then
                // rebuilds the screen; spinner1 and spinner3 are assigned further down in
                // onCreateView, which has finished by the time a click can arrive.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();

            }
        });

        fragmentManager = getFragmentManager();

        spinner1 = (Spinner)view.findViewById(R.id.availlistmusicband);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // The same textview layout serves both the closed spinner and its drop-down rows.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),R.array.musicband,R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API level 17, so older releases rely on the gravity
        // set just above.
        if (Build.VERSION.SDK_INT >= 17)
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        spinner3 = (Spinner) view.findViewById(R.id.arealistmusicband);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // The titles must be in the same order as AppData.getareaid, because the area listener
        // uses the chosen position pos directly as an index into that list.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter2.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter2);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= 17)
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // The area and type filters are cleared after the spinners are built. The area listener
        // sets the area again once a selection is delivered.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;

    }


    /**
     * Position 0 keeps the dark background as the unfiltered look, while any other position turns
     * the spinner gray to mark an active filter. Both paths store the id at the same index, so
     * picking position 3 stores getareaid.get(3), and both refresh the list. Position 0 is still
     * looked up rather than set to an empty string, so after it is delivered the area filter holds
     * getareaid.get(0), not the empty value set at the end of onCreateView.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if(pos==0){
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
            else{
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }
        /**
         * The area filter keeps its last value when the selection is cleared.
         */
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Builds a new BandFragment with no arguments and swaps it into main_fragment_container with
     * fades for both the forward swap and the back-stack pop, so pressing back returns to the
     * screen being replaced. The new instance's onCreateView clears the filters again.
     */
    public void updateMainFragment() {
        BandFragment fragment = new BandFragment();
        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,android.R.animator.fade_out,android.R.animator.fade_in,android.R.animator.fade_out).replace(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
    }

    /**
     * Uses the fragment manager this fragment is attached to, not a child manager. The swap is not
     * added to the back stack, so back does not step through earlier filtered lists, and each call
     * discards the previous list fragment.
     */
    public void updateFragment(){
        AdListFragment fragment = new AdListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    /**
     * Drops the listener reference when the fragment leaves its host activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Maps the chosen entry's display text to a speciality filter. Each entry beginning with a
     * dash stores its text without the dash, turns the spinner gray and refreshes the list, so
     * "-Military Bands" becomes "Military Bands". Text that matches no branch changes nothing, so
     * the strings in the musicband array must match these literals exactly, spaces and spelling
     * included.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Skips the header entry, so choosing it leaves the speciality filter, the background
            // and the list untouched.
            if(!parent.getItemAtPosition(position).toString().equals(" TYPES    \u21f5")){
                if(parent.getItemAtPosition(position).toString().equals("-Disc Jocky")){
                    MainActivity.setspeciality("Disc Jocky");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Wedding Bands")){
                    MainActivity.setspeciality("Wedding Bands");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Orchestra Bands")){
                    MainActivity.setspeciality("Orchestra Bands");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Birthday Party Oraganisers")){
                    MainActivity.setspeciality("Birthday Party Oraganisers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Bengali Orchestra")){
                    MainActivity.setspeciality("Bengali Orchestra");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Orchestra For Dandiya")){
                    MainActivity.setspeciality("Orchestra For Dandiya");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Wedding Band For Catholic")){
                    MainActivity.setspeciality("Wedding Band For Catholic");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Punjabi Orchestra")){
                    MainActivity.setspeciality("Punjabi Orchestra");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Orchestra For Mimicry")){
                    MainActivity.setspeciality("Orchestra For Mimicry");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Orchestra For Mehendi Sangeet")){
                    MainActivity.setspeciality("Orchestra For Mehendi Sangeet");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Orchestra For Hotels")){
                    MainActivity.setspeciality("Orchestra For Hotels");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Orchestra For Bhajan")){
                    MainActivity.setspeciality("Orchestra For Bhajan");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Music Party Organisers")){
                    MainActivity.setspeciality("Music Party Organisers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Event Organisers For DJ")){
                    MainActivity.setspeciality("Event Organisers For DJ");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Band")){
                    MainActivity.setspeciality("Band");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Orchestra For Wedding")){
                    MainActivity.setspeciality("Orchestra For Wedding");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Orchestra For Festival")){
                    MainActivity.setspeciality("Orchestra For Festival");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Military Bands")){
                    MainActivity.setspeciality("Military Bands");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Rajasthani Orchestras")){
                    MainActivity.setspeciality("Rajasthani Orchestras");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Orchestras For Western")){
                    MainActivity.setspeciality("Orchestras For Western");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Orchestra For Qawwali")){
                    MainActivity.setspeciality("Orchestra For Qawwali");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Classical Orchestras")){
                    MainActivity.setspeciality("Classical Orchestras");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Orchestra For Kavi Sammelan")){
                    MainActivity.setspeciality("Orchestra For Kavi Sammelan");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Orchestras For Ghazal")){
                    MainActivity.setspeciality("Orchestras For Ghazal");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-New Year Party Organisers")){
                    MainActivity.setspeciality("New Year Party Organisers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Women Orchestras")){
                    MainActivity.setspeciality("Women Orchestras");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Kannad Orchestras")){
                    MainActivity.setspeciality("Kannad Orchestras");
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
        /**
         * The type filter keeps its last value when the selection is cleared.
         */
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
}
