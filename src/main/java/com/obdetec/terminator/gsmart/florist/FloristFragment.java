/*
 * Shows a florist screen with two filter spinners, flower speciality and area, above a child
 * container. Each selection writes its filter through MainActivity's static setters and tints its
 * spinner gray when a filter is active or dark when it is cleared. It then replaces the child
 * container with a new FloristFragment2. The show-all button clears both filters and replaces the
 * whole main container with a fresh FloristFragment on the back stack. onCreateView also ends by
 * clearing both filters once the spinners are built.
 */
package com.obdetec.terminator.gsmart.florist;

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

public class FloristFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentManager fragmentManager;
    private Spinner spinner1, spinner3;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public FloristFragment() {
    }


    /**
     * Stores the two strings as fragment arguments so they survive re-creation; onCreate reads
     * them back into mParam1 and mParam2.
     */
    public static FloristFragment newInstance(String param1, String param2) {
        FloristFragment fragment = new FloristFragment();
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
        View view = inflater.inflate(R.layout.fragment_florist_main, container, false);
        MainActivity.back = 1;
        // The child list is placed before the spinners exist. This uses getFragmentManager()
        // directly because the fragmentManager field is not set until further down.
        updateFragment();
        Button mBtnSearch = (Button) view.findViewById(R.id.btnshowallflorist);
        mBtnSearch.bringToFront();
        mBtnSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // This runs only after onCreateView has returned, so spinner1, spinner3 and
                // fragmentManager are already set.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                // Gray marks an active filter and the dark card colour an empty one; both spinners
                // go back to dark to match the cleared filters.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        fragmentManager = getFragmentManager();
        spinner1 = (Spinner) view.findViewById(R.id.catelistflorist);

        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());

        // Flower entries come from the florist array resource, and ItemSelectedListenerSpec
        // matches them by their exact text.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(), R.array.florist, R.layout.textview);
        adapter1.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter1);
        spinner1.setGravity(Gravity.CENTER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // setTextAlignment is available from API 17 on
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner3 = (Spinner) view.findViewById(R.id.arealistflorist);

        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // Area titles and AppData.getareaid must line up by index, because the area listener maps
        // a position straight to an id.
        ArrayAdapter adapterarea = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapterarea.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapterarea);
        spinner3.setGravity(Gravity.CENTER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // setTextAlignment is available from API 17 on
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area and flower filters once the spinners are built. The area spinner's
        // selection callback later sets the area from position 0.
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return view;
    }

    /**
     * Replaces the main container with a new FloristFragment, fading in and out, and adds it to
     * the back stack so Back returns to the previous screen. Any exception from the transaction,
     * such as committing after the state is saved, is only logged.
     */
    public void updateMainFragment() {
        try {
            FloristFragment mf = new FloristFragment();
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in,
                            android.R.animator.fade_out, android.R.animator.fade_in,
                            android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, mf)
                    .addToBackStack(null).commit();
        } catch (Exception xml) {
            Log.e("exx", xml.toString());
        }
    }

    /**
     * Swaps in a fresh FloristFragment2 without adding to the back stack, so repeated filter
     * changes leave no Back entries.
     */
    public void updateFragment() {
        FloristFragment2 hgn = new FloristFragment2();

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.fragment_container, hgn);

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
     * Maps each flower entry to a speciality by dropping its leading dash, so "-Red Rose" sets
     * "Red Rose" and tints the spinner gray. The header entry and any text not listed change
     * nothing, so no filter is set and no refresh follows.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (!parent.getItemAtPosition(position).toString().equals(" FLOWERS    \u21f5")) {
                if (parent.getItemAtPosition(position).toString().equals("-Low Cost Bunches")) {
                    MainActivity.setspeciality("Low Cost Bunches");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Hand Bouquets")) {
                    MainActivity.setspeciality("Hand Bouquets");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Luxury Flowers")) {
                    MainActivity.setspeciality("Luxury Flowers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Red Rose")) {
                    MainActivity.setspeciality("Red Rose");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Other Color's Rose")) {
                    MainActivity.setspeciality("Other Color's Rose");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Birthday Flowers")) {
                    MainActivity.setspeciality("Birthday Flowers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Wedding Flowers")) {
                    MainActivity.setspeciality("Wedding Flowers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Show All")) {
                    // "Show All" clears the speciality filter with an empty string and restores the
                    // dark unfiltered colour.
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
     * Sets the area to AppData.getareaid at the chosen position, so position 3 gives
     * getareaid.get(3). Position 0 also sets an id but keeps the dark unfiltered colour, while
     * every other position tints the spinner gray. Each selection refreshes the child list.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            if (position == 0) {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else {
                MainActivity.setArea(
                        AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
