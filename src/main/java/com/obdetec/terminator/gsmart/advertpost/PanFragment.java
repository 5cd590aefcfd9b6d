/*
 * Builds a filter screen with a type spinner, an area spinner and a show-all button. Each choice
 * writes a filter into MainActivity through setspeciality or setArea, then calls updateFragment.
 * updateFragment replaces the inner fragment_container with a fresh RoomListFragment, so the list
 * is rebuilt after every change. Show-all clears both filters and replaces this whole screen in
 * main_fragment_container with a new PanFragment on the back stack.
 */
package com.obdetec.terminator.gsmart.advertpost;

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

public class PanFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Spinner spinner1,spinner3;
    private String mParam1;
    private String mParam2;
    FragmentManager fragmentManager;
    Button buttonMore;
    Button buttonFirst;
    private OnFragmentInteractionListener mListener;

    public PanFragment() {
    }
    /**
     * Puts both params into the arguments bundle. onCreate reads them back from there, so they are
     * restored when the system recreates the fragment.
     */
    public static PanFragment newInstance(String param1, String param2) {
        PanFragment fragment = new PanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the public constructor, as
        // updateMainFragment does, so both params stay null.
        if (getArguments() != null) {

            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layoutView = inflater.inflate(R.layout.fragment_pan_main, container, false);
        MainActivity.back=1;
        // updateFragment calls getFragmentManager() itself instead of using the fragmentManager
        // field, so it works here before that field is assigned further down.
        updateFragment();
        Button btnShowAll=layoutView.findViewById(R.id.btnshowallpan);
        btnShowAll.bringToFront();
        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setArea(""); //set Area
                MainActivity.setspeciality("");//set result to any specialty
                // spinner3 and spinner1 are assigned later in onCreateView. They are set by the
                // time a click can run, because clicks come only after the view is returned.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));

                updateMainFragment();
            }
        });
        // This field is used only by updateMainFragment, which runs from the button click after
        // this method has finished.
        fragmentManager = getFragmentManager();

        spinner1 = (Spinner) layoutView.findViewById(R.id.availlistpan);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.pan, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API level 17, so older devices rely on setGravity
        // alone.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        spinner3 = (Spinner) layoutView.findViewById(R.id.arealistpan);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // The titles come from AppData.getgetareatitle(). ItemSelectedListenerArea looks up
        // AppData.getareaid by the same position, so the id list needs an entry at every position
        // the title list has.
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(),R.layout.textview,AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Clears any area and type filter left from an earlier screen. The area spinner's selection
        // callback can later overwrite the area with the id at the selected position.
        MainActivity.setArea(""); //set Area
        MainActivity.setspeciality("");

        return layoutView;
    }

    /**
     * All four animation slots (enter, exit, pop enter, pop exit) fade. addToBackStack(null) lets
     * Back return to the previous PanFragment. Any exception is only logged under the tag "exx",
     * so a failed transaction leaves the current screen in place.
     */
    public void updateMainFragment(){
        try {
            PanFragment newFragment = new PanFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // Replace whatever is in the main_fragment_container view with this fragment,
            // and add the transaction to the back stack
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_container, newFragment)
                    .addToBackStack(null);
            // Commit the transaction
            transaction.commit();
        }catch (Exception ex){
            Log.e("exx", ex.toString());
        }

    }
    /**
     * Matches the selected label's text exactly against fixed strings, so these must equal the
     * entries in R.array.pan character for character. A label that matches none of them changes
     * nothing.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // The header label leaves the filter and the list as they are.
            if(parent.getItemAtPosition(pos).toString().equals(" TYPES    \u21f5")){

            }else if (parent.getItemAtPosition(pos).toString().equals("-Pan Mitto")) {
                // The stored type is the label without its leading dash: selecting "-Bidis" stores
                // "Bidis". Gray marks an active type filter, and the list is then rebuilt.
                MainActivity.setspeciality("Pan Mitto");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Pan Banarsi")) {
                MainActivity.setspeciality("Pan Banarsi");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Bidis")) {
                MainActivity.setspeciality("Bidis");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Masalo 365")) {
                MainActivity.setspeciality("Masalo 365");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Cigarettes")) {
                MainActivity.setspeciality("Cigarettes");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Pan Masala")) {
                MainActivity.setspeciality("Pan Masala");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Drinks")) {
                MainActivity.setspeciality("Drinks");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Other")) {
                MainActivity.setspeciality("Other");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                // An empty type clears the type filter. The spinner returns to the dark
                // background, the same colour the show-all button sets.
                MainActivity.setspeciality("");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    /**
     * Both branches set the area from the id at the selected position and rebuild the list. They
     * differ only in colour: position 0 keeps the dark background, while any other position turns
     * gray to show an active area filter. Example: picking position 3 stores
     * AppData.getareaid.get(3) and turns the spinner gray.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if(pos==0) {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }else {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            return;
        }
    }
    /**
     * Each call builds a new RoomListFragment, and nothing is added to the back stack, so repeated
     * filter changes add no Back steps. commit only schedules the replacement, which runs later on
     * the main thread.
     */
    public void updateFragment(){
        RoomListFragment newFragment = new RoomListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // Replace whatever is in the fragment_container view with this fragment
        transaction.replace(R.id.fragment_container, newFragment);

        // Commit the transaction
        transaction.commit();
    }



    /**
     * Clears mListener so the fragment keeps no reference to it once it leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
