/*
 * Builds the electronics listing screen: a category spinner and an area spinner write their
 * selections into static filter values on MainActivity, and a nested ListingFragment in
 * fragment_container is replaced by a fresh instance after each change. onCreateView embeds the
 * listing first, then wires both spinners and clears both filters. The show-all button clears both
 * filters and replaces this whole fragment in main_fragment_container with a new instance on the
 * back stack. A gray spinner background marks an active filter and the dark card background marks
 * none.
 */
package com.obdetec.terminator.gsmart.listing;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.MainActivity;

public class ElectronicsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Assigned in onCreateView and used by updateMainFragment, so it is null on a new instance
     * until its view is built.
     */
    FragmentManager fragmentManager;
    Button btnf;
    Button btnm;
    /**
     * spinner1 lists categories and spinner3 lists areas; both are assigned in onCreateView and
     * read by the show-all handler and both selection listeners.
     */
    private Spinner spinner1,spinner3;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    public ElectronicsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ElectronicsFragment.
     */
    public static ElectronicsFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle rather than constructor parameters because Android recreates
        // fragments through the empty constructor and restores their arguments.
        ElectronicsFragment fragment = new ElectronicsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment comes from the plain constructor, as in
        // updateMainFragment, so both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_electronic_main, container, false);
        MainActivity.back=1;
        // This runs before fragmentManager is assigned below, which is why updateFragment asks
        // getFragmentManager() directly instead of using the field.
        updateFragment();
        Button showall = (Button)v.findViewById(R.id.btnshowallelectronic);
        // Raises the button to the top of its parent's drawing order so overlapping siblings do
        // not cover it.
        showall.bringToFront();
        showall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                // The spinner fields are assigned further down this method, but a click can only
                // arrive after onCreateView returns, so they are set by then.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                // The spinners are not reset in place; the replacement instance rebuilds its view
                // with both spinners back at position 0.
                updateMainFragment();
            }
        });
        fragmentManager = getFragmentManager();
        spinner1 = (Spinner) v.findViewById(R.id.categorylistelectronic);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // Position 0 of this string array is treated as a prompt by ItemSelectedListenerSpec.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.electronic,R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices rely on the gravity set
        // above.
        if(Build.VERSION.SDK_INT >= 17){
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner3 = (Spinner) v.findViewById(R.id.arealistelectronic);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // The area listener looks up AppData.getareaid at the same position as this title list, so
        // both lists must share length and order.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.textview, AppData.getgetareatitle());
        dataAdapter.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(dataAdapter);
        spinner3.setGravity(Gravity.CENTER);
        if(Build.VERSION.SDK_INT >= 17){
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // The area and category filters are cleared each time the view is built. Spinners report
        // their initial selection after layout, so the position-0 handlers still run after this.
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return v;
    }

    public void updateMainFragment(){
        try{
            ElectronicsFragment fragment = new ElectronicsFragment();
            // Fades are given for enter, exit and the two pop directions; addToBackStack lets Back
            // return to the previous instance.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, fragment)
                    .addToBackStack(null)
                    .commit();}catch (Exception exx){
            // A failed transaction, such as a commit after the activity saved its state, is only
            // logged and the current screen stays.
            Log.e("exx",exx.toString());
        }
    }

    /**
     * A new ListingFragment is built on every call and the transaction is not added to the back
     * stack, so Back does not step through filter changes.
     */
    public void updateFragment() {
        ListingFragment listingFragment = new ListingFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, listingFragment);
        transaction.commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    //listener for the area spinner
    public class ItemSelectedListenerArea implements android.widget.AdapterView.OnItemSelectedListener {


        public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {

            // check for empty value
            if (position == 0) {
                // Position 0 still stores the id at index 0 rather than clearing the area; the
                // branches differ only in background colour.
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

        @Override
        public void onNothingSelected(android.widget.AdapterView<?> arg0) {
        }
    }

    private class ItemSelectedListenerSpec implements android.widget.AdapterView.OnItemSelectedListener {


        public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
            // Selecting the prompt leaves the speciality unchanged and does not refresh the
            // listing.
            if (position == 0) {
                // the first entry is only a prompt
            }
            else if (parent.getItemAtPosition(position).toString().equals("-Show All")){
                MainActivity.setspeciality("");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
            else {
                // Every hyphen is removed, not only a leading one: an entry "-Repair" stores
                // "Repair".
                MainActivity.setspeciality(parent.getItemAtPosition(position).toString().replace("-",""));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(android.widget.AdapterView<?> arg0) {
        }
    }

}
