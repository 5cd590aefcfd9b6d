/*
 * Shows the car-sale screen, where two spinners pick a company filter and an area filter. Each
 * choice writes its filter into static MainActivity state, greys the spinner when a filter is
 * active, and then replaces R.id.fragment_container with a new HomeRoomFragment. The show-all
 * button clears both filters and swaps a fresh CarSellFragment into the main container, on the
 * back stack. onCreateView loads the list once and clears both filters before returning; the
 * spinners' first selection callbacks then set the real starting area and reload the list again.
 */
package com.obdetec.terminator.gsmart.carsell;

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

public class CarSellFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Copied from the arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Assigned after the show-all listener is attached, but that listener reads it only on a
     * click, by which time it is set.
     */
    FragmentManager fragmentManager;
    Button btnMore,btnFilter;
    /**
     * spinner1 picks the company and spinner3 the area; both stay fields so the listeners and the
     * show-all button can recolour them.
     */
    private Spinner spinner3,spinner1;

    public CarSellFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CarSellFragment.
     */
    public static CarSellFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle so that onCreate can read them back, including
        // when the system recreates the fragment.
        CarSellFragment fragment = new CarSellFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        final View mView = inflater.inflate(R.layout.fragment_carsell_main, container, false);
        MainActivity.back = 1;

        // Loads the list once with whatever filters MainActivity holds right now, which the end of
        // this method then clears; the spinner callbacks reload it again afterwards.
        updateFragment();
        btnMore = (Button) mView.findViewById(R.id.btnshowallcarsell);
        btnMore.bringToFront();
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both filters are cleared before the new fragment is created, so its spinners
                // start with no company and no area.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                // The dark card background marks a spinner with no active filter, and gray marks
                // one with a filter applied.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });
        fragmentManager = getFragmentManager();

        // Company choices come from the R.array.carsell resource, and ItemSelectedListenerSpec
        // matches them by their exact label text.
        spinner1

                = (Spinner) mView.findViewById(R.id.availlistcarsell);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        ArrayAdapter<CharSequence> adapter1 =
                ArrayAdapter.createFromResource(getActivity(), R.array.carsell,
                        R.layout.textview);
        adapter1.setDropDownViewResource
                (R.layout.textview);
        spinner1

                .setAdapter(adapter1);
        spinner1

                .setGravity(Gravity.CENTER);
        // setTextAlignment only exists from API 17, so older devices keep just the gravity set
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            //call methods which requires API level 17 here
            spinner1

                    .setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }


        // Area titles come from AppData.getgetareatitle(), and the selected position is used to
        // index AppData.getareaid, so both lists must have the same length and order.
        spinner3

                = (Spinner) mView.findViewById(R.id.arealistcarsell);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(),
                R.layout.textview, AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3
                .setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            //call methods which requires API level 17 here
            spinner3
                    .setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // This clears the area and company filters before the spinners report their first
        // selection. The area listener's position-0 callback then sets the area value that
        // actually holds.
        MainActivity.setArea("");
        MainActivity.setspeciality("");


        return mView;
    }


    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            // The header label is ignored; any other label is matched exactly and stored without
            // its leading "-", so "-Land Rover" sets "Land Rover". "-Show All" clears the company
            // filter, and an unmatched label changes nothing and does not reload the list.
            if (!adapterView.getItemAtPosition(pos).toString().equals(" COMPANY    \u21f5")) {
                if (adapterView.getItemAtPosition(pos).toString().equals("-Hyundai")) {
                    MainActivity.setspeciality("Hyundai");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-Maruti Suzuki")) {
                    MainActivity.setspeciality("Maruti Suzuki");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-Mahindra")) {
                    MainActivity.setspeciality("Mahindra");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-TATA")) {
                    MainActivity.setspeciality("TATA");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-Renault")) {
                    MainActivity.setspeciality("Renault");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-Ford")) {
                    MainActivity.setspeciality("Ford");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-Honda")) {
                    MainActivity.setspeciality("Honda");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-Chevrolet")) {
                    MainActivity.setspeciality("Chevrolet");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-Nissan")) {
                    MainActivity.setspeciality("Nissan");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-Jaguar")) {
                    MainActivity.setspeciality("Jaguar");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-Audi")) {
                    MainActivity.setspeciality("Audi");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-Volvo")) {
                    MainActivity.setspeciality("Volvo");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-Land Rover")) {
                    MainActivity.setspeciality("Land Rover");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-BMW")) {
                    MainActivity.setspeciality("BMW");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (adapterView.getItemAtPosition(pos).toString().equals("-Show All")) {
                    // An empty company string means no company filter, the same value the show-all
                    // button and onCreateView use.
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




    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos,
                                   long id) {


            // Both branches store the area id at the same position; only the colour differs.
            // Position 0 keeps the dark unfiltered colour, while position 3, for example, stores
            // getareaid.get(3) and turns the spinner gray. A shorter id list throws
            // IndexOutOfBoundsException.
            if (pos==0){
                String imgdata = AppData.getareaid.get(pos);
                MainActivity.setArea(imgdata);
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }else {
                String imgdata = AppData.getareaid.get(pos);
                MainActivity.setArea(imgdata);
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Replaces the whole main container with a new CarSellFragment and adds the change to the back
     * stack, so Back returns to the previous screen; any exception is only logged.
     */
    public void updateMainFragment(){
        try {
            CarSellFragment back_fragment = new CarSellFragment();
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_container,back_fragment).addToBackStack(null).commit();

        }catch (Exception e){
            Log.e("exx",e.toString());
        }
    }

    /**
     * Reloads the list fragment without a back-stack entry, so filter changes don't pile up Back
     * steps. It calls getFragmentManager() directly because its first call in onCreateView runs
     * before the fragmentManager field is assigned.
     */
    public void updateFragment(){
        Fragment fragment = new HomeRoomFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment is no longer attached to its activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
