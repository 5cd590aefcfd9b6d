/*
 * Shows CA officer filters: a category spinner, an area spinner and a show-all button above an
 * inner list area. Picking a category or area stores the filter through MainActivity's static
 * setters, then commits a new RoomListFragment into fragment_container. Show-all clears both
 * filters and replaces this whole fragment in main_fragment_container with a new instance on the
 * back stack. onCreateView also commits a list first and clears both filters as its last step.
 */
package com.obdetec.terminator.gsmart.caofficers;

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

public class CaOfficersFragment extends Fragment{

    FragmentManager fragmentManager;
    /**
     * newInstance stores its two strings under these keys, and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button firstButton, moreButton;

    private String mParam1;
    private String mParam2;
    private Spinner spinner1;
    private Spinner spinner3;

    private OnFragmentInteractionListener mListener;

    public CaOfficersFragment() {
        // Required empty public constructor
    }

    public static CaOfficersFragment newInstance(String param1, String param2) {
        CaOfficersFragment fragment = new CaOfficersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created through the empty constructor has no arguments, and both params stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_caofficers_main, container, false);
        MainActivity.back = 1;
        // Commits a list at once through getFragmentManager(). This does not depend on the
        // fragmentManager field, which is assigned further down.
        updateFragment();




        Button showall = (Button) v.findViewById(R.id.btnshowallcaofficers);
        showall.bringToFront();
        showall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The spinner fields are assigned later in this method, but a click can only come
                // after it returns, so they are set by then. Replacing the whole fragment rebuilds
                // both spinners from their first entries.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        // updateMainFragment uses this field, not a fresh getFragmentManager() call.
        fragmentManager = getFragmentManager();
        spinner1 = (Spinner) v.findViewById(R.id.catelistcaofficers);
        // The listener is attached before the adapter, so it is in place for the first selection
        // the spinner reports.
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());

        // Create an ArrayAdapter using the string array and the textview layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.caofficers,R.layout.textview);

        adapter.setDropDownViewResource(R.layout.textview);

        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so older devices keep the
        // gravity set above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
            spinner1.setTextAlignment( View.TEXT_ALIGNMENT_CENTER );
        }


        spinner3 = (Spinner) v.findViewById(R.id.arealistcaofficers);
        // Positions of this spinner index AppData.getareaid, so R.array.area and that list must
        // line up entry by entry.
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // Create an ArrayAdapter using the string array and the textview layout
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(getActivity(),
                R.array.area, R.layout.textview);


        adapter3.setDropDownViewResource(R.layout.textview);

        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
            spinner3.setTextAlignment( View.TEXT_ALIGNMENT_CENTER );
        }

        // The area and category filters are cleared each time the view is created.
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return v;

    }
    /**
     * Puts a new CaOfficersFragment in main_fragment_container with fade animations on entry, exit
     * and back-stack pops. Adding to the back stack lets back return to the previous screen. Any
     * exception, such as a commit after the state is saved, is logged and dropped.
     */
    public void updateMainFragment(){
        try
        {
            CaOfficersFragment fragment = new CaOfficersFragment();
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in,  android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
        }
        catch (Exception ex)
        {
            Log.e("exx",ex.toString());
        }
    }


    /**
     * Matches the chosen item's text exactly against R.array.caofficers entries, including the
     * leading dash. A match stores the name without the dash, e.g. "-Tax Services" becomes "Tax
     * Services", then grays the spinner and reloads the list. The header entry and any text not
     * listed change nothing.
     */
    private class ItemSelectedListenerSpec implements android.widget.AdapterView.OnItemSelectedListener {

        public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
            if(!parent.getItemAtPosition(position).toString().equals(" CATEGORY    \u21f5")) {
                if (parent.getItemAtPosition(position).toString().equals("-Accounting")) {
                    MainActivity.setspeciality("Accounting");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Auditing")) {
                    MainActivity.setspeciality("Auditing");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Foreign Assistance")) {
                    MainActivity.setspeciality("Foreign Assistance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Financial Services")) {
                    MainActivity.setspeciality("Financial Services");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-R Services")) {
                    MainActivity.setspeciality("R Services");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Tax Services")) {
                    MainActivity.setspeciality("Tax Services");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-License Consultants")) {
                    MainActivity.setspeciality("License Consultants");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Other Services")) {
                    MainActivity.setspeciality("Other Services");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Show All")) {
                    // Clears the speciality and restores the dark background, like the show-all
                    // button.
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }

            }
        }


        public void onNothingSelected(android.widget.AdapterView<?> parent) {

        }
    }

    public class ItemSelectedListenerArea implements android.widget.AdapterView.OnItemSelectedListener {

        public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {

            // Both branches store the area id at the chosen position. Position 0 also keeps the
            // dark background, the look used when no area filter is applied. Any other position
            // grays the spinner. A position past the end of getareaid throws.
            if (position == 0) {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
            else {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }

        }


        public void onNothingSelected(android.widget.AdapterView<?> parent) {

        }
    }
    /**
     * Each call commits a new RoomListFragment into fragment_container without adding it to the
     * back stack, so back does not step through filter changes.
     */
    public void updateFragment(){
        RoomListFragment fragment = new RoomListFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment
        ft.replace(R.id.fragment_container, fragment);
// Commit the transaction
        ft.commit();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback type for a host; mListener holds one and is cleared in onDetach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
