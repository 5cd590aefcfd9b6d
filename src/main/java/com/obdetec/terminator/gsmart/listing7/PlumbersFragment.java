/*
 * Shows the plumbers screen, with a type spinner, an area spinner and a show-all button. A spinner
 * selection writes a filter into MainActivity's static area or speciality value and then swaps a
 * new RoomObjectsFragment into fragment_container. Show-all clears both filters and replaces the
 * whole screen in main_fragment_container with a fresh PlumbersFragment on the back stack.
 * onCreateView loads the list once and clears both filters before returning.
 */
package com.obdetec.terminator.gsmart.listing7;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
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

public class PlumbersFragment extends Fragment {

    /**
     * Bundle keys used by newInstance() to store the two arguments and by onCreate() to read them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    Button btnf;
    Button btnm;
    private Spinner spinner1;
    private Spinner spinner3;
    FragmentManager fragmentManager;

    public PlumbersFragment() {

    }

    /**
     * The values go into the arguments Bundle, which the FragmentManager keeps, so they are
     * restored in onCreate() when the fragment is recreated.
     */
    public static PlumbersFragment newInstance(String param1, String param2) {
        PlumbersFragment fragment = new PlumbersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the no-argument constructor has null arguments, and both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_plumbers_main, container, false);
        MainActivity.back = 1;
        // Uses getFragmentManager() directly because the fragmentManager field is only assigned
        // further down. commit() runs the transaction later, so the filter clearing at the end of
        // this method happens before the new fragment is attached.
        updateFragment();

        final Button btnall = (Button) rootView.findViewById(R.id.btnshowallplumbers);
        btnall.bringToFront();
        btnall.setOnClickListener(new View.OnClickListener(){

            @SuppressLint("ResourceType")
            public void onClick(View v){
                // Clears both filters before replacing the screen. The new fragment's onCreateView
                // clears them again.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                // The dark background marks a spinner with no active filter, and gray marks an
                // active one.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                // The replacement is added to the back stack, so Back returns to this screen
                // instance.
                updateMainFragment();
            }
        });

        // Stored for updateMainFragment(), which only runs from the show-all click after this
        // assignment.
        fragmentManager = getFragmentManager();
        spinner1 = (Spinner) rootView.findViewById(R.id.availlistplumbers);
        // Android also reports the spinner's initial selection after the adapter is set, so this
        // listener can run once without any user action.
        spinner1.setOnItemSelectedListener(new PlumbersFragment.ItemSelectedListenerSpec());
        // The type entries come from the R.array.plumbers resource. The listener matches them by
        // their exact display text.
        ArrayAdapter<CharSequence> adapterspec = ArrayAdapter.createFromResource(getActivity(),
                R.array.plumbers, R.layout.textview);
        adapterspec.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapterspec);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment only exists from API 17 (JELLY_BEAN_MR1), so it is guarded. Gravity
        // applies on all versions.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner3 = (Spinner) rootView.findViewById(R.id.arealistplumbers);
        spinner3.setOnItemSelectedListener(new PlumbersFragment.ItemSelectedListenerArea());
        // Area titles come from AppData.getgetareatitle(). Their positions must line up with
        // AppData.getareaid, which the area listener indexes by the same position.
        ArrayAdapter<String> areaadapter = new ArrayAdapter<>(getActivity(),
                R.layout.textview, AppData.getgetareatitle());
        areaadapter.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(areaadapter);
        spinner3.setGravity(Gravity.CENTER);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Each new view of this screen starts with no area or type filter.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return rootView;
    }
    /**
     * The fade animators cover enter, exit, pop-enter and pop-exit, so going Back fades as well.
     */
    public void updateMainFragment() {
        Fragment rfragment = new PlumbersFragment();
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in,
                        android.R.animator.fade_out,
                        android.R.animator.fade_in,
                        android.R.animator.fade_out)
                .replace(R.id.main_fragment_container, rfragment)
                .addToBackStack(null)
                .commit();
    }
    /**
     * Both branches set the area to the id at the selected index and reload the list. They differ
     * only in the spinner's background colour.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Position 0 keeps the dark background of an unfiltered spinner. Any other position
            // turns it gray. Example: position 3 sets the area to getareaid.get(3).
            if(pos==0){
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
            else{
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }
        /**
         * Nothing changes when the selection is cleared, so the last area filter stays in place.
         */
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    /**
     * A new RoomObjectsFragment replaces the list part of the screen each time a filter changes.
     * The spinners and button stay outside that container.
     */
    public void updateFragment() {
        RoomObjectsFragment fragment = new RoomObjectsFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Replace fragment to wherever you need
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }
    /**
     * Compares the selected entry's text. Each matched entry sets the speciality to that text
     * without its leading "-" (for example "-Drain Cleaning" becomes "Drain Cleaning"), turns the
     * spinner gray and reloads the list.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Text that matches no branch, the header text included, changes no filter and
            // triggers no reload.
            String s=parent.getItemAtPosition(pos).toString();
            if(s.equals(" TYPES    ⇵")){
                // header entry, nothing to filter
            }else if (parent.getItemAtPosition(pos).toString().equals("-Toilet And Sanitary Work")){
                MainActivity.setspeciality("Toilet And Sanitary Work");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Blocks and Leakages")){
                MainActivity.setspeciality("Blocks and Leakages");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Sewer and Water Line")){
                MainActivity.setspeciality("Sewer and Water Line");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Bathroom Fitting")){
                MainActivity.setspeciality("Bathroom Fitting");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Drain Cleaning")){
                MainActivity.setspeciality("Drain Cleaning");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Residential Plumbing")){
                MainActivity.setspeciality("Residential Plumbing");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Routine maintenance services")){
                MainActivity.setspeciality("Routine maintenance services");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Industrial Plumbing")){
                MainActivity.setspeciality("Industrial Plumbing");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Emergency Plumbing Services")){
                MainActivity.setspeciality("Emergency Plumbing Services");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Commercial Plumbing")){
                MainActivity.setspeciality("Commercial Plumbing");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Show All")){
                // Show All clears only the type filter, restores the dark background and reloads.
                // The area filter is left unchanged.
                MainActivity.setspeciality("");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
        }

        /**
         * Nothing changes when the selection is cleared, so the current type filter stays in
         * place.
         */
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the interaction listener so this fragment holds no reference to it once detached.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
