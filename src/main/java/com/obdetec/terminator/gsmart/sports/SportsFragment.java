/*
 * Lets the user narrow the sports listings by item and by area, and hosts a ListingFragment in
 * R.id.fragment_container that shows them. Each spinner choice writes a filter through
 * MainActivity's static setters, recolors the spinner and replaces the child listing so it loads
 * again with the new filters. The show-all button clears both filters and swaps a fresh
 * SportsFragment into the main container on the back stack.
 */
package com.obdetec.terminator.gsmart.sports;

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

public class SportsFragment extends Fragment {

    Button btnm, btnf;
    /**
     * Bundle keys for the two arguments stored by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentManager fragmentManager;
    private String mParam1;
    private String mParam2;
    private Spinner spinner1, spinner3;

    private OnFragmentInteractionListener mListener;

    public SportsFragment() {

    }

    /**
     * Arguments go in a Bundle rather than constructor fields, so the framework can restore them
     * when it recreates the fragment.
     */
    public static SportsFragment newInstance(String param1, String param2) {
        SportsFragment fragment = new SportsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null for instances made with the no-arg constructor, as in
        // updateMainFragment, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sports_main, container, false);
        // Sets the activity's shared back value to 1 each time this view is created.
        MainActivity.back = 1;
        // commit() only schedules the swap, so the listing appears after this method has returned
        // the view.
        updateFragment();
        Button showallads = view.findViewById(R.id.btnshowallsports);
        showallads.bringToFront();
        showallads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both filters are cleared and both spinners take the dark background before the
                // whole fragment is rebuilt.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });
        // updateMainFragment uses this manager, so calling it before onCreateView fails inside its
        // try and is only logged.
        fragmentManager = getFragmentManager();
        spinner1 = (Spinner) view.findViewById(R.id.availlistsports);
        spinner1.setOnItemSelectedListener(new SportsFragment.ItemSelectedListenerSpec());
        // The labels of R.array.sports must match the strings tested in ItemSelectedListenerSpec
        // exactly, including the leading "-".
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.sports, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices get gravity alone.
        if (Build.VERSION.SDK_INT >= 17) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        spinner3 = (Spinner) view.findViewById(R.id.arealistsports);
        spinner3.setOnItemSelectedListener(new SportsFragment.ItemSelectedListenerArea());
        // Titles from AppData fill the area spinner. Entry i is paired with
        // AppData.getareaid.get(i) in the listener, so both lists must keep the same length and
        // order.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter1.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter1);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= 17) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // The area and item filters are cleared on every view creation. The area listener
        // overwrites the area once the spinner reports its initial selection.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;
    }

    /**
     * Replaces the container's current fragment with a new SportsFragment, using fade animations
     * for entry, exit and back navigation. It adds the change to the back stack so Back returns to
     * the previous screen. Any exception, such as a commit after state is saved, is logged instead
     * of thrown.
     */
    public void updateMainFragment() {
        try {
            SportsFragment frg;
            frg = new SportsFragment();
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                    android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_container, frg).addToBackStack(null).commit();
        } catch (Exception e) {
            Log.e("exx", e.toString());
        }
    }

    /**
     * Swaps in a new ListingFragment without a back-stack entry, so repeated filter changes don't
     * pile up Back steps. It goes through getFragmentManager(), not the child manager.
     */
    public void updateFragment() {
        Fragment fragment = new ListingFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment leaves its activity.
        mListener = null;
    }

    /**
     * Callback type the host can implement to receive a Uri from this fragment.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Maps an item label to the filter by dropping its leading "-". For example, "-Cricket" sets
     * "Cricket" and grays the spinner, while "-Show All" sets "" and restores the dark background.
     * The header label, and any label no branch matches, change nothing; each match reloads the
     * listing.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Spinners report their initial selection too; when that item is the header label,
            // this check skips it, so no reload happens.
            if (!parent.getItemAtPosition(pos).toString().equals(" ITEMS    \u21f5")) {

                if (parent.getItemAtPosition(pos).toString().equals("-Garments")) {
                    MainActivity.setspeciality("Garments");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Footwaer")) {
                    // The label and the stored filter value are both spelled "Footwaer"; a
                    // resource entry spelled differently matches no branch.
                    MainActivity.setspeciality("Footwaer");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Gym Equipments")) {
                    MainActivity.setspeciality("Gym Equipments");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Camping and Hiking")) {
                    MainActivity.setspeciality("Camping and Hiking");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Badminton")) {
                    MainActivity.setspeciality("Badminton");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Cricket")) {
                    MainActivity.setspeciality("Cricket");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Football")) {
                    MainActivity.setspeciality("Football");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Tennis")) {
                    MainActivity.setspeciality("Tennis");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Cycling")) {
                    MainActivity.setspeciality("Cycling");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Basketball")) {
                    MainActivity.setspeciality("Basketball");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Table Tennis")) {
                    MainActivity.setspeciality("Table Tennis");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Volleyball")) {
                    MainActivity.setspeciality("Volleyball");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Handball")) {
                    MainActivity.setspeciality("Handball");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Gymnastics")) {
                    MainActivity.setspeciality("Gymnastics");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Martial Arts/judo")) {
                    // The slash stays in the filter value, as "Martial Arts/judo".
                    MainActivity.setspeciality("Martial Arts/judo");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Swimming")) {
                    MainActivity.setspeciality("Swimming");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    // Show All stores an empty value, the same one that onCreateView and the
                    // show-all button use.
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }
        }

        /**
         * A cleared selection keeps the current item filter.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Sets the area filter to AppData.getareaid at the chosen position. Position 0 keeps the dark
     * background and any other position grays the spinner; for example, position 3 stores
     * getareaid.get(3) with a gray background. Every call reloads the listing, including the
     * spinner's initial report.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1,
                                   int position, long id) {
            if (position == 0) {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        /**
         * A cleared selection keeps the current area filter.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
