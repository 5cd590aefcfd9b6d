/*
 * Shows the dairy browsing screen: a product spinner, an area spinner and a show-all button above
 * a nested list area. Each spinner choice stores a filter through MainActivity.setspeciality or
 * MainActivity.setArea. It then colours its spinner gray for an active filter or dark for none and
 * swaps a new AdListFragment into R.id.fragment_container. Show all clears both filters and
 * replaces this whole fragment in R.id.main_fragment_container with a fresh copy added to the back
 * stack. The filters live in MainActivity static state, so they outlast this fragment and are
 * shared with any other code that reads them.
 */
package com.obdetec.terminator.gsmart.ads;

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

public class DairyFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys used by newInstance to store the arguments and by onCreate to read them back.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * spinner1 chooses a product and spinner3 an area; the listeners and the show-all button
     * change their background colours.
     */
    private Spinner spinner1, spinner3;
    private String mParam1;
    private String mParam2;
    Button btnf,btnm;
    private OnFragmentInteractionListener mListener;
    /**
     * Set in onCreateView; updateMainFragment depends on it, so it works only after the view has
     * been created.
     */
    FragmentManager fragmentManager;
    public DairyFragment() {
        // Required empty public constructor
    }


    /**
     * Arguments go into a Bundle, so Android keeps them across fragment recreation, and onCreate
     * restores them into mParam1 and mParam2.
     */
    public static DairyFragment newInstance(String param1, String param2) {
        DairyFragment fragment = new DairyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was built through the empty constructor instead of newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_dairy_main, container, false);
        // Sets the static MainActivity.back flag to 1 each time this view is built.
        MainActivity.back=1;
        // commit() only schedules the transaction, so the nested list is created after this method
        // returns, once the filters below are reset to empty.
        updateFragment();
        Button btnall= (Button)  view.findViewById(R.id.btnshowalldairy);
        btnall.bringToFront();
        btnall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both filters before the replace makes the new fragment start
                // unfiltered.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

            fragmentManager = getFragmentManager();
            spinner1 = (Spinner) view.findViewById(R.id.categorylistdairy);
            spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
            ArrayAdapter<CharSequence> adapter = null;

               // Product labels come from the R.array.dairy resource, and ItemSelectedListenerSpec
               // matches them by exact text.
               adapter = ArrayAdapter.createFromResource(getActivity(), R.array.dairy, R.layout.textview);

            adapter.setDropDownViewResource(R.layout.textview);
            spinner1.setAdapter(adapter);
            spinner1.setGravity(Gravity.CENTER);
            // setTextAlignment exists from API 17 (JELLY_BEAN_MR1), so older devices rely on
            // setGravity alone.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            spinner3 = (Spinner) view.findViewById(R.id.arealistdairy);

            spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
            // ItemSelectedListenerArea maps the chosen position to AppData.getareaid by index, so
            // this title list and that id list must share order and length.
            ArrayAdapter<CharSequence> adapterarea = new ArrayAdapter(getActivity(), R.layout.textview, AppData.getgetareatitle());
            adapterarea.setDropDownViewResource(R.layout.textview);
            spinner3.setAdapter(adapterarea);

            spinner3.setGravity(Gravity.CENTER);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Each rebuild of the view starts with no area and no product filter.
            MainActivity.setArea("");
            MainActivity.setArea("");
            MainActivity.setspeciality("");

        return view;
    }


    /**
     * Replaces this fragment with a new DairyFragment, fading on enter, exit, pop enter and pop
     * exit; because of addToBackStack, Back returns to the previous screen. Any exception, such as
     * a null fragmentManager, is only logged.
     */
    public void updateMainFragment() {
        try {
            DairyFragment mainFragment = new DairyFragment();
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, mainFragment).addToBackStack(null).commit();
        }
        catch (Exception e){Log.e("exx",e.toString());}

    }
    /**
     * Replaces the nested list with a new AdListFragment on every call, even when the filter did
     * not change, using getFragmentManager() rather than the fragmentManager field.
     */
    public void updateFragment() {
        AdListFragment newFragment = new AdListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, newFragment);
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

    /**
     * Turns a product label into a filter value by dropping its leading dash, so "-Lassi" becomes
     * "Lassi", while "-Show All" clears the filter. The header " PRODUCTS    ⇵" and any unmatched
     * label change nothing.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
            // Comparisons are exact, spaces included, so a label changed in the array resource
            // must be changed here too.
            if (!parent.getItemAtPosition(pos).toString().equals(" PRODUCTS    ⇵")) {
                if (parent.getItemAtPosition(pos).toString().equals("-Ice Cream")) {
                    MainActivity.setspeciality("Ice Cream");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-IceCream Cone")) {
                    MainActivity.setspeciality("IceCream Cone");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Lassi")) {
                    MainActivity.setspeciality("Lassi");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Milk")) {
                    MainActivity.setspeciality("Milk");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Sweets")) {
                    MainActivity.setspeciality("Sweets");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Chhash")) {
                    MainActivity.setspeciality("Chhash");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Dahi")) {
                    MainActivity.setspeciality("Dahi");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    // An empty speciality removes the product filter, and the dark background
                    // marks the spinner as unfiltered.
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }

            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> pa) {
        }
    }


    /**
     * Position 0 gets the dark, unfiltered background but still stores AppData.getareaid.get(0) as
     * the area; any other position turns gray. For example, position 3 stores the id at index 3.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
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
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
}
