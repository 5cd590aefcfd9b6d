/*
 * Shows three dropdown filters above an embedded listing and keeps the chosen filter values in
 * static state on MainActivity. Each spinner has its own listener, which maps the picked entry to
 * a filter value and tints the spinner: gray when a filter is active, dark when it is cleared. The
 * listener then calls updateFragment, which swaps a new HomeRoomListFragment into
 * R.id.fragment_container so the list is rebuilt. onCreateView clears all three filters every time
 * the view is built, so each newly shown instance starts unfiltered. The show-all button clears
 * the filters itself and then replaces this whole fragment in the main container with a fresh
 * instance through updateMainFragment.
 */
package com.obdetec.terminator.gsmart.adapters;

import android.net.Uri;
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

public class PrimePropertyListFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * spinner1 drives the speciality filter, spinner2 the facilities filter and spinner3 the area
     * filter. The listeners and the show-all button reach them through these fields, so
     * onCreateView must assign them before any selection or click arrives.
     */
    private Spinner spinner1,spinner2,spinner3;

    private OnFragmentInteractionListener mListener;

    /**
     * Set in onCreateView and used by updateMainFragment; updateFragment fetches the manager again
     * itself.
     */
    FragmentManager fragmentManager;

    Button btnf,btnm;

    /**
     * The framework re-creates fragments through this no-argument constructor, so values must
     * travel in the Bundle set by newInstance rather than as constructor parameters.
     */
    public PrimePropertyListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PrimePropertyListFragment.
     */
    public static PrimePropertyListFragment newInstance(String param1, String param2) {
        PrimePropertyListFragment fragment = new PrimePropertyListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the instance came from newInstance; updateMainFragment builds
        // it with the plain constructor, which leaves both fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_commercial_main, container, false);
        MainActivity.back=1;

        // Loads the embedded list before the spinners are set up; updateFragment uses only the
        // fragment manager, so the spinner fields are not needed yet.
        updateFragment();

        Button button = (Button)rootView.findViewById(R.id.btnshowallcommercial);
        // Raises the button above its siblings in the same parent so it is drawn over any view
        // that overlaps it.
        button.bringToFront();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all three filters and resets every spinner to the dark unfiltered tint
                // before replacing this fragment, so the fresh instance and its list start without
                // filters.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                MainActivity.setfacilities("");

                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor( R.color.cardview_dark_background ));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.cardview_dark_background ));
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor( R.color.cardview_dark_background ));

                updateMainFragment();

            }
        });

        fragmentManager = getFragmentManager();

        // Speciality spinner: its entries come from R.array.commercial, and both the closed view
        // and the dropdown rows use R.layout.textview.
        spinner1 = (Spinner) rootView.findViewById(R.id.availlistcommercial);

        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());

        // Application of the Array to the Spinner
        ArrayAdapter<CharSequence> spinnerArrayAdapterlook = ArrayAdapter.createFromResource(
                getActivity(), R.array.commercial, R.layout.textview);

        spinnerArrayAdapterlook.setDropDownViewResource(R.layout.textview);

        spinner1.setAdapter(spinnerArrayAdapterlook);

        spinner1.setGravity(Gravity.CENTER);

        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on
        // setGravity alone for centring.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // Area spinner over R.array.area. Its listener looks up AppData.getareaid at the same
        // position, so the array and that list must stay in the same order and length.
        spinner3 = (Spinner) rootView.findViewById(R.id.arealistcommercial);

        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // Application of the Array to the Spinner
        ArrayAdapter<CharSequence> spinnerArrayAdaptervalarea = ArrayAdapter.createFromResource(
                getActivity(), R.array.area, R.layout.textview);

        spinnerArrayAdaptervalarea.setDropDownViewResource(R.layout.textview);

        spinner3.setAdapter(spinnerArrayAdaptervalarea);

        spinner3.setGravity(Gravity.CENTER);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }


        // Clears the area and speciality filters and, below, the facilities filter each time the
        // view is created.
        MainActivity.setArea("");
        MainActivity.setspeciality("");



        // Listing-type spinner over R.array.Ctype. Its listener matches entries by their exact
        // text, so the labels in that array must equal the strings compared there, leading dash
        // included.
        spinner2 = (Spinner) rootView.findViewById(R.id.listcommercial);

        spinner2.setOnItemSelectedListener(new ItemSelectedListenerFace());

        // Application of the Array to the Spinner
        ArrayAdapter<CharSequence> spinnerArrayAdapterfaci = ArrayAdapter.createFromResource(
                getActivity(), R.array.Ctype, R.layout.textview);

        spinnerArrayAdapterfaci.setDropDownViewResource(R.layout.textview);

        spinner2.setAdapter(spinnerArrayAdapterfaci);

        spinner2.setGravity(Gravity.CENTER);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        MainActivity.setfacilities("");


        return rootView;
    }

    /**
     * Replaces this whole fragment in R.id.main_fragment_container with a new instance made by the
     * plain constructor, so it carries no arguments; its onCreateView then clears the filters
     * again.
     */
    public void updateMainFragment() {

        PrimePropertyListFragment firstFragment = new PrimePropertyListFragment();

        // Replace the main container's fragment with a fresh instance of this one
        FragmentTransaction erTxn = fragmentManager.beginTransaction();

        // The four animations cover enter, exit, pop-enter and pop-exit, so the swap fades both
        // going forward and when popped.
        erTxn.setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out,
                android.R.animator.fade_in,
                android.R.animator.fade_out);
        // Adding to the back stack lets Back return to the previous fragment state instead of
        // leaving the container.
        erTxn.replace(R.id.main_fragment_container, firstFragment).addToBackStack(null).commit();

    }

    /**
     * Replaces the list in R.id.fragment_container with a new HomeRoomListFragment each time a
     * filter changes. The swap is not added to the back stack, so filter changes do not pile up
     * Back entries.
     */
    public void updateFragment() {

        HomeRoomListFragment firstFragment = new HomeRoomListFragment();

        // Add Fragment to FrameLayout (fragment-container), using FragmentManager
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // If we want to replace any existing fragment, then:
        fragmentTransaction.replace(R.id.fragment_container, firstFragment);
        // Make changes to actually perform the transaction
        fragmentTransaction.commit();

    }

    /**
     * Drops the listener reference when the fragment leaves its activity, so the activity is not
     * held after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback contract for a host that wants to hear about interactions that carry a Uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Spinner also reports its initial selection, so this runs once with position 0 when the view
     * first lays out; that stores AppData.getareaid.get(0) and reloads the list.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Both branches store the id found at the same position and differ only in tint: dark
            // for the first entry, gray for any other. Example: position 3 stores getareaid.get(3)
            // and turns the spinner gray.
            if (position==0)
            {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor( R.color.cardview_dark_background ));

                updateFragment();

            }
            else
            {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor( R.color.gray ));

                updateFragment();

            }

        }


        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Maps listing-type labels to facility filter values by dropping the leading dash, e.g. "-Flat
     * on Rent" becomes "Flat on Rent". The header label " ITEMS    ⇵" and any text that matches no
     * branch leave the filter and the list unchanged.
     */
    private class ItemSelectedListenerFace implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            if (parent.getItemAtPosition(position).toString().equals(" ITEMS    ⇵"))
            {

            }
            else if (parent.getItemAtPosition(position).toString().equals("-Shop on Rent"))
            {
                MainActivity.setfacilities("Shop on Rent");

                spinner2.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.gray ));

                updateFragment();

            }
            else if (parent.getItemAtPosition(position).toString().equals("-Shop For Sell"))
            {
                MainActivity.setfacilities("Shop For Sell");
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor( R.color.gray ));

                updateFragment();

            }
            else if (parent.getItemAtPosition(position).toString().equals("-Flat on Rent"))
            {
                MainActivity.setfacilities("Flat on Rent");
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor( R.color.gray ));

                updateFragment();

            }
            else if (parent.getItemAtPosition(position).toString().equals("-Flat For Sell"))
            {
                MainActivity.setfacilities("Flat For Sell");
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor( R.color.gray ));

                updateFragment();

            }
            else if (parent.getItemAtPosition(position).toString().equals("-Office on Rent"))
            {
                MainActivity.setfacilities("Office on Rent");
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor( R.color.gray ));

                updateFragment();

            }
            else if (parent.getItemAtPosition(position).toString().equals("-Office on Sell"))
            {
                MainActivity.setfacilities("Office on Sell");
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor( R.color.gray ));

                updateFragment();

            }
            else if (parent.getItemAtPosition(position).toString().equals("-Complex"))
            {
                MainActivity.setfacilities("Complex");
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor( R.color.gray ));

                updateFragment();

            }
            else if (parent.getItemAtPosition(position).toString().equals("-Show All"))
            {
                // "-Show All" clears the filter and marks the spinner as unfiltered.
                MainActivity.setfacilities("");
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor( R.color.cardview_dark_background ));

                updateFragment();

            }
        }


        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Speciality counterpart: "-Owner", "-Individual" and "-Broker" become "Owner", "Individual"
     * and "Broker". "-Show All" stores an empty string and restores the dark tint, while the
     * header label and unmatched text do nothing.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            if (parent.getItemAtPosition(position).toString().equals(" ITEMS    ⇵"))
            {

            }

            else if (parent.getItemAtPosition(position).toString().equals("-Owner"))
            {
                MainActivity.setspeciality("Owner");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.gray ));

                updateFragment();

            }

            else if (parent.getItemAtPosition(position).toString().equals("-Individual"))
            {
                MainActivity.setspeciality("Individual");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.gray ));

                updateFragment();

            }

            else if (parent.getItemAtPosition(position).toString().equals("-Broker"))
            {
                MainActivity.setspeciality("Broker");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.gray ));

                updateFragment();

            }

            else if (parent.getItemAtPosition(position).toString().equals("-Show All"))
            {
                MainActivity.setspeciality("");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.cardview_dark_background ));

                updateFragment();

            }
        }


        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

}
