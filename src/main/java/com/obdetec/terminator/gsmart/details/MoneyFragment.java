/*
 * Shows a money-services screen with a service spinner, an area spinner and a reset button. Each
 * spinner choice writes a filter through MainActivity.setspeciality or MainActivity.setArea, tints
 * the spinner, and then calls updateFragment, which puts a new RoomObjectsFragment into
 * fragment_container. The reset button clears both filters and swaps this whole screen for a fresh
 * MoneyFragment through updateMainFragment, which needs fragmentManager to be set in onCreateView
 * first. onCreateView fills the list once before the spinners exist and clears both filters as its
 * last step.
 */
package com.obdetec.terminator.gsmart.details;

import android.net.Uri;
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
 * Money services screen with service and area filter spinners.
 */
public class MoneyFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys shared by newInstance and onCreate, so both must use the same constants.
     */
    private static final String ARG_PARAM2 = "param2";

    Button btnf;
    Button btnm;

    private String mParam1;
    private String mParam2;
    private Spinner spinner1,spinner3;
    /**
     * Set in onCreateView and read only by updateMainFragment; it is null before the view is
     * created.
     */
    FragmentManager fragmentManager;


    private OnFragmentInteractionListener mListener;

    public MoneyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MoneyFragment.
     */
    public static MoneyFragment newInstance(String param1, String param2) {
        // Arguments are stored in a Bundle so the framework can restore them when it recreates the
        // fragment.
        MoneyFragment fragment = new MoneyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was made with the bare constructor, as updateMainFragment does,
        // so both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_money_main, container, false);

        MainActivity.back = 1;

        // Runs before the spinners are set up. updateFragment uses getFragmentManager() directly,
        // so it does not depend on the fragmentManager field assigned further down.
        updateFragment();

        final Button btnreset = (Button) view.findViewById(R.id.btnshowallmoney);
        btnreset.bringToFront();
        btnreset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clears both filters and darkens both spinners, then replaces this screen so the
                // new instance starts with both spinners at their first item.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        // Must be set before the reset button can be tapped, which holds because taps come only
        // after onCreateView returns.
        fragmentManager = getFragmentManager();

        // Spinner element
        spinner1 = (Spinner) view.findViewById(R.id.availlistmoney);
        // Spinner click listener
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // Spinner Drop down elements
        // Creating adapter for spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.money, R.layout.textview);
        // Drop down layout style
        adapter.setDropDownViewResource(R.layout.textview);
        // attaching data adapter to spinner
        spinner1.setAdapter(adapter);

        // Gravity, plus text alignment on API 17 and up where setTextAlignment exists, centers the
        // selected label.
        spinner1.setGravity(Gravity.CENTER);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // Spinner element
        spinner3 = (Spinner) view.findViewById(R.id.arealistmoney);
        // Spinner click listener
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // Spinner Drop down elements
        // Creating adapter for spinner
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitle());

        // Drop down layout style
        adapter3.setDropDownViewResource(R.layout.textview);

        // attaching data adapter to spinner
        spinner3.setAdapter(adapter3);
        // The titles from AppData.getgetareatitle() must line up with AppData.getareaid, because
        // ItemSelectedListenerArea reads the id at the selected position.
        spinner3.setGravity(Gravity.CENTER);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Starts with no area or service filter each time the view is created.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;
    }

    /**
     * Replaces main_fragment_container with a new MoneyFragment, using fade animations for enter,
     * exit, pop-enter and pop-exit, and adds the change to the back stack so Back returns to this
     * instance. Any exception, such as a null fragmentManager or a commit after state is saved, is
     * only logged.
     */
    public void updateMainFragment() {

        try {
            MoneyFragment fr = new MoneyFragment();
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, fr).addToBackStack(null).commit();
        } catch (Exception e) {
            Log.e("exx", e.toString());
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Matches the selected item's text against fixed labels; the header label and any unmatched
     * label change nothing. Each service label sets its own speciality string, which need not
     * equal the label: "-Prepaid Forex Card" sets "Prepaid Forex card".
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (parent.getItemAtPosition(pos).toString().equals(" SERVICES    ⇵")) {

            } else if (parent.getItemAtPosition(pos).toString().equals("-Forex")) {
                MainActivity.setspeciality("Forex");
                // Gray marks the spinner as holding an active filter. The reset and Show All paths
                // restore the dark background.
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-Western Union")) {
                MainActivity.setspeciality("Western Union");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-Money Gram")) {
                MainActivity.setspeciality("Money Gram");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-Prepaid Forex Card")) {
                MainActivity.setspeciality("Prepaid Forex card");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                // Show All clears the service filter and restores the dark background of an
                // unfiltered spinner.
                MainActivity.setspeciality("");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * A new RoomObjectsFragment replaces the one in fragment_container each time, with no
     * back-stack entry, so Back does not step through earlier filters.
     */
    public void updateFragment() {

        RoomObjectsFragment fragmentForexObjectsFragment = new RoomObjectsFragment();
        FragmentTransaction t = getFragmentManager().beginTransaction();
        t.replace(R.id.fragment_container, fragmentForexObjectsFragment);
        t.commit();

    }

    /**
     * Both branches set the area to AppData.getareaid at the selected position; only the tint
     * differs, dark for position 0 and gray for any other. For example, choosing position 3 sets
     * the area to getareaid.get(3) and grays the spinner.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            if (position==0) {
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


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
