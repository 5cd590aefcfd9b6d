/*
 * Builds the service station filter screen: a speciality spinner filled from R.array.station and
 * an area spinner filled from AppData's area titles. Each choice writes a filter through
 * MainActivity.setspeciality or setArea, recolours that spinner and calls updateFragment, which
 * puts a new HomeRoomFragment into fragment_container. The show-all button clears both filters and
 * replaces this whole screen in main_fragment_container with a new ServiceStationFragment on the
 * back stack. The filter values are held by MainActivity, not by this fragment.
 */
package com.obdetec.terminator.gsmart.servicestation;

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

public class ServiceStationFragment extends Fragment {

    Button btnf;
    Button btnm;
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    FragmentManager fragmentManager;
    private String mParam1;
    private String mParam2;

    /**
     * Packs the two strings under param1 and param2; onCreate reads them back into mParam1 and
     * mParam2 when arguments are present.
     */
    public static ServiceStationFragment newInstance(String param1, String param2) {
        ServiceStationFragment fragment = new ServiceStationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ServiceStationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    private Spinner spinner1,spinner3;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_servicestation_main, container, false);

        // MainActivity.back is set to 1 each time this view is created.
        MainActivity.back = 1;
        // Fills the child container before the spinners exist; updateFragment does not touch them.
        updateFragment();
        Button btnshowall = (Button)view.findViewById(R.id.btnshowallservicestation);
        btnshowall.bringToFront();

        // Resets both filters and both spinner colours, then rebuilds the whole screen. spinner1
        // and spinner3 are assigned below, before any click can arrive.
        btnshowall.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });
        // Kept for updateMainFragment; updateFragment calls getFragmentManager() afresh each time.
        fragmentManager = getFragmentManager();
        spinner1 = (Spinner)view.findViewById(R.id.availlistservicestation);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter
                .createFromResource(getActivity(), R.array.station,R.layout.textview);
        adapter1.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter1);
        spinner1.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        spinner3 = (Spinner)view.findViewById(R.id.arealistservicestation);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // Position n in this spinner matches AppData.getareaid.get(n), which
        // ItemSelectedListenerArea relies on.
        ArrayAdapter<CharSequence> adapter3 = new ArrayAdapter(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Both filters start empty each time the view is created.
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return view;
    }

    /**
     * Any exception from building or committing the transaction is logged under tag "exx", and the
     * current screen stays.
     */
    public void updateMainFragment(){
        try{
            Fragment fragment = new ServiceStationFragment();
            // The fade animations cover enter, exit, pop-enter and pop-exit; addToBackStack(null)
            // lets back return to the screen being replaced.
            fragmentManager.beginTransaction()

                    .setCustomAnimations( android.R.animator.fade_in,android.R.animator.fade_out,android.R.animator.fade_in,android.R.animator.fade_out)


                    .replace(R.id.main_fragment_container, fragment)
                    .addToBackStack(null)
                    .commit();
        }



        catch(Exception ex){
            Log.e("exx", ex.toString());

        }


    }
    /**
     * Replaces fragment_container with a fresh HomeRoomFragment on every call, with no back-stack
     * entry, so each filter change swaps the list in place.
     */
    public void updateFragment() {

        final HomeRoomFragment fragment = new HomeRoomFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * The selected position indexes AppData.getareaid directly; position 0 keeps the dark
     * background and any other position turns gray. Example: choosing position 3 sets the area to
     * getareaid.get(3), colours the spinner gray and reloads the list.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            if(arg2==0){
                MainActivity.setArea(AppData.getareaid.get(arg2));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }

            else {
                MainActivity.setArea(AppData.getareaid.get(arg2));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }

    }
    /**
     * Works on the item's text: a match such as "-Oil" sets the speciality without its leading
     * dash ("Oil"), turns the spinner gray and reloads the list. "-Show All" clears the speciality
     * and restores the dark colour.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            // The header entry compared here, and any text not matched below, change nothing.
            if (!adapterView.getItemAtPosition(i).toString().equals(" ITEMS    \u21F5")) {

                if (adapterView.getItemAtPosition(i).toString().equals("-General Services")){
                    MainActivity.setspeciality("General Services");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(i).toString().equals("-Clutch and brakes")){
                    MainActivity.setspeciality("Clutch and brakes");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(i).toString().equals("-Tyres/Tubes")){
                    MainActivity.setspeciality("Tyres/Tubes");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(i).toString().equals("-Scratch removal")){
                    MainActivity.setspeciality("Scratch removal");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(i).toString().equals("-Parts Replacement")){
                    MainActivity.setspeciality("Parts Replacement");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(i).toString().equals("-Oil")){
                    MainActivity.setspeciality("Oil");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(i).toString().equals("-Lights and Electrical")){
                    MainActivity.setspeciality("Lights and Electrical");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(i).toString().equals("-Engine Service")){
                    MainActivity.setspeciality("Engine Service");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if (adapterView.getItemAtPosition(i).toString().equals("-Show All")){
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }

            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
    @Override
    public void onDetach() {
        // Drops the listener reference when the fragment leaves its activity.
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback type for passing a Uri to the host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
