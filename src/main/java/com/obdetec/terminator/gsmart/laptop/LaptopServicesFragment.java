/*
 * Shows the laptop services screen, whose buttons and two spinners set filters held in
 * MainActivity's static state: gender (Shop or Service Center), speciality and area. After each
 * filter change, updateFragment puts a new RoomListFragment into the inner container, so the
 * listing is rebuilt each time. The show-all button clears every filter and reloads this whole
 * screen through updateMainFragment, which also adds a back-stack entry. When the view is built,
 * the list is loaded once, the filters are then cleared, and the spinners' first selection
 * callbacks load it again.
 */
package com.obdetec.terminator.gsmart.laptop;

import android.annotation.SuppressLint;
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

public class LaptopServicesFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button btns;
    Button btnc;
    FragmentManager fragmentManager;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private Spinner spinner1, spinner3;

    public LaptopServicesFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the arguments bundle so onCreate can restore them into mParam1 and
     * mParam2 when the fragment is recreated.
     */
    public static LaptopServicesFragment newInstance(String param1, String param2) {
        LaptopServicesFragment fragment = new LaptopServicesFragment();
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

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_laptop_main, container, false);

        MainActivity.back = 1;

        // Loads the list with whatever filter values MainActivity still holds; they are cleared
        // further down.
        updateFragment();


        Button btnara = (Button) v.findViewById(R.id.btnshowalllaptop);
        btnara.bringToFront();
        btnara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all three filters, sets both buttons and both spinners back to their
                // unselected colours, then reloads this whole screen.
                MainActivity.setArea("");
                MainActivity.setgender("");
                MainActivity.setspeciality("");
                // btnc, btns, spinner1 and spinner3 are assigned further down in onCreateView,
                // before any click can arrive.
                btnc.setBackgroundColor(btnc.getContext().getResources().getColor(R.color.color_primary_dark));
                btns.setBackgroundColor(btns.getContext().getResources().getColor(R.color.color_primary_dark));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();

            }
        });

        // Kept for updateMainFragment.
        fragmentManager = getFragmentManager();
        btns = (Button) v.findViewById(R.id.btns);
        btnc = (Button) v.findViewById(R.id.btnc);


        // Shop and Service Center exclude each other: pressing one highlights it, resets the
        // other, sets the gender filter and reloads the list.
        btns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btns.setBackgroundColor(btns.getContext().getResources().getColor(R.color.onclickbutton));
                btnc.setBackgroundColor(btnc.getContext().getResources().getColor(R.color.color_primary_dark));

                MainActivity.setgender("Shop");

                updateFragment();

            }
        });
        btnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                btns.setBackgroundColor(btns.getContext().getResources().getColor(R.color.color_primary_dark));
                btnc.setBackgroundColor(btnc.getContext().getResources().getColor(R.color.onclickbutton));

                MainActivity.setgender("Service Center");

                updateFragment();
            }
        });


        spinner1 = (Spinner) v.findViewById(R.id.speclistlaptop);
        // Entries are matched by their exact text, so the strings in R.array.laptop must match
        // those tested in ItemSelectedListenerSpec.
        spinner1.setOnItemSelectedListener(new LaptopServicesFragment.ItemSelectedListenerSpec());
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.laptop, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);

        if (Build.VERSION.SDK_INT >= 17) {
                spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner3 = (Spinner) v.findViewById(R.id.arealistlaptop);
        spinner3.setOnItemSelectedListener(new LaptopServicesFragment.ItemSelectedListenerArea());
        // Area titles, whose positions line up with AppData.getareaid, which
        // ItemSelectedListenerArea reads by the same position.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter1.setDropDownViewResource(R.layout.textview);
        // Apply the adapter to the spinner
        spinner3.setAdapter(adapter1);
        spinner3.setGravity(Gravity.CENTER);

        if (Build.VERSION.SDK_INT >= 17) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

            // Clears the area, speciality and the shop choice for now; spinner3's initial selection
            // callback then sets the area to the id at position 0 and reloads the listing once
            // more.
            MainActivity.setArea("");
            MainActivity.setspeciality("");
            MainActivity.setgender("");

        return v;

    }

    /**
     * Replaces the outer container with a new instance of this screen and adds a back-stack entry;
     * any exception is only logged.
     */
    public void updateMainFragment() {
        try{
            Fragment fragment = new LaptopServicesFragment();
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, fragment)
                    .addToBackStack(null)
                    .commit();
        }catch(Exception ex){
            Log.e("exx",ex.toString());
        }
    }
    /**
     * Uses no back stack, so each filter change replaces the previous list instead of stacking on
     * it.
     */
    public void updateFragment() {

        Fragment fragment = new RoomListFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Turns a menu label into the speciality filter by dropping its leading '-'; for example
     * "-Data Recovery" becomes "Data Recovery". A chosen filter greys the spinner, while "-Show
     * All" clears the filter and restores the dark colour.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {


            // The header entry, and any label not matched below, leave the filter and the list
            // unchanged.
            if (!(parent.getItemAtPosition(pos).toString().equals(" SERVICES    ⇵"))) {


                if (parent.getItemAtPosition(pos).toString().equals("-Laptop-PC Service")) {

                    MainActivity.setspeciality("Laptop-PC Service");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else  if (parent.getItemAtPosition(pos).toString().equals("-PC Accessories")) {
                    MainActivity.setspeciality("PC Accessories");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                }  else if (parent.getItemAtPosition(pos).toString().equals("-Laptop-PC Selling")) {

                    MainActivity.setspeciality("Laptop-PC Selling");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();


                } else if (parent.getItemAtPosition(pos).toString().equals("-Data Recovery")) {
                    MainActivity.setspeciality("Data Recovery");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Installation")) {
                    MainActivity.setspeciality("Installation");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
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
     * Every position, including 0, sets the area to the id at the same index of AppData.getareaid
     * and reloads the list. Position 0 keeps the dark colour, and any other position greys the
     * spinner.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


}
