/*
 * Shows a show-all button, veg and non-veg buttons and an area spinner. Each of these sets filter
 * values on MainActivity and then replaces the child in fragment_container with a new
 * HomeRoomFragment. The filters are MainActivity's static area and veg/non-veg values, which
 * onCreateView resets to empty. Each filter action sets one of them, recolours the buttons or
 * spinner, and swaps the child. Show-all clears both filters and replaces this whole fragment in
 * main_fragment_container, adding that change to the back stack.
 */
package com.obdetec.terminator.gsmart.restaurant;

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

public class RestaurantMainFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    Button btnveg, btnnonveg;
    private Spinner spinner3;
    FragmentManager fragmentManager;
    private OnFragmentInteractionListener mListener;

    public RestaurantMainFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings are stored as arguments so they survive recreation, and onCreate reads them
     * back.
     */
    public static RestaurantMainFragment newInstance(String param1, String param2) {
        RestaurantMainFragment fragment = new RestaurantMainFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_restaurant_main, container, false);
        MainActivity.back = 1;
        // commit() runs later on the main thread, so this HomeRoomFragment is created after the
        // filter reset at the end of this method.
        updateFragment();
        Button button = (Button) view.findViewById(R.id.btnshowallrestaurant);
        button.bringToFront();
        // Clears both filters, sets both buttons back to the unselected colour and rebuilds this
        // fragment. The new instance resets the filters again in its own onCreateView.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setArea("");
                MainActivity.setVegnonveg("");
                btnnonveg.setBackgroundColor(btnnonveg.getContext().getResources().getColor(R.color.color_primary_dark));
                btnveg.setBackgroundColor(btnveg.getContext().getResources().getColor(R.color.color_primary_dark));

                updateMainFragment();

            }
        });
        // Must be set before any click, since updateMainFragment uses it. The show-all listener
        // above is wired earlier but can only run after this method returns.
        fragmentManager = getFragmentManager();
        btnveg = (Button) view.findViewById(R.id.btnveg);
        btnnonveg = (Button) view.findViewById(R.id.btnnonveg);
        // The chosen button takes the onclickbutton colour and the other returns to the primary
        // dark colour, then the list child is replaced.
        btnveg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                btnveg.setBackgroundColor(btnveg.getContext().getResources().getColor(R.color.onclickbutton));
                btnnonveg.setBackgroundColor(btnnonveg.getContext().getResources().getColor(R.color.color_primary_dark));
                MainActivity.setVegnonveg("Vegetarian");
                updateFragment();
            }
        });
        btnnonveg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                btnveg.setBackgroundColor(btnveg.getContext().getResources().getColor(R.color.color_primary_dark));
                btnnonveg.setBackgroundColor(btnnonveg.getContext().getResources().getColor(R.color.onclickbutton));
                MainActivity.setVegnonveg("Non-Veg");
                updateFragment();
            }
        });

        spinner3 = (Spinner) view.findViewById(R.id.arealistrestaurant);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Spinner titles come from AppData.getgetareatitle(), and ItemSelectedListenerArea reads
        // AppData.getareaid at the same position, so the two lists must line up index for index.
        ArrayAdapter<String> areaa = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        areaa.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(areaa);
        spinner3.setGravity(Gravity.CENTER);
        /* setTextAlignment() requires API level 17 or higher. */
        if (Build.VERSION.SDK_INT >= 17) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        MainActivity.setArea("");
        MainActivity.setVegnonveg("");

        return view;
    }



    /**
     * Replaces this fragment in main_fragment_container with a fresh instance, with fades and a
     * back stack entry. Any exception, e.g. from a null fragmentManager, is only logged.
     */
    public void updateMainFragment() {

        try {
            RestaurantMainFragment fragment = new RestaurantMainFragment();
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
            trans.replace(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
        } catch (Exception ex) {
            Log.e("exx", ex.toString());
        }
    }

    /**
     * Replaces fragment_container with a new HomeRoomFragment without a back stack entry, so Back
     * does not step through filter changes.
     */
    public void updateFragment() {
        final HomeRoomFragment h1 = new HomeRoomFragment();
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, h1);
        ft.commit();
    }


    //handles spinner
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        /**
         * A Spinner reports its first selection after layout, so this also runs once without user
         * input. Both branches set the area id at the chosen position and replace the list. Only
         * the colour differs: dark for position 0 and gray for any other position.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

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


        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

}
