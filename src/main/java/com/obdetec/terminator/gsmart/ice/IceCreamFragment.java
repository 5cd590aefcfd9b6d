/*
 * Shows an item spinner, an area spinner and a show-all button above a list, and keeps the list in
 * step with the chosen filters. Each selection writes its filter into MainActivity through
 * setspeciality or setArea and tints the spinner gray when a filter is active and dark when not.
 * It then calls updateFragment, which swaps a new ImageListFragment into fragment_container. The
 * show-all button clears both filters and replaces this whole screen with a fresh IceCreamFragment
 * on the back stack. onCreateView clears both filters at its end, after its own first
 * updateFragment call.
 */
package com.obdetec.terminator.gsmart.ice;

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

public class IceCreamFragment extends Fragment {


    FragmentManager fragmentManager;
    Button btnf,btnm;
    private Spinner spinner3,spinner1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public IceCreamFragment() {
        // Required empty public constructor
    }


    /**
     * The two values travel in the arguments Bundle, which the framework keeps when it recreates
     * the fragment, and onCreate reads them back.
     */
    public static IceCreamFragment newInstance(String param1, String param2) {
        IceCreamFragment fragment = new IceCreamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Arguments are null when the no-argument constructor is used, as updateMainFragment
            // does, and both params then stay null.
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }


        }//onCreate end


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View x =  inflater.inflate(R.layout.fragment_ice_main, container, false);
        MainActivity.back=1;
        // This first list swap calls getFragmentManager directly, because the fragmentManager
        // field is only assigned further down.
        updateFragment();
        Button btnshow=(Button)x.findViewById(R.id.btnshowallice);
        btnshow.bringToFront();
        btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both filters are cleared before the rebuild, so the new screen starts
                // unfiltered. The spinners already exist by the time a click can arrive.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();

            }//onclick end
        });
        fragmentManager = getFragmentManager();

        /*  ////////////////////////////////////START SPINNER CATEGORY///////////////////////////////////////  */

        spinner1 = (Spinner)x.findViewById(R.id.categorylistice);
        // A Spinner reports its initial selection once it is laid out, so both listeners run for
        // position 0 after onCreateView returns.
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.ice,R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        /*  ////////////////////////////////////END SPINNER CATEGORY///////////////////////////////////////  */
        spinner3 = (Spinner)x.findViewById(R.id.arealistice);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // The area titles must line up by position with AppData.getareaid, because the area
        // listener looks up the id at the selected position.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),R.layout.textview,AppData.getgetareatitle());
        adapter2.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter2);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // Clears any area or item filter left over from an earlier screen.
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return x;

    }//On Create View End



    ///####################################  SPINNER CATEGORY CLASS SPINNER CATEGORY///###################

    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
            // Labels must match the exact text, leading "-" included. The header label, or any
            // label not listed, changes nothing. Selecting "-Lassi", for example, sets the
            // speciality to "Lassi" and tints the spinner gray.
            if (!(parent.getItemAtPosition(position).toString().equals(" ITEMS    \u21f5"))) {

                if (parent.getItemAtPosition(position).toString().equals("-Ice Cream")) {
                    MainActivity.setspeciality("Ice Cream");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-IceCream Cone")) {
                    MainActivity.setspeciality("IceCream Cone");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                }else if (parent.getItemAtPosition(position).toString().equals("-Lassi")) {
                    MainActivity.setspeciality("Lassi");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                }else if (parent.getItemAtPosition(position).toString().equals("-Cold Drinks")) {
                    MainActivity.setspeciality("Cold Drinks");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                }else if (parent.getItemAtPosition(position).toString().equals("-Snacks")) {
                    MainActivity.setspeciality("Snacks");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                }else if (parent.getItemAtPosition(position).toString().equals("-Dairy Items")) {
                    MainActivity.setspeciality("Dairy Items");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                }else if (parent.getItemAtPosition(position).toString().equals("-Show All")) {
                    // "-Show All" clears the speciality and marks the spinner unfiltered with the
                    // dark colour.
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();

                }
            }

        }//onItemSelected end
        @Override
        public void onNothingSelected(AdapterView<?> parent){

        }
    }

    ///####################################END SPINNER CATEGORY CLASS /###################


    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id){
           // Both branches store the id at the selected position, and only the tint differs: dark
           // for position 0, gray for the rest. The initial selection after layout runs the first
           // branch, so the area becomes getareaid's first entry after onCreateView has cleared
           // it.
           if(position==0){
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();

            }else{
                MainActivity.setArea(AppData.getareaid.get(position));
               spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
               updateFragment();

            }//else end
        }//onItemSelected end

        @Override
        public void onNothingSelected(AdapterView<?> adapterView)
        {
        }
    }//spinner3 end


    /**
     * Each call builds a new ImageListFragment and replaces whatever is in fragment_container
     * without adding to the back stack, so a filter change is not a Back step. commit is
     * asynchronous, so the swap happens later on the main thread.
     */
    public void updateFragment() {
        ImageListFragment imageListFragment = new ImageListFragment();
        FragmentTransaction xf = getFragmentManager().beginTransaction();
        xf.replace(R.id.fragment_container, imageListFragment);
        xf.commit();
    }


    /**
     * Replaces the whole screen with a new IceCreamFragment using fade animations and adds it to
     * the back stack, so Back returns to the previous screen. Any exception is logged and the
     * screen stays as it was, for example from a commit after the state has been saved or from a
     * null fragmentManager before onCreateView.
     */
    public void updateMainFragment() {

        try {

            IceCreamFragment iceCreamFragment = new IceCreamFragment();
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in,
                            android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, iceCreamFragment).addToBackStack(null).commit();


        } catch (Exception ex) {

            Log.e("exx", ex.toString());

        }


    }



    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener reference is dropped on detach so the fragment holds nothing from its
        // former host.
        mListener = null;
    }
}
