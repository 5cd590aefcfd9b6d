/*
 * Shows the pet filter screen: a type spinner filled from the pet array resource, an area spinner
 * filled from AppData.getgetareatitle(), and a Show all button. Each spinner selection writes its
 * filter through MainActivity.setspeciality or setArea and then replaces whatever is in
 * fragment_container with a new RoomObjectsFragment. Show all clears both filters and swaps this
 * whole screen in main_fragment_container for a new PetMainFragment on the back stack.
 * onCreateView loads that child fragment once before the spinners exist and resets both filters
 * after wiring them.
 */
package com.obdetec.terminator.gsmart.pet;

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

public class PetMainFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    FragmentManager fragmentManager;
    Button btnm,btnf;
    private Spinner spinner1;
    private Spinner spinner3;
    private OnFragmentInteractionListener mListener;

    public PetMainFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the arguments bundle, which onCreate reads back; arguments survive the
     * fragment being recreated.
     */
    public static PetMainFragment newInstance(String param1, String param2) {
        PetMainFragment fragment = new PetMainFragment();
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
        View view=inflater.inflate(R.layout.fragment_pet_main, container, false);
        MainActivity.back=1;
        // Loads the listing fragment before the spinners are set up, so it starts with whatever
        // filters MainActivity held at that point.
        updateFragment();

        Button showall=(Button)view.findViewById(R.id.btnshowallpet);
        showall.bringToFront();
        // spinner1 and spinner3 are assigned further down this method; the click can only run
        // after that, so they are set by then.
        showall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                // Both spinners go back to the dark background that marks an unfiltered choice.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));

                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                // Rebuilding the whole screen gives fresh spinners at their first entries instead
                // of resetting their selections here.
                updateMainFragment();
            }
        });
        // Kept for updateMainFragment, which is reached only from the button click and so runs
        // after this assignment.
        fragmentManager=getFragmentManager();
        spinner1 = (Spinner) view.findViewById(R.id.availlistpet);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getActivity(),R.array.pet,R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        // attaching data adapter to spinner
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        spinner3 = (Spinner) view.findViewById(R.id.arealistpet);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Creating adapter for spinner
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(),
                R.layout.textview , AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        // attaching data adapter to spinner
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // The area and pet filters start empty on every view creation. The area spinner's initial
        // position-0 selection then sets the area to getareaid.get(0).
        MainActivity.setArea("");
        MainActivity.setspeciality("");


        return view;
    }
    /**
     * Replaces this screen in main_fragment_container with a new PetMainFragment and adds it to
     * the back stack, fading on both push and pop; any exception, for example a commit after the
     * state is saved, is only logged.
     */
    public void updateMainFragment(){

        try {
            PetMainFragment cn=new PetMainFragment();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(android.R.animator.fade_in,
                    android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
            ft.replace(R.id.main_fragment_container, cn);
            ft.addToBackStack(null).commit();
        } catch (Exception e) {
            Log.e("exx", e.toString());
        }
    }
    /**
     * Uses this fragment's own manager, not a child manager, to put a new RoomObjectsFragment in
     * fragment_container; the transaction is not added to the back stack.
     */
    public void updateFragment(){
        Fragment fragment = new RoomObjectsFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment );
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
     * Maps the type spinner's text to a filter. Example: "-Dogs" sets the filter to "Dogs", turns
     * the spinner gray and reloads the listing; "-Show All" clears the filter and restores the
     * dark background.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {


        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // On selecting a spinner item

            if(!adapterView.getItemAtPosition(position).toString().equals( " ITEMS    \u21F5")) {
                if (adapterView.getItemAtPosition(position).toString().equals("-Cats")) {
                    MainActivity.setspeciality("Cats");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(position).toString().equals("-Dogs")) {
                    MainActivity.setspeciality("Dogs");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(position).toString().equals("-Birds")) {
                    MainActivity.setspeciality("Birds");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(position).toString().equals("-Fishes")) {
                    MainActivity.setspeciality("Fishes");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(position).toString().equals("-Rabbits")) {
                    MainActivity.setspeciality("Rabbits");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(position).toString().equals("-Rat")) {
                    MainActivity.setspeciality("Rat");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(position).toString().equals("-Show All")) {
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
     * Sets the area filter from AppData.getareaid at the selected position and reloads the
     * listing. Position 0 keeps the dark, unfiltered background; every other position turns gray.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {


        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // On selecting a spinner item
            if(position==0) {
                // If getareaid has fewer entries than the spinner, get throws
                // IndexOutOfBoundsException.
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }else{
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

}
