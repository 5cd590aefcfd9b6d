/*
 * Shows the hostel filter controls (two stay-type buttons, an "Only For" spinner and an area
 * spinner) above a HostelListFragment held in fragment_container. Each choice writes a filter
 * value through static MainActivity setters (setfacilities, setlimit, setArea), recolours its
 * control and calls updateFragment(), which puts a new HostelListFragment in the container. The
 * show-all button clears all three values and replaces this whole fragment in
 * main_fragment_container through updateMainFragment(), so every control starts again from its
 * first entry. onCreateView commits the first list before wiring the controls, then clears the
 * three values. The spinners' initial selection callbacks, which Android delivers after layout,
 * can set values and reload the list again.
 */
package com.obdetec.terminator.gsmart.hostel;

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

public class HostelFilterFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button stayButton;
    Button stayFoodButton;
    FragmentManager fragmentManager;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private Spinner spinner1;
    private Spinner spinner3;

    public HostelFilterFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle so they survive the fragment being recreated;
     * onCreate copies them back into mParam1 and mParam2.
     */
    public static HostelFilterFragment newInstance(String param1, String param2) {
        HostelFilterFragment fragment = new HostelFilterFragment();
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
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_hostel_main, container, false);
        MainActivity.back = 1;
        // commit() is asynchronous, so the list fragment is attached only after this method
        // returns, by which time the three filter values below have been cleared.
        updateFragment();
        rootView.findViewById(R.id.btnshowallhostel).bringToFront();
        rootView.findViewById(R.id.btnshowallhostel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setArea("");
                MainActivity.setfacilities("");
                MainActivity.setlimit("");
                // stayButton and stayFoodButton are assigned further down in this method. That is
                // fine here, because this listener only runs on a click after onCreateView has
                // returned.
                stayFoodButton.setBackgroundColor(stayFoodButton.getContext().getResources().getColor(R.color.color_primary_dark));
                stayButton.setBackgroundColor(stayButton.getContext().getResources().getColor(R.color.color_primary_dark));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        // This is the manager that holds this fragment; updateMainFragment uses it to replace the
        // outer main_fragment_container.
        fragmentManager = getFragmentManager();
        stayButton = rootView.findViewById(R.id.btns);
        stayFoodButton = rootView.findViewById(R.id.btnsf);

        stayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pressed button gets onclickbutton and the other gets color_primary_dark, so
                // at most one of the two looks selected.
                stayButton.setBackgroundColor(stayButton.getContext().getResources().getColor(R.color.onclickbutton));
                stayFoodButton.setBackgroundColor(stayFoodButton.getContext().getResources().getColor(R.color.color_primary_dark));
                // The label is stored verbatim through setfacilities, e.g. "Only For Stay, Food
                // excluded", and the list is rebuilt right away.
                MainActivity.setfacilities("Only For Stay, Food excluded");
                updateFragment();
            }
        });

        stayFoodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stayButton.setBackgroundColor(stayButton.getContext().getResources().getColor(R.color.color_primary_dark));
                stayFoodButton.setBackgroundColor(stayFoodButton.getContext().getResources().getColor(R.color.onclickbutton));
                MainActivity.setfacilities("Stay and Food Facility");
                updateFragment();
            }
        });

        spinner1 = rootView.findViewById(R.id.limitlisthostel);
        // The listener is attached before the adapter. After layout the spinner reports its
        // initial selection, which changes nothing only if that entry is the " Only For    ⇵"
        // header.
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerLimit());
        ArrayAdapter<CharSequence> adapter11 = ArrayAdapter.createFromResource(getActivity(),
                R.array.limit, R.layout.textview);
        adapter11.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter11);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so older devices keep just
        // the gravity setting.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner3 = rootView.findViewById(R.id.arealisthostel);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // Entries come from AppData.getgetareatitle(), while ItemSelectedListenerArea looks up the
        // selected position in AppData.getareaid. Both lists must therefore have the same order
        // and length.
        ArrayAdapter adapter3 = new ArrayAdapter<>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // Clears the area, the "Only For" limit and the stay choice on every view creation. The
        // area spinner's initial selection then sets the area to getareaid.get(0) and reloads the
        // list.
        MainActivity.setArea("");
        MainActivity.setlimit("");
        MainActivity.setfacilities("");

        return rootView;
    }

    /**
     * Puts a fresh HostelFilterFragment in main_fragment_container with fades and adds the step to
     * the back stack, so Back returns to the screen shown before. Any exception, such as
     * committing after the manager has saved its state, is only logged.
     */
    public void updateMainFragment() {
        try {
            HostelFilterFragment fragment;
            fragment = new HostelFilterFragment();
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception ex) {
            Log.e("exx", ex.toString());
        }
    }

    /**
     * Replaces only the inner list container and adds nothing to the back stack, so filter changes
     * never pile up Back steps. It calls getFragmentManager() itself rather than using the
     * fragmentManager field, so it works even on the first call, before onCreateView has set that
     * field.
     */
    public void updateFragment() {
        Fragment newFragment = new HostelListFragment();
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
     * Maps each label to a filter value by dropping the leading "-", so "-Working Man" becomes
     * "Working Man", and greys the spinner. "-Show All" clears the value and restores the dark
     * background. Any label not listed leaves both the filter and the list unchanged.
     */
    private class ItemSelectedListenerLimit implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // The header entry " Only For    ⇵" is skipped, so selecting it neither changes the
            // filter nor reloads.
            if (!adapterView.getItemAtPosition(i).toString().equals(" Only For    ⇵")) {
                if (adapterView.getItemAtPosition(i).toString().equals("-Girls")) {
                    MainActivity.setlimit("Girls");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(i).toString().equals("-Boys")) {
                    MainActivity.setlimit("Boys");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(i).toString().equals("-Working Woman")) {
                    MainActivity.setlimit("Working Woman");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(i).toString().equals("-Working Man")) {
                    MainActivity.setlimit("Working Man");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(i).toString().equals("-Girls & Boys")) {
                    MainActivity.setlimit("Girls & Boys");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (adapterView.getItemAtPosition(i).toString().equals("-Show All")) {
                    MainActivity.setlimit("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Each position i sets the area to AppData.getareaid.get(i), position 0 included. The two
     * branches differ only in colour: dark for position 0, gray for any other area.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (i == 0){
                MainActivity.setArea(AppData.getareaid.get(i));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }else{
                MainActivity.setArea(AppData.getareaid.get(i));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
