/*
 * Shows the marriage hall screen. An event spinner and an area spinner set filters through
 * MainActivity.setspeciality and setArea, and each choice replaces the inner fragment_container
 * with a new HallListFragment. A show-all button clears both filters, then replaces this whole
 * fragment in main_fragment_container with a fresh copy on the back stack, which rebuilds the
 * spinners at their first entries. A gray spinner background marks an active filter, and the dark
 * card color marks a cleared one.
 */
package com.obdetec.terminator.gsmart.marriagehall;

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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MarriageHallFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MarriageHallFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public MarriageHallFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MarriageHallFragment.
     */
    public static MarriageHallFragment newInstance(String param1, String param2) {
        MarriageHallFragment fragment = new MarriageHallFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both spinners are assigned in onCreateView. The listeners that read them run only after the
     * view exists.
     */
    private Spinner spinner1, spinner3;
    Button btnm , btnf;
    /**
     * Assigned in onCreateView after the show-all listener is attached. The listener uses it only
     * on click, and by then it is set.
     */
    FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without newInstance, mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_marriagehall_main, container, false);

        MainActivity.back = 1;
        // The list loads once before the spinners exist. The spinners' first selection callbacks
        // after layout load it again.
        updateFragment();
        Button buttonYes = view.findViewById(R.id.btnshowallmarriagehall);
        buttonYes.bringToFront();
        buttonYes.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // After the filters are cleared, replacing this fragment also resets both
                // spinners, because the new view builds them at position 0.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        fragmentManager = getFragmentManager();

        //Occasion
        spinner1 = (Spinner) view.findViewById(R.id.availlistmarriagehall);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // The event entries come from the marriage string array. The header entry is skipped by
        // ItemSelectedListenerSpec.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.marriage, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        //Area
        spinner3 = (Spinner) view.findViewById(R.id.arealistmarriagehall);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Area titles and AppData.getareaid must line up by index, because the area listener maps
        // the selected position into getareaid.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter2.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter2);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area and event filters. A Spinner reports its first selection after layout,
        // so ItemSelectedListenerArea later overwrites the area with the id at position 0.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;
    }

    public void updateMainFragment() {
        try {
            MarriageHallFragment medicalFragment = new MarriageHallFragment();
            // Fades run in both directions, and addToBackStack lets Back return to the screen
            // before the reset. Any exception from the transaction is only logged.
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_container, medicalFragment).addToBackStack(null).commit();
        } catch (Exception ex) {
            Log.e("exx", ex.toString());
        }
    }

    /**
     * Each call commits a new HallListFragment into fragment_container without adding it to the
     * back stack. Commits are queued and run later on the main thread, so quick successive
     * selections apply in order and the last one stays.
     */
    public void updateFragment() {
        HallListFragment fragment;
        fragment = new HallListFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Both branches store the id and reload the same way and differ only in background:
            // dark for position 0 and gray for any other. For example, position 2 stores
            // getareaid.get(2) and paints gray.
            if (position == 0) {
                String prof = AppData.getareaid.get(position);
                MainActivity.setArea(prof);
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else {
                String prof = AppData.getareaid.get(position);
                MainActivity.setArea(prof);
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }
    }

    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The header entry leaves the filter, the colour and the list unchanged.
            if (!parent.getItemAtPosition(position).toString().equals(" EVENTS    \u21f5")) {
                // Entries carry a leading '-' that is dropped when stored, e.g. "-Birthday"
                // becomes "Birthday". "-Show All" stores "" and paints dark. Text matching
                // no branch is ignored.
                if (parent.getItemAtPosition(position).toString().equals("-Marriage")) {
                    MainActivity.setspeciality("Marriage");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Birthday")) {
                    MainActivity.setspeciality("Birthday");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Anniversary")) {
                    MainActivity.setspeciality("Anniversary");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Engagement ceremony")) {
                    MainActivity.setspeciality("Engagement ceremony");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Social events")) {
                    MainActivity.setspeciality("Social events");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Business meets")) {
                    MainActivity.setspeciality("Business meets");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Show All")) {
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }
        }

        public void onNothingSelected(AdapterView parent) {// Do nothing.
        }
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops mListener when the fragment leaves its activity.
        mListener = null;
    }
}
