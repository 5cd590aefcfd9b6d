/*
 * Builds the garments screen: a category spinner, an area spinner and a show-all button above a
 * container holding a HomeRoomObjectsFragment. Each selection stores its filter through
 * MainActivity's static setters, tints its spinner, and replaces the contained fragment with a new
 * instance. The show-all button clears both filters and replaces this whole screen with a fresh
 * GarmentsFragment. The filter values therefore live in MainActivity, not in this fragment.
 */
package com.obdetec.terminator.gsmart.garments;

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

public class GarmentsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button btnMen, btnWomen;
    FragmentManager fragmentManager;
    private Spinner spinner1, spinner3;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    public GarmentsFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments go into the fragment's Bundle, which the framework keeps when it recreates the
     * fragment, and onCreate reads them back.
     */
    public static GarmentsFragment newInstance(String param1, String param2) {
        GarmentsFragment fragment = new GarmentsFragment();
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

        View view = inflater.inflate(R.layout.fragment_garments_main, container, false);
        MainActivity.back = 1;

        // This runs before the spinners exist; their listeners later call updateFragment again
        // whenever a selection is reported.
        updateFragment();


        Button btngenralbuy = (Button) view.findViewById(R.id.btnshowallgarments);
        btngenralbuy.bringToFront();


        btngenralbuy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Clears both filters and resets the spinner tints before swapping in a new
                // screen, whose onCreateView clears the filters once more.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        // updateMainFragment reads this only on a button click, which can happen only after
        // onCreateView returns, so assigning it here is early enough.
        fragmentManager = getFragmentManager();


        spinner1 = (Spinner) view.findViewById(R.id.categorylistgarments);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // Both the closed spinner and its drop-down use R.layout.textview for each entry.
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getActivity(),
                R.array.garments, R.layout.textview);
        adapter2.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter2);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices get only the gravity setting.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner3 = (Spinner) view.findViewById(R.id.arealistgarments);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

       // Entry positions here must line up with AppData.getareaid, because the area listener looks
       // ids up by position.
       ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(), R.layout.textview,
                AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        }

        // The filters are reset on every view creation, including a return through the back stack,
        // so a rebuilt screen starts unfiltered until the spinners report their selection.
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return view;
    }

    /**
     * Replaces the screen in R.id.main_fragment_container with a new GarmentsFragment using fade
     * animations and adds it to the back stack, so Back returns to the previous screen. Any
     * exception from the transaction is logged under the tag "exx" and the screen stays as it was.
     */
    public void updateMainFragment() {
        try {

            GarmentsFragment nextMainFragment = new GarmentsFragment();
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, nextMainFragment)
                    .addToBackStack(null).commit();
        } catch (Exception e) {
            Log.e("exx", e.toString());
        }
    }

    /**
     * Puts a new HomeRoomObjectsFragment into R.id.fragment_container without a back stack entry,
     * so filter changes never pile up under Back.
     */
    public void updateFragment() {
        HomeRoomObjectsFragment hfrag = new HomeRoomObjectsFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        transaction.replace(R.id.fragment_container, hfrag);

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
            // Entry text is matched exactly, including the header's spaces and arrow. "-Gents
            // Wear", "-Ladies Wear" and "-Kids Wear" store the name without the dash and turn the
            // spinner gray, and text that matches no branch changes nothing.
            if (parent.getItemAtPosition(position).toString().equals("CATEGORIES   ⇵")) {
                MainActivity.setspeciality("");
                updateFragment();
                spinner1.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
            } else if (parent.getItemAtPosition(position).toString().equals("-Gents Wear")) {
                MainActivity.setspeciality("Gents Wear");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                updateFragment();

            } else if (parent.getItemAtPosition(position).toString().equals("-Ladies Wear")) {
                MainActivity.setspeciality("Ladies Wear");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                updateFragment();

            } else if (parent.getItemAtPosition(position).toString().equals("-Kids Wear")) {
                MainActivity.setspeciality("Kids Wear");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                updateFragment();

            } else if (parent.getItemAtPosition(position).toString().equals("Show All")) {
                // "Show All" clears the filter and darkens the spinner, like the header entry
                // does.
                MainActivity.setspeciality("");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));

                updateFragment();

            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }



    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {

            // Position 0 darkens the spinner and any other position grays it. Both store the
            // AppData.getareaid entry at the same position, so picking the third entry stores
            // getareaid.get(2).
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

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
