/*
 * Shows the gas screen: a service spinner and an area spinner above a child
 * HomeRoomObjectsFragment in fragment_container. Each spinner choice writes a filter through
 * MainActivity's static setters and then replaces the child with a new HomeRoomObjectsFragment.
 * The filters live in MainActivity, not in this fragment. The show-all button clears the area,
 * service and facility filters and replaces this whole fragment in main_fragment_container with a
 * fresh one, on the back stack. onCreateView sets MainActivity.back to 1 and clears the area and
 * service filters before returning the view.
 */
package com.obdetec.terminator.gsmart.gas;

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

public class GasMainFragment extends Fragment
{
    /**
     * Set in onCreateView and used only by updateMainFragment, which runs from a click after that
     * point.
     */
    FragmentManager fragmentManager;

    private Spinner spinner1;
    private Spinner spinner3;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public GasMainFragment() {
        // Required empty public constructor
    }


    /**
     * Arguments go in a Bundle so they survive the framework recreating the fragment through the
     * empty constructor. onCreate reads them back.
     */
    public static GasMainFragment newInstance(String param1, String param2) {
        GasMainFragment fragment = new GasMainFragment();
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
        View root = inflater.inflate(R.layout.fragment_gas_main, container, false);
        MainActivity.back = 1;

        // Runs before fragmentManager is assigned, so updateFragment fetches its own manager.
        updateFragment();

        Button Showall = (Button) root.findViewById(R.id.btnshowallgas);

        Showall.bringToFront();
        Showall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all three filters, including facilities, which neither spinner sets. It
                // resets both spinner backgrounds before a fresh fragment replaces this one.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                MainActivity.setfacilities("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        fragmentManager = getFragmentManager();

         spinner1 = (Spinner)root. findViewById(R.id.catelistgas);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        ArrayAdapter<CharSequence> madapter = ArrayAdapter.createFromResource(getActivity(),R.array.gas,R.layout.textview);
        madapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(madapter);
        spinner1.setGravity(Gravity.CENTER);//for center gravity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(Spinner.TEXT_ALIGNMENT_CENTER);//for android api >= 17
        }
         spinner3 = (Spinner) root.findViewById(R.id.arealistgas);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // Area titles come from AppData.getgetareatitle(), while the area listener reads ids from
        // AppData.getareaid at the same position. The two lists must therefore line up index by
        // index.
        ArrayAdapter<String> mdapter = new ArrayAdapter <String>(getActivity(),R.layout.textview,AppData.getgetareatitle());
        mdapter.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(mdapter);
        spinner3.setGravity(Gravity.CENTER);//for center gravity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(Spinner.TEXT_ALIGNMENT_CENTER);//for android api >= 17
        }
        // The area and service filters start empty here. The area listener overwrites the area
        // whenever the spinner reports a selection.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return root;
    }
    /**
     * Replaces the fragment in main_fragment_container with a new GasMainFragment, fading both
     * ways, and adds it to the back stack so Back returns to the previous one. Any exception from
     * the transaction, such as a commit after state is saved, is logged under "exx" and the screen
     * is left as it was.
     */
    public void updateMainFragment()
    {
        try {
            GasMainFragment fragment = new GasMainFragment();

            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out ,    // popEnter
                            android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, fragment)
                    .addToBackStack(null)
                    .commit();
        }catch (Exception e)
        {
            Log.e("exx",e.toString());
        }
    }

    /**
     * Swaps a new HomeRoomObjectsFragment into fragment_container without using the back stack, so
     * repeated filter changes add no Back entries.
     */
    public void updateFragment() {
        HomeRoomObjectsFragment homeFragment = new HomeRoomObjectsFragment();
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, homeFragment);
        transaction.commit();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Maps each service item that starts with "-" to the service filter with the dash dropped:
     * "-LPG Refill" sets "LPG Refill". It then turns the spinner gray and reloads the list. The
     * header " SERVICES    ⇵" is skipped and must match the array text exactly, spaces included.
     * An item matching no branch does nothing.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent,
                                   View view, int pos, long id) {
            if (!parent.getItemAtPosition(pos).toString().equals(" SERVICES    ⇵")) {

                if (parent.getItemAtPosition(pos).toString().equals("-LPG Gas Filling")) {
                    MainActivity.setspeciality("LPG Gas Filling");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-CNG Gas Filling")) {
                    MainActivity.setspeciality("CNG Gas Filling");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                   updateFragment();
                }

                else if (parent.getItemAtPosition(pos).toString().equals("-Gas Service Station")) {
                    MainActivity.setspeciality("Gas Service Station");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if (parent.getItemAtPosition(pos).toString().equals("-LPG Refill")) {
                    MainActivity.setspeciality("LPG Refill");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if (parent.getItemAtPosition(pos).toString().equals("-New Connection")) {
                    MainActivity.setspeciality("New Connection");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if (parent.getItemAtPosition(pos).toString().equals("-LPG/PNG Repairing")) {
                    MainActivity.setspeciality("LPG/PNG Repairing");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if (parent.getItemAtPosition(pos).toString().equals("-Stove Repairing")) {
                    MainActivity.setspeciality("Stove Repairing");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if (parent.getItemAtPosition(pos).toString().equals("-CNG Fitting (Vehicle)")) {
                    MainActivity.setspeciality("CNG Fitting (Vehicle)");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if (parent.getItemAtPosition(pos).toString().equals("-CNG Repair (Vehicle)")) {
                    MainActivity.setspeciality("CNG Repair (Vehicle)");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if (parent.getItemAtPosition(pos).toString().equals("-Cylinder Home Delivery")) {
                    MainActivity.setspeciality("Cylinder Home Delivery");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }


                else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    // "-Show All" clears the service filter and restores the dark background
                    // instead of gray.
                    MainActivity.setspeciality("");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Sets the area filter to the id at the chosen position. Position 0 keeps the dark background
     * and any other position turns it gray, and both reload the list. A Spinner reports its
     * initial selection after layout, so this runs on start with position 0, after onCreateView
     * has already cleared the area.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (pos == 0) {
                MainActivity. setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else {
                MainActivity. setArea( AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
