/*
 * Shows listings filtered by type and by area. Two spinners and a show-all button write the
 * filters through MainActivity.setspeciality and MainActivity.setArea, and updateFragment then
 * replaces fragment_container with a new ImageListFragment. onCreateView loads that list once
 * before the spinners exist and clears both filters. The area spinner's first selection callback
 * then sets the area and loads the list again. Show-all clears both filters and replaces this
 * whole fragment in main_fragment_container with a fresh copy, whose spinners start again at their
 * first items.
 */
package com.obdetec.terminator.gsmart.listing3;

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

public class IspFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    FragmentManager fragmentManager;
    Button fragmentButton,mainButton;

    private String mParam1;
    private String mParam2;

    private Spinner spinner1,spinner3;
    private OnFragmentInteractionListener mListener;

    public IspFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the two strings in the arguments bundle so they survive re-creation; onCreate reads
     * them back.
     */
    public static IspFragment newInstance(String param1, String param2) {
        IspFragment fragment = new IspFragment();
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
        final View rootView = inflater.inflate(R.layout.fragment_isp_main, container, false);

        MainActivity.back=1;
        // Runs before the spinners are set up, so the list first loads with whatever filters
        // MainActivity already holds.
        updateFragment();

        Button button=(Button)rootView.findViewById(R.id.btnshowallisp);
        button.bringToFront();

        // The listener uses spinner1 and spinner3, which are assigned further down, but both are
        // set before any click can arrive.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setArea("");
                MainActivity.setspeciality("");

                // Resets both spinner backgrounds to the dark colour that marks no active filter
                // before the fragment is rebuilt.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });
        // Kept for updateMainFragment, which runs from the button only after this view is built.
        fragmentManager=getFragmentManager();

        spinner1= (Spinner) rootView.findViewById(R.id.availlistisp);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(),R.array.isp,R.layout.textview);
        adapter1.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter1);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists from API 17, so older devices rely on gravity alone.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(Spinner.TEXT_ALIGNMENT_CENTER);
        }



        spinner3= (Spinner) rootView.findViewById(R.id.arealistisp);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Area titles come from AppData.getgetareatitle, and ItemSelectedListenerArea looks up the
        // id at the same position in AppData.getareaid, so both lists must match in order and
        // length.
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(),R.layout.textview, AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(Spinner.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area and type filters. This runs before the area spinner's first selection
        // callback. That callback then sets the area from getareaid.get(0).
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return rootView;


    }
    /**
     * Replaces this fragment with a new one and adds it to the back stack, so back returns to the
     * previous instance. Any exception, such as committing after the state has been saved, is only
     * logged.
     */
    public void updateMainFragment(){

        try {
            IspFragment ispFragment = new IspFragment();
            fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out
                    )
                    .replace(R.id.main_fragment_container,ispFragment).addToBackStack(null).commit();
        }catch (Exception e){
            Log.e("exx",e.toString());
        }

    }



    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Both branches store the id at the selected position. Position 0 keeps the dark
            // background, and any other position turns the spinner gray to show that a filter is
            // on.
            if (position == 0) {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }

    public void updateFragment() {
        // Each call builds a new list fragment. It is not added to the back stack, so back does
        // not undo a filter change.
        ImageListFragment newFragment = new ImageListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // Replace whatever is in the fragment_container view with this fragment
        transaction.replace(R.id.fragment_container, newFragment);

        // Commit the transaction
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

    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Items are matched by their exact text from R.array.isp. The header text is skipped,
            // and any text not listed below changes nothing. For example "-COMMERCIAL" stores
            // "COMMERCIAL", without the leading dash, and reloads the list.
            if(!(parent.getItemAtPosition(position).toString().equals(" TYPES    ⇵"))){
                if(parent.getItemAtPosition(position).toString().equals("-RESIDENTIAL")){

                    MainActivity.setspeciality("RESIDENTIAL");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                }else if(parent.getItemAtPosition(position).toString().equals("-COMMERCIAL")){
                    MainActivity.setspeciality("COMMERCIAL");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(position).toString().equals("-TEMPORARY")){
                    MainActivity.setspeciality("TEMPORARY");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(position).toString().equals("-Show All")){
                    // Clears the type filter and restores the dark background, like the show-all
                    // button.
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

}
