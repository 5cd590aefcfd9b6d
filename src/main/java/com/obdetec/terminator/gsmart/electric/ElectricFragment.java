/*
 * Shows the electric listing screen: a category spinner, an area spinner and a show-all button
 * above a child listing. Each selection stores a filter in MainActivity's static area or
 * speciality value, tints its spinner, and calls updateFragment(). updateFragment() puts a new
 * RoomObjectsFragment into fragment_container without a back stack entry. The show-all button
 * clears both filters and replaces this whole fragment in main_fragment_container with a fresh
 * ElectricFragment, which does add a back stack entry.
 */
package com.obdetec.terminator.gsmart.electric;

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

public class ElectricFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    FragmentManager fragmentManager;
    private OnFragmentInteractionListener mListener;
    private Spinner spinner1,spinner3;
    Button btnf,btnm;
    /**
     * Packs both strings into the arguments bundle, which the framework keeps across recreation,
     * so onCreate can read them back.
     */
    public static ElectricFragment newInstance(String param1, String param2) {
        ElectricFragment fragment = new ElectricFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ElectricFragment() {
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
        View view = inflater.inflate(R.layout.fragment_electric_main, container, false);
        MainActivity.back=1;
        // The listing is placed before the spinners exist. The area spinner's first selection
        // callback then replaces it again with the position 0 area set.
        updateFragment();

        final Button btnshowall = (Button) view.findViewById(R.id.btnshowallelectric);
        btnshowall.bringToFront();


        // spinner1 and spinner3 are assigned further down. A click can only arrive after this
        // method returns, and by then both are set.
        btnshowall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        // Kept for updateMainFragment(). The button click that calls it can only run after this
        // assignment.
        fragmentManager = getFragmentManager();

        spinner1 = (Spinner) view.findViewById(R.id.categorylistelectric);
        spinner1.setOnItemSelectedListener(new ElectricFragment.ItemSelectedListenerSpec());
        // Labels come from R.array.electric and must match the exact strings that
        // ItemSelectedListenerSpec compares against.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.electric, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner3 = (Spinner) view.findViewById(R.id.arealistelectric);
        spinner3.setOnItemSelectedListener(new ElectricFragment.ItemSelectedListenerArea());
        // Area titles and AppData.getareaid are read at the same position, so the two lists must
        // line up index for index.
        ArrayAdapter<String> adaptera = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adaptera.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adaptera);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area and item filters. The area's initial selection callback comes later and
        // sets the area again to the id at position 0.
        MainActivity.setArea("");
        MainActivity.setspeciality("");


        return view;
    }


    /**
     * Builds a brand new ElectricFragment, so its spinners start at position 0 and its filters are
     * cleared again. Any exception from the transaction is logged under "exx" instead of being
     * thrown.
     */
    public void updateMainFragment() {
        try {
            Fragment mainFragment1 = new ElectricFragment();
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, mainFragment1)
                    .addToBackStack(null)
                    .commit();
        }
        catch(Exception e){
            Log.e("exx",e.toString());}
    }

    /**
     * Each call creates a new RoomObjectsFragment and commits the replacement without a back stack
     * entry, so back does not step through filter changes.
     */
    public void updateFragment() {
        Fragment adslisting = new RoomObjectsFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, adslisting);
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

    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Both branches store the area id at the selected position. Only the tint differs:
            // dark for position 0 and gray for any other position.
            if (pos == 0) {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else{
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {


        }}

    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // The header entry is ignored. Each label with a leading '-' maps to a speciality
            // without the dash, so "-Repair" stores "Repair" and tints gray, while "-Show All"
            // clears it and tints dark. Any other label changes nothing.
            if (!parent.getItemAtPosition(pos).toString().equals(" ITEMS    \u21f5")) {

                if (parent.getItemAtPosition(pos).toString().equals("-Electrical Items")) {
                    MainActivity.setspeciality("Electrical Items");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if (parent.getItemAtPosition(pos).toString().equals("-Repair")) {
                    MainActivity.setspeciality("Repair");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Selling")) {
                    MainActivity.setspeciality("Selling");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Exchange")) {
                    MainActivity.setspeciality("Exchange");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }}



}
