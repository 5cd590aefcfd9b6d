/*
 * Builds a print listing screen with two filter spinners: a category list from R.array.print and
 * an area list from AppData's area titles. Each selection is written to MainActivity's static area
 * or speciality value. A fresh RoomObjectsFragment is then swapped into fragment_container to show
 * results. The "show all" button clears both filters and replaces this fragment with a new
 * instance in main_fragment_container, on the back stack. Filters are also cleared each time the
 * view is built.
 */
package com.obdetec.terminator.gsmart.print;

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

public class PrintMainFragment extends Fragment
{
    Button btnf;
    Button btnm;
    private Spinner spinner1;
    private Spinner spinner3;
    private String mParam1;
    private String mParam2;
    FragmentManager fragmentManager;
    private OnFragmentInteractionListener mListener;
    public PrintMainFragment()
    {

    }
    /**
     * Stores param1 and param2 in the argument bundle; onCreate reads them back under the same
     * keys.
     */
    public static PrintMainFragment newInstance(String param1, String param2)
    {
        PrintMainFragment fragment = new PrintMainFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    /**
     * The child list is loaded before the spinners exist, using whatever filters MainActivity
     * holds at that moment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_print_main, container, false);
        MainActivity.back=1;

        updateFragment();
        Button allbtn =view.findViewById(R.id.btnshowallprint);
        allbtn.bringToFront();
        // spinner1 and spinner3 are assigned later in this method, but clicks arrive only after
        // onCreateView returns, so both are set by then.
        allbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        // updateMainFragment uses this field, so it only works after onCreateView has run.
        fragmentManager = getFragmentManager();
        spinner1 = (Spinner) view.findViewById(R.id.availlistprint);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        ArrayAdapter<CharSequence> spec = ArrayAdapter.createFromResource(getActivity(), R.array.print, R.layout.textview);
        spec.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(spec);
        spinner1.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        spinner3 = (Spinner) view.findViewById(R.id.arealistprint);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // The area title at index i must line up with AppData.getareaid at index i. The selection
        // listener maps a spinner position to an id by that index.
        ArrayAdapter<String> spec1 = new ArrayAdapter<>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        spec1.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(spec1);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area and category filters each time the view is built. Once laid out, the area
        // spinner reports position 0, which then sets the area to getareaid.get(0).
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;
    }

    public interface OnFragmentInteractionListener
    {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Swaps in a new PrintMainFragment with fade animations and adds it to the back stack, so Back
     * returns to the previous instance. Any exception, such as committing after the state is
     * saved, is only logged.
     */
    public void updateMainFragment()
    {
        try
        {

            PrintMainFragment newFragment = new PrintMainFragment();
            FragmentTransaction transaction;
            transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
            transaction.replace(R.id.main_fragment_container, newFragment)
                    .addToBackStack(null)
                    .commit();


        }
        catch (Exception ex)
        {
            Log.e("exx",ex.toString());
        }

    }
    /**
     * Each call creates a new RoomObjectsFragment and replaces the child container without a back
     * stack entry, so repeated filter changes do not pile up Back steps.
     */
    public void updateFragment()
    {

        RoomObjectsFragment secondFragment = new RoomObjectsFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, secondFragment);
        transaction.commit();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener
    {
        /**
         * Every position sets the area id at that index. Only the background differs: position 0
         * gets the dark color, and any other position gets gray to mark an active filter.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int pos,long id)
        {
            if (pos == 0)
            {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
            else
            {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }
        public void onNothingSelected(AdapterView<?> parent)
        {
        }
    }

    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener
    {
        /**
         * Position 0 is ignored and leaves the category as it is. Otherwise the item's label
         * decides the filter value passed to MainActivity.setspeciality.
         */
        public void onItemSelected(AdapterView<?> av, View v, int pos, long id)
        {
            if (pos != 0)
            {
                // "-Show All" clears the category filter and marks the spinner unfiltered (dark).
                if (av.getItemAtPosition(pos).toString().equals("-Show All"))
                {
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
                else if (av.getItemAtPosition(pos).toString().equals("-Letter-pad"))
                {
                    MainActivity.setspeciality("Letter-pad");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else
                {
                    // Drops all hyphens from the label, e.g. "-Offset" sets the speciality to
                    // "Offset".
                    MainActivity.setspeciality(av.getItemAtPosition(pos).toString().replace("-", ""));
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

            }
        }

        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }
}
