/*
 * Builds a filter screen with a type spinner and an area spinner above a HomeRoomFragment, which
 * is loaded into R.id.fragment_container. A recognised selection writes its value through
 * MainActivity.setspeciality or MainActivity.setArea and then replaces that child with a new
 * HomeRoomFragment, so the listing is rebuilt after each filter change. The show-all button clears
 * both filters and replaces this whole screen in R.id.main_fragment_container with a fresh
 * TourFragment on the back stack.
 */
package com.obdetec.terminator.gsmart.homeroom3;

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

public class TourFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button filterButton;
    Button mapButton;
    FragmentManager fragmentManager;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private Spinner spinner3, spinner1;

    public TourFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments go in a Bundle so they survive the system recreating the fragment; onCreate
     * reads them back.
     */
    public static TourFragment newInstance(String param1, String param2) {
        TourFragment fragment = new TourFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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

        View view = inflater.inflate(R.layout.fragment_tour_main, container, false);
        MainActivity.back = 1;
        // updateFragment calls getFragmentManager() itself, so it can run here before the
        // fragmentManager field is assigned below.
        updateFragment();
        Button filter = (Button) view.findViewById(R.id.btnshowalltour);
        filter.bringToFront();
        // This listener uses spinner1 and spinner3, which are assigned later in this method; a
        // click can only arrive after that.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both filters and restores the dark background that marks an unfiltered
                // spinner.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });
        // Kept for updateMainFragment, which runs from the button listener only after this
        // assignment.
        fragmentManager = getFragmentManager();
        spinner1 = (Spinner) view.findViewById(R.id.availlisttour);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // The type labels come from R.array.tour and are matched as literal strings in
        // ItemSelectedListenerSpec, so renaming an entry there needs the same change in that
        // listener.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.tour,
                R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on
        // setGravity alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        spinner3 = (Spinner) view.findViewById(R.id.arealisttour);
        spinner3.setOnItemSelectedListener(new TourFragment.ItemSelectedListenerArea());
        // ItemSelectedListenerArea maps a position in R.array.area to the same index in
        // AppData.getareaid, so the two lists must match in order and length.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
                getActivity(), R.array.area,
                R.layout.textview);
        adapter1.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter1);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area and type filters for a new screen. The area spinner reports its initial
        // selection after layout, so its listener can overwrite the area with
        // AppData.getareaid.get(0).
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;
    }

    /**
     * Replaces the whole screen with a new TourFragment and adds the step to the back stack, so
     * Back returns to the previous screen. A failed transaction, such as an IllegalStateException
     * from committing after the state is saved, is only logged.
     */
    public void updateMainFragment() {
        try {
            TourFragment Fragment = new TourFragment();
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, Fragment).addToBackStack(null).commit();
        } catch (Exception e) {
            Log.e("exx", e.toString());
        }
    }

    /**
     * Swaps in a new HomeRoomFragment without a back stack entry, so filter changes add no Back
     * steps. commit() schedules the swap, which runs after the current callback returns.
     */
    public void updateFragment() {
        HomeRoomFragment fragment = new HomeRoomFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Strips the leading dash from a recognised type label, stores the rest as the speciality,
     * grays the spinner to mark an active filter and reloads the list; for example, "-MICE" stores
     * "MICE". "-Show All" stores an empty speciality and restores the dark background. The header
     * and any unmatched label change nothing and do not reload the list.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, final int pos,
                                   long id) {
            // Each comparison uses the full displayed text, including the leading dash and the
            // spacing.
            if (!parent.getItemAtPosition(pos).toString().equals(" TYPES    ⇵")) {
                if (parent.getItemAtPosition(pos).toString().equals("-Domestic")) {
                    MainActivity.setspeciality("Domestic");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-International")) {
                    MainActivity.setspeciality("International");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Customized tour packages")) {
                    MainActivity.setspeciality("Customized tour packages");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Hotelier cum travel agent")) {
                    MainActivity.setspeciality("Hotelier cum travel agent");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Hotels and Resorts")) {
                    MainActivity.setspeciality("Hotels and Resorts");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-B to B")) {
                    MainActivity.setspeciality("B to B");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-B to C")) {
                    MainActivity.setspeciality("B to C");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Car Rentals")) {
                    MainActivity.setspeciality("Car Rentals");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Volvo Services")) {
                    MainActivity.setspeciality("Volvo Services");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Airline and Rail reservations")) {
                    MainActivity.setspeciality("Airline and Rail reservations");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-MICE")) {
                    MainActivity.setspeciality("MICE");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Special Interest Tours")) {
                    MainActivity.setspeciality("Special Interest Tours");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Adventure tours")) {
                    MainActivity.setspeciality("Adventure tours");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Stores the AppData.getareaid entry at the selected position, so a list shorter than the
     * spinner throws IndexOutOfBoundsException. Position 0 keeps the dark background, while other
     * positions gray the spinner. Every selection, including position 0, reloads the list.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, final int pos,
                                   long id) {
            if (pos == 0) {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
