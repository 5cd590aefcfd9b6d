/*
 * Shows the traders screen: a type spinner, an area spinner and a show-all button above a child
 * results area. Choosing a type or area stores it through MainActivity's static setters, and then
 * updateFragment puts a new HomeRoomFragment into fragment_container, so filters pass by shared
 * static state rather than by arguments. The show-all button clears both filters and replaces this
 * whole screen in main_fragment_container with a fresh TradersFragment on the back stack, which
 * rebuilds both spinners at their first entries. onCreateView loads the child once, builds the
 * spinners, and then clears both filters.
 */
package com.obdetec.terminator.gsmart.traders;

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

public class TradersFragment extends Fragment {


    /**
     * Keys under which newInstance stores its two strings in the arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    private OnFragmentInteractionListener mListener;



    //layouts

    private Spinner spinner1 ;

    private Spinner spinner3;

    Button btnf;

    Button btnm;

    FragmentManager fragmentManager;

    public TradersFragment() {}

    /**
     * Passes the values through setArguments rather than a constructor, so they are restored when
     * the system recreates the fragment.
     */
    public static TradersFragment newInstance(String param1, String param2) {
        TradersFragment fragment = new TradersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment comes from the no-argument constructor, as in
        // updateMainFragment.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_traders_main, container, false);
        MainActivity.back=1;
        // Loads the results child as soon as the view is created, before either filter spinner is
        // set up.
        updateFragment();

        Button show=(Button)rootView.findViewById(R.id.btnshowalltraders);
        show.bringToFront();
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.setArea("");
                MainActivity.setspeciality("");
                // spinner1 and spinner3 are assigned further down in this method; clicks only
                // arrive after it returns, so both are set by then.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        // Kept for updateMainFragment; it is the manager holding this fragment, so that replace
        // swaps this screen itself.
        fragmentManager=getFragmentManager();


        //spec

        spinner1=(Spinner)rootView.findViewById(R.id.availlisttraders);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // Entries from R.array.traders are matched by exact text in ItemSelectedListenerSpec, so
        // changing an entry there needs the same change in the listener.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.traders, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);

        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17.
        if(Build.VERSION.SDK_INT>=17) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);}


        //area

        spinner3 = (Spinner) rootView.findViewById(R.id.arealisttraders);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Area titles come from AppData; ItemSelectedListenerArea looks up AppData.getareaid at
        // the same position, so both lists must keep the same order and length.
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(),
                R.layout.textview,
                AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);

        spinner3.setGravity(Gravity.CENTER);
        if(Build.VERSION.SDK_INT>=17) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);}

        // Both filters are reset each time the view is built.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return rootView;
    }


    /**
     * Fades in and out both on commit and on back, and addToBackStack lets back return to the
     * screen that was replaced.
     */
    public void updateMainFragment(){
        Fragment newFragment = new TradersFragment();

        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.main_fragment_container, newFragment).addToBackStack(null).commit();

    }


    /**
     * Swaps the results child for a new HomeRoomFragment each time a filter changes; it is not
     * added to the back stack, so repeated filtering does not pile up back entries, and commit
     * runs the swap later rather than at once.
     */
    public void updateFragment() {

        Fragment newFragment = new HomeRoomFragment();
        FragmentTransaction fragmentTransaction= getFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.fragment_container,newFragment);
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


    //spinner spec

    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            // The header entry is ignored, so choosing it leaves the filter as it was; entries
            // matching no branch below are ignored the same way.
            if (!parent.getItemAtPosition(pos).toString().equals(" TYPES    \u21f5")) {
                // Each dealer entry sets the speciality to its text without the leading dash and
                // greys the spinner, so "-Glass Dealers" becomes "Glass Dealers"; "-Building Ng
                // Material Dealers" instead sends "Green Ng Building Material Dealers".
                if (parent.getItemAtPosition(pos).toString().equals("-Pump Dealers")) {
                    MainActivity.setspeciality("Pump Dealers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else  if(parent.getItemAtPosition(pos).toString().equals("-Steel Dealers")){
                    MainActivity.setspeciality("Steel Dealers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else  if(parent.getItemAtPosition(pos).toString().equals("-Tool Dealers")){
                    MainActivity.setspeciality("Tool Dealers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else  if(parent.getItemAtPosition(pos).toString().equals("-Traders")){
                    MainActivity.setspeciality("Traders");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(pos).toString().equals("-Water Pump Dealers")){
                MainActivity.setspeciality("Water Pump Dealers");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }  else if(parent.getItemAtPosition(pos).toString().equals("-Sand Dealers")){
                MainActivity.setspeciality("Sand Dealers");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if(parent.getItemAtPosition(pos).toString().equals("-Pipe Fitting Dealers")){
                MainActivity.setspeciality("Pipe Fitting Dealers");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }  else if(parent.getItemAtPosition(pos).toString().equals("-Building Material Dealers")){
                MainActivity.setspeciality("Building Material Dealers");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }  else if(parent.getItemAtPosition(pos).toString().equals("-Steel Building Material Dealers")){
                MainActivity.setspeciality("Steel Building Material Dealers");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if(parent.getItemAtPosition(pos).toString().equals("-Architectural Building Material Dealers")){
                MainActivity.setspeciality("Architectural Building Material Dealers");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if(parent.getItemAtPosition(pos).toString().equals("-Green Building Material Dealers")){
                MainActivity.setspeciality("Green Building Material Dealers");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if(parent.getItemAtPosition(pos).toString().equals("-Building Ng Material Dealers")){
                MainActivity.setspeciality("Green Ng Building Material Dealers");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if(parent.getItemAtPosition(pos).toString().equals("-Glass Dealers")){
                MainActivity.setspeciality("Glass Dealers");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if(parent.getItemAtPosition(pos).toString().equals("-Aluminium Dealers")){
                MainActivity.setspeciality("Aluminium Dealers");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if(parent.getItemAtPosition(pos).toString().equals("-Show All")){
                MainActivity.setspeciality("");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }

            }}

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }


    //spinner area



    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            // Both branches store getareaid at the chosen position and reload the results; only
            // the colour differs, dark for the first entry and grey for any other.
            if (pos == 0) {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

}
