/*
 * Builds the motor-showroom screen: a brand spinner, an area spinner and a Show All button above
 * an inner container. Each choice stores a filter through MainActivity's static setters and then
 * replaces that inner container with a new MotorShowroomFragment2. Brand entries are matched by
 * their exact display text, and area entries by position in AppData.getareaid. Show All clears
 * both filters and swaps in a fresh copy of this whole fragment on the back stack. Building the
 * view also sets MainActivity.back to 1 and clears both filters, and the spinners' first selection
 * callbacks may then set them again.
 */
package com.obdetec.terminator.gsmart.showroom;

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

public class MotorShowroomFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    Button btnf,btnm;
    FragmentManager fragmentManager;
    /**
     * Assigned in onCreateView; the click handler and both listeners use them only after it
     * returns.
     */
    private Spinner spinner1,spinner3;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * Arguments go in a Bundle so the framework restores them when it recreates the fragment
     * through the no-argument constructor.
     */
    public static MotorShowroomFragment newInstance(String param1, String param2) {
        MotorShowroomFragment fragment = new MotorShowroomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs this public no-argument constructor to recreate the fragment.
     */
    public MotorShowroomFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments made with the bare constructor, as updateMainFragment does, have no arguments,
        // so both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_motorshowroom_main, container, false);
        MainActivity.back=1;
        // commit() only schedules the transaction, so the replacement runs later on the main
        // thread, not inside onCreateView.
        updateFragment();

        Button ShowAllButton =(Button) view.findViewById(R.id.btnshowallmotorshowroom);
        ShowAllButton.bringToFront();
        ShowAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clears both filters and resets both spinners to the dark background before
                // replacing the whole screen. The spinners are assigned further down, which works
                // because a click can only arrive after onCreateView returns.
                MainActivity.setArea("");
                MainActivity.setspeciality("");

                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });
        // Saved for updateMainFragment; getFragmentManager() returns the manager that holds this
        // fragment.
        fragmentManager = getFragmentManager();

        spinner1 = (Spinner) view.findViewById(R.id.availlistmotorshowroom);
        // The listener is set before the adapter, so it also receives the spinner's first
        // selection once the spinner is laid out.
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        //Creating the ArrayAdapter instance having the brand list
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),R.array.motorshowroom, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        //Setting the ArrayAdapter data on the Spinner
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner3 = (Spinner) view.findViewById(R.id.arealistmotorshowroom);
        spinner3.setOnItemSelectedListener(new MotorShowroomFragment.ItemSelectedListenerArea());
        //Creating the ArrayAdapter instance having the area list
        ArrayAdapter adapter3 = new ArrayAdapter(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        //Setting the ArrayAdapter data on the Spinner
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices keep just the centre gravity.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }


        // Clears the area and brand filters each time the view is built. Once the area spinner
        // reports its initial selection, the listener replaces the area with the id at position 0.
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return view;
    }



    /**
     * Replaces the main container with a new MotorShowroomFragment and adds it to the back stack,
     * so Back returns to the previous fragment. Any exception, such as IllegalStateException after
     * the state was saved, is only logged under "exx".
     */
    public void updateMainFragment(){
        try{
            MotorShowroomFragment fragment = new MotorShowroomFragment();
            fragmentManager.beginTransaction().setCustomAnimations(
                    android.R.animator.fade_in, android.R.animator.fade_out,
                    android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, fragment).addToBackStack(null)
                    .commit();
        } catch(Exception e){
            Log.e("exx",e.toString());
        }
    }

    /**
     * A new MotorShowroomFragment2 replaces the inner container on each call, with no back-stack
     * entry, so Back does not step through filter changes. It runs when the view is built and on
     * every handled spinner selection, including the first ones the spinners report, so opening
     * the screen can replace the inner fragment several times.
     */
    public void updateFragment(){
        MotorShowroomFragment2 fragment = new MotorShowroomFragment2();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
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
     * Matches the selected entry's text exactly. The header entry is ignored. Each listed "-Brand"
     * entry stores the name without its leading hyphen (e.g. "-Land Rover" stores "Land Rover"),
     * turns the spinner gray and refreshes the list, and text that matches no branch does nothing.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            if(!parent.getItemAtPosition(position).toString().equals(" ITEMS    \u21f5")) {


                //On selecting a spinner item
                if(parent.getItemAtPosition(position).toString().equals("-Hyundai")) {
                    MainActivity.setspeciality("Hyundai");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Maruti Suzuki")) {
                    MainActivity.setspeciality("Maruti Suzuki");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Mahindra")) {
                    MainActivity.setspeciality("Mahindra");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-TATA")) {
                    MainActivity.setspeciality("TATA");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Renault")) {
                    MainActivity.setspeciality("Renault");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Ford")) {
                    MainActivity.setspeciality("Ford");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Honda")) {
                    MainActivity.setspeciality("Honda");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Chevrolet")) {
                    MainActivity.setspeciality("Chevrolet");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Nissan")) {
                    MainActivity.setspeciality("Nissan");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Jaguar")) {
                    MainActivity.setspeciality("Jaguar");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Audi")) {
                    MainActivity.setspeciality("Audi");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Volvo")) {
                    MainActivity.setspeciality("Volvo");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Land Rover")) {
                    MainActivity.setspeciality("Land Rover");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-BMW")) {
                    MainActivity.setspeciality("BMW");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Show All")) {
                    // "-Show All" clears the speciality and restores the dark background, like the
                    // Show All button.
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }


            }
        }

        /**
         * Leaves the stored speciality as it was.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Stores the id at the selected position of AppData.getareaid and refreshes the list. If the
     * title and id lists differ in order, a title is paired with another area's id.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Both branches store the id and refresh the list; they differ only in colour, e.g.
            // position 0 stores getareaid.get(0) but keeps the dark background used when no filter
            // is set, while any other position turns the spinner gray.
            if(position == 0)
            {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();

            }
            else
            {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        /**
         * Leaves the stored area as it was.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
