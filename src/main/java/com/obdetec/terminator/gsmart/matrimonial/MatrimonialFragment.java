/*
 * Hosts the matrimonial search screen. Three spinners set the gender, area and CAST BOUND filters,
 * which are stored statically in MainActivity, and each change rebuilds the MatrimonyListFragment
 * in the inner container so the list reads the new filters. onCreateView loads the list first,
 * then clears each filter as its spinner is set up, so a new screen starts unfiltered. The Show
 * All button clears every filter and replaces this whole fragment with a new one, which repeats
 * that setup. A spinner turns gray while its filter is active and goes back to the dark card color
 * when the filter is cleared.
 */
package com.obdetec.terminator.gsmart.matrimonial;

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

public class MatrimonialFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private String mParam1;
    private String mParam2;
    private String mParam3;
    private Spinner spinner1,spinner3,spinner6;
    Button btnm,btnf;
    FragmentManager fragmentManager;
    private OnFragmentInteractionListener mListener;
    public MatrimonialFragment() {
    }

    /**
     * Puts the three strings in the argument bundle, and onCreate reads them back into mParam1..3.
     * This way they are restored whenever the fragment is re-created from its arguments.
     */
    public static MatrimonialFragment newInstance(String param1, String param2,String param3) {
        MatrimonialFragment fragment = new MatrimonialFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the no-arg constructor has no arguments, so the three params stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matrimonial_main, container, false);

        MainActivity.back = 1;
        // Runs before the spinners are created; this order works only because updateFragment reads
        // no spinner.
        updateFragment();
        Button showall = (Button) view.findViewById(R.id.btnshowallmatrimonial);
        showall.bringToFront();
        showall.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The spinner fields are assigned later in onCreateView. A click can only arrive
                // after that method returns, so they are set by the time this runs.
                MainActivity.setArea("");
                MainActivity.setgender("");
                MainActivity.setYes("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner6.setBackgroundColor(spinner6.getContext().getResources().getColor(R.color.cardview_dark_background));
                // A new fragment is swapped in rather than the spinners being reset in place, so
                // all three spinners start again from their first entries.
                updateMainFragment();
            }
        });
        // Assigned after the Show All listener is attached; only updateMainFragment reads it, on
        // click.
        fragmentManager = getFragmentManager();
        spinner1=(Spinner)view.findViewById(R.id.gendermatrimonial);
        spinner1.setOnItemSelectedListener(new MatrimonialFragment.ItemSelectedListenerGender());
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(), R.array.matrimonialg, R.layout.textview);
        adapter1.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter1);
        spinner1.setGravity(Gravity.CENTER);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);}
        // Each filter is cleared right after its spinner is set up, so a newly created screen does
        // not inherit filters from an earlier one.
        MainActivity.setgender("");

        spinner3=(Spinner)view.findViewById(R.id.arealistmatrimonial);
        spinner3.setOnItemSelectedListener(new MatrimonialFragment.ItemSelectedListenerArea());
        // Area names come from AppData.getgetareatitle(). ItemSelectedListenerArea reads
        // AppData.getareaid at the same position, so the two lists must be in the same order.
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(getActivity(),R.layout.textview, AppData.getgetareatitle()  );
        dataAdapter1.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(dataAdapter1);
        spinner3.setGravity(Gravity.CENTER);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);}
        MainActivity.setArea("");

        spinner6=(Spinner)view.findViewById(R.id.cboundmatrimonial);
        spinner6.setOnItemSelectedListener(new MatrimonialFragment.ItemSelectedListenerCbound());
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getActivity(), R.array.matrimonialc, R.layout.textview);
        adapter2.setDropDownViewResource(R.layout.textview);
        spinner6.setAdapter(adapter2);
        spinner6.setGravity(Gravity.CENTER);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner6.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);}
        MainActivity.setYes("");

        return view;
    }
    public void updateMainFragment(){
        try {
            MatrimonialFragment mainFragment = new MatrimonialFragment();
            // Added to the back stack so Back returns to the previous fragment. Any exception from
            // the transaction, such as committing after state has been saved, is only logged.
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                    android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, mainFragment).addToBackStack(null).commit();
        }catch (Exception ex){
            Log.e("exx",ex.toString());
        }
    }
    public void updateFragment() {
        // A new list fragment on every call. It replaces whatever is in R.id.fragment_container
        // without a back-stack entry, so filter changes do not build up history.
        MatrimonyListFragment fragment2 = new MatrimonyListFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container,fragment2);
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
    public class ItemSelectedListenerArea implements  AdapterView.OnItemSelectedListener{
        /**
         * Both branches store AppData.getareaid.get(pos) and reload the list; they differ only in
         * color, dark for position 0 and gray otherwise. When the spinner reports its initial
         * position 0, the area becomes the first id, replacing the empty value set in
         * onCreateView. Example: pos 3 stores the fourth area id and turns the spinner gray.
         */
        public void onItemSelected(AdapterView<?> parent,   View view,int pos,long id) {

            if (pos == 0){
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();}
            else{
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();}
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    private class ItemSelectedListenerCbound implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Matches on the exact displayed text, spaces and arrow included, so the entries in
            // R.array.matrimonialc must equal these literals. An entry that matches none leaves
            // the filter and the list unchanged.
            if (parent.getItemAtPosition(pos).toString().equals(" CAST BOUND    ⇵")) {
                // header entry: no filter change
            } else if (parent.getItemAtPosition(pos).toString().equals("-Yes")) {
                MainActivity.setYes("Yes");
                spinner6.setBackgroundColor(spinner6.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-No")) {
                MainActivity.setYes("No");
                spinner6.setBackgroundColor(spinner6.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                // "Show All" clears the filter and restores the dark color, like the Show All
                // button.
                MainActivity.setYes("");
                spinner6.setBackgroundColor(spinner6.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
    private class ItemSelectedListenerGender implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Uses the same exact-text matching as the CAST BOUND listener, against
            // R.array.matrimonialg. Male and Female turn the spinner gray; Show All clears the
            // gender filter and restores the dark color.
            if (parent.getItemAtPosition(pos).toString().equals(" GENDER    ⇵")) {
                // header entry: no filter change
            } else if (parent.getItemAtPosition(pos).toString().equals("-Male")) {
                MainActivity.setgender("Male");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();

            }else if (parent.getItemAtPosition(pos).toString().equals("-Female")) {
                MainActivity.setgender("Female");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                MainActivity.setgender("");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
