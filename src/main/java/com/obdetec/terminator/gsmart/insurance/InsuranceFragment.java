/*
 * Hosts the insurance listing screen: a service spinner fed from R.array.insurance, an area
 * spinner fed from AppData's area titles, a show-all button and an inner list fragment. Each
 * selection writes a filter into MainActivity's static area, speciality or facilities value and
 * then puts a fresh ImageListFragment into fragment_container through updateFragment. The show-all
 * button clears all three filters and replaces this whole fragment in main_fragment_container with
 * a new InsuranceFragment on the back stack. onCreateView places the list fragment first, wires
 * both spinners and clears the filters last.
 */
package com.obdetec.terminator.gsmart.insurance;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.MainActivity;


public class InsuranceFragment extends Fragment {

    /**
     * Bundle keys used by newInstance to store the two arguments and by onCreate to read them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private Spinner spinner1;
    private Spinner spinner3;
    /**
     * Set in onCreateView and used only by updateMainFragment, which runs from the button click
     * after onCreateView has finished.
     */
    FragmentManager fragmentManager;

    private OnFragmentInteractionListener mListener;

    public InsuranceFragment() {

    }

    /**
     * Puts both strings into the argument Bundle; onCreate reads them only when arguments are
     * present, so the no-argument constructor alone leaves mParam1 and mParam2 null.
     */
    public static InsuranceFragment newInstance(String param1, String param2) {
        InsuranceFragment fragment = new InsuranceFragment();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_insurance_main, container, false);

        MainActivity.back = 1;
        // Runs before the spinners are wired; the area spinner's first selection callback calls
        // updateFragment again, so the list fragment is replaced once more as the screen opens.
        updateFragment();

        Button i = (Button) view.findViewById(R.id.btnshowallinsurance);
        i.bringToFront();
        // Resets every filter and both spinner colours to the dark colour, then rebuilds this
        // fragment, so both spinners start again at their first entries.
        i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                MainActivity.setfacilities("");
                // spinner3 and spinner1 are assigned further down in onCreateView, which finishes
                // before any click, so they are set when this runs.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });
        fragmentManager = getFragmentManager();

        spinner1 = (Spinner) view.findViewById(R.id.catelistinsurance);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // The listener compares each entry's displayed text, so entries in R.array.insurance must
        // match the literals in ItemSelectedListenerSpec exactly; an entry that matches none
        // changes nothing.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(),
                R.array.insurance, R.layout.textview);
        adapter1.setDropDownViewResource(R.layout.textview);

        spinner1.setAdapter(adapter1);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API level 17 (JELLY_BEAN_MR1), so older devices keep
        // only the gravity set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        }

        spinner3 = (Spinner) view.findViewById(R.id.arealistinsurance);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Positions here index AppData.getareaid in ItemSelectedListenerArea, so the title and id
        // lists must be parallel and the id list at least as long.
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(),
                R.layout.textview, AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        }

        // The area and service (speciality and facilities) filters are cleared on each view
        // creation. The area spinner's initial selection then stores getareaid.get(0).
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        MainActivity.setfacilities("");


        return view;
    }

    /**
     * Replaces the whole screen in main_fragment_container with a new InsuranceFragment and adds
     * the swap to the back stack, so Back returns to the previous instance; any exception from the
     * transaction is logged under "exx".
     */
    public void updateMainFragment() {
        try {

            Fragment newFragment = new InsuranceFragment();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                    android.R.animator.fade_in, android.R.animator.fade_out);
            transaction.replace(R.id.main_fragment_container, newFragment).addToBackStack(null).commit();
        } catch (Exception e) {
            Log.e("exx", e.toString());
        }
    }

    /**
     * Uses getFragmentManager() directly rather than the field because its first call, from
     * onCreateView, comes before the field is assigned. The transaction is not added to the back
     * stack, so Back does not step through filter changes.
     */
    public void updateFragment() {
        ImageListFragment newFragment = new ImageListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        transaction.replace(R.id.fragment_container, newFragment);
        transaction.commit();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // mListener is cleared when the fragment detaches.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }


    /**
     * Both branches store the area id at the chosen position, e.g. position 2 stores
     * getareaid.get(2); position 0 keeps the same dark colour as the show-all reset, while any
     * other position turns the spinner gray to mark an active area filter.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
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

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapter, View view,
                                   int position, long id) {
            // The " SERVICES    ⇵" entry makes no change and triggers no refresh.
            if (!adapter.getItemAtPosition(position).toString().equals(" SERVICES    ⇵")) {

                // Entries down to "-Other Insurances" set speciality and the entries from
                // "-Renewal" on set facilities, each stored without the leading "-". Setting one
                // does not clear the other, so choosing "-Motor Insurance" and then "-Renewal"
                // leaves speciality "Motor Insurance" and facilities "Renewal" both active.
                if (adapter.getItemAtPosition(position).toString().equals("-Motor Insurance")) {
                    MainActivity.setspeciality("Motor Insurance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (adapter.getItemAtPosition(position).toString().equals("-Health Insurance")) {
                    MainActivity.setspeciality("Health Insurance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (adapter.getItemAtPosition(position).toString().equals("-Travel Insurance")) {
                    MainActivity.setspeciality("Travel Insurance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();


                } else if (adapter.getItemAtPosition(position).toString().equals("-Home Insurance")) {
                    MainActivity.setspeciality("Home Insurance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapter.getItemAtPosition(position).toString().equals("-Mediclaim")) {
                    MainActivity.setspeciality("Mediclaim");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (adapter.getItemAtPosition(position).toString().equals("-Commercial Insurance")) {
                    MainActivity.setspeciality("Commercial Insurance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (adapter.getItemAtPosition(position).toString().equals("-Life Insurance")) {
                    MainActivity.setspeciality("Life Insurance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (adapter.getItemAtPosition(position).toString().equals("-Other Insurances")) {
                    MainActivity.setspeciality("Other Insurances");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (adapter.getItemAtPosition(position).toString().equals("-Renewal")) {
                    // From here on the selection writes facilities instead of speciality;
                    // speciality keeps its last value.
                    MainActivity.setfacilities("Renewal");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();


                } else if (adapter.getItemAtPosition(position).toString().equals("-Auto Insurance")) {
                    MainActivity.setfacilities("Auto Insurance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (adapter.getItemAtPosition(position).toString().equals("-Term Insurance")) {
                    MainActivity.setfacilities("Term Insurance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapter.getItemAtPosition(position).toString().equals("-Long Term Insurance")) {
                    MainActivity.setfacilities("Long Term Insurance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (adapter.getItemAtPosition(position).toString().equals("-Claim Assistance")) {
                    MainActivity.setfacilities("Claim Assistance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (adapter.getItemAtPosition(position).toString().equals("-Assistance at Home")) {
                    MainActivity.setfacilities("Assistance at Home");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (adapter.getItemAtPosition(position).toString().equals("-Show All")) {
                    // "-Show All" clears speciality and facilities but leaves the area filter; the
                    // spinner goes back to the dark unfiltered colour.
                    MainActivity.setspeciality("");
                    MainActivity.setfacilities("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }


}
