/*
 * Shows a screen with a show-all button and an area spinner, and fills an inner container with a
 * new HomeRoomFragment whenever the area filter changes. Each spinner choice stores an area
 * through MainActivity.setArea, then calls updateFragment to replace R.id.fragment_container. The
 * area is looked up by position in AppData.getareaid, indexed the same way as the titles from
 * AppData.getgetareatitle. The show-all button clears the area and replaces the whole screen in
 * R.id.main_fragment_container with a new BeautyFragment on the back stack.
 */
package com.obdetec.terminator.gsmart.beauty;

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

public class BeautyFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private Spinner spinner1, spinner3;
    Button filterButton;
    Button menuButton;
    FragmentManager fragmentManager;

    /**
     * The arguments go into a Bundle so they survive the fragment being recreated; onCreate reads
     * them back into mParam1 and mParam2.
     */
    public static BeautyFragment newInstance(String param1, String param2) {
        BeautyFragment fragment = new BeautyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public BeautyFragment() {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_beauty_main, container, false);
        MainActivity.back = 1;
        // Fills the inner container right away, before the spinner is built; Android also reports
        // the spinner's first selection once it is laid out, which calls updateFragment again.
        updateFragment();
        Button clickButton = root.findViewById(R.id.btnshowallbeauty);
        clickButton.bringToFront();
        clickButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the area filter, and the background goes back to the dark colour that the
                // first spinner entry also uses.
                MainActivity.setArea("");
                spinner3.setBackgroundColor
                        (spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }

        });

        // Must be set here because updateMainFragment uses it, and the button above can only be
        // clicked after this view is returned.
        fragmentManager = getFragmentManager();

        spinner3 = (Spinner) root.findViewById(R.id.arealistbeauty);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // ItemSelectedListenerArea maps the chosen position into AppData.getareaid, so that list
        // and these titles must share order and length.
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(getActivity(),
                R.layout.textview, AppData.getgetareatitle());
        dataAdapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(dataAdapter3);

        spinner3.setGravity(Gravity.CENTER);

        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so older devices keep just
        // the gravity set above.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // Starts with an empty area before the spinner reports its first selection.
        MainActivity.setArea("");

        return root;

    }

    /**
     * Swaps the whole screen for a new BeautyFragment with fade animations and adds it to the back
     * stack, so Back returns to the earlier instance. Any exception, such as committing after the
     * activity has saved its state, is only logged.
     */
    public void updateMainFragment() {
        try {
            BeautyFragment detailFragment = new BeautyFragment();
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                    android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, detailFragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception ex) {
            Log.e("exx", ex.toString());
        }


    }

    /**
     * Replaces the inner container with a new HomeRoomFragment through this fragment's host
     * manager, not a child manager. The commit is asynchronous, so the swap happens on a later
     * pass of the main thread.
     */
    public void updateFragment() {
        HomeRoomFragment fragment2 = new HomeRoomFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment2);
        fragmentTransaction.commit(); // save the changes
    }

    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            if (!parent.getItemAtPosition(position).toString().equals(" ITEMS    \u21F5")) {
                if (parent.getItemAtPosition(position).toString().equals("-Biscuits")) {
                    MainActivity.setspeciality("Biscuits");
                    spinner1.setBackgroundColor
                            (spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Cake/Pastries")) {
                    MainActivity.setspeciality("Cake/Pastries");
                    spinner1.setBackgroundColor
                            (spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Snacks")) {
                    MainActivity.setspeciality("Snacks");
                    spinner1.setBackgroundColor
                            (spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Cold-Drinks")) {
                    MainActivity.setspeciality("Cold-Drinks");
                    spinner1.setBackgroundColor
                            (spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Dairy Products")) {
                    MainActivity.setspeciality("Dairy Products");
                    spinner1.setBackgroundColor
                            (spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Bread etc")) {
                    MainActivity.setspeciality("Bread etc");
                    spinner1.setBackgroundColor
                            (spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Show All")) {
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor
                            (spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Both branches store the id at the chosen position; only the colour differs. The
            // first entry gets the same dark background the show-all button sets, and any other
            // entry gets gray.
            if (position == 0) {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor
                        (spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor
                        (spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    private OnFragmentInteractionListener mListener;

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no listener reference after leaving its host.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
