/*
 * Shows the food court screen, where veg and non-veg buttons and an area spinner set filters on
 * MainActivity. Each filter change then calls updateFragment, which puts a new HomeRoomFragment
 * into R.id.fragment_container. onCreateView runs updateFragment once at start, wires the buttons
 * and spinner, and clears both filters last. The show-all button clears both filters and swaps
 * this whole fragment for a fresh FoodCourtFragment in main_fragment_container, on the back stack.
 * Areas come from two AppData lists read at the same position: titles for the spinner and ids for
 * the filter.
 */
package com.obdetec.terminator.gsmart.FC;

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

public class FoodCourtFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentManager fragmentManager;
    Button btnveg, btnnonveg;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private Spinner spinner3;

    public FoodCourtFragment() {
        //required
    }

    /**
     * Stores both strings in the arguments Bundle, which the framework keeps across fragment
     * recreation; onCreate reads them back into mParam1 and mParam2.
     */
    public static FoodCourtFragment newInstance(String param1, String param2) {
        FoodCourtFragment fragment = new FoodCourtFragment();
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
        View inflate = inflater.inflate(R.layout.fragment_foodcourt_main, container, false);
        MainActivity.back = 1;
        // Loads the listing once before any filter is chosen.
        updateFragment();

        Button btnlocationfc = (Button) inflate.findViewById(R.id.btnshowallfoodcourt);

        btnlocationfc.bringToFront();
        // The listener uses btnveg, btnnonveg and fragmentManager, which are assigned further down
        // in this method, before any click can arrive.
        btnlocationfc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.setArea("");
                MainActivity.setVegnonveg("");
                // Both filter buttons go back to the unselected colour.
                btnnonveg.setBackgroundColor(btnnonveg.getContext().getResources().getColor(R.color.color_primary_dark));
                btnveg.setBackgroundColor(btnveg.getContext().getResources().getColor(R.color.color_primary_dark));
                updateMainFragment();

            }
        });

        // Kept for updateMainFragment; updateFragment calls getFragmentManager itself.
        fragmentManager = getFragmentManager();

        btnveg = (Button) inflate.findViewById(R.id.btnveg);
        btnnonveg = (Button) inflate.findViewById(R.id.btnnonveg);

        btnveg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Marks this button with onclickbutton and the other with the default colour, so
                // only one looks chosen.
                btnveg.setBackgroundColor(btnveg.getContext().getResources().getColor(R.color.onclickbutton));
                btnnonveg.setBackgroundColor(btnnonveg.getContext().getResources().getColor(R.color.color_primary_dark));

                // The filter is set before updateFragment, so it has already changed when the new
                // HomeRoomFragment is created.
                MainActivity.setVegnonveg("Vegetarian");
                updateFragment();
            }
        });
        btnnonveg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btnveg.setBackgroundColor(btnveg.getContext().getResources().getColor(R.color.color_primary_dark));
                btnnonveg.setBackgroundColor(btnnonveg.getContext().getResources().getColor(R.color.onclickbutton));

                MainActivity.setVegnonveg("Non-Veg");
                updateFragment();
            }
        });
        spinner3 = (Spinner) inflate.findViewById(R.id.arealistfoodcourt);

        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // Each title's position must match its id in AppData.getareaid, which the listener reads
        // by the same index.
        ArrayAdapter<String> areaadapter = new ArrayAdapter<String>(getActivity(), R.layout.textview,
                AppData.getgetareatitle());

        areaadapter.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(areaadapter);

        spinner3.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices keep just the gravity set
        // above.
        if (Build.VERSION.SDK_INT >= 17) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // The area and the veg choice (whose buttons come back unmarked) are cleared after setup.
        // When the spinner reports its initial selection, the listener overwrites the area with the
        // id at that position and reloads the list.
        MainActivity.setArea("");
        MainActivity.setVegnonveg("");

        return inflate;
    }

    public void updateMainFragment() {
        // Any exception from the transaction is logged under "exx" and the screen stays as it is.
        try {
            FoodCourtFragment fragRoom = new FoodCourtFragment();

            // The fade animators apply to both the forward and the pop direction, and
            // addToBackStack lets Back return to the previous fragment.
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, fragRoom)
                    .addToBackStack(null).commit();
        } catch (Exception ex) {
            Log.e("exx", ex.toString());
        }
    }

    public void updateFragment() {

        HomeRoomFragment fragRoom = new HomeRoomFragment();

        // A plain replace without the back stack, so repeated filter changes add no Back entries.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        transaction.replace(R.id.fragment_container, fragRoom);

        // commit is asynchronous; the new child fragment appears once the transaction runs.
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

    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Both branches set the area id at this position and reload; they differ only in
            // background colour, dark for position 0 and gray otherwise.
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
}
