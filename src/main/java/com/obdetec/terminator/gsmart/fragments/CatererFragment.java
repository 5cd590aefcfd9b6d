/*
 * A caterer screen with two spinners, one for speciality and one for area, and a show-all button.
 * Each spinner choice writes its filter through MainActivity's static setters, tints that spinner
 * gray when a filter is active, and then swaps a new AdListFragment into the inner
 * fragment_container. The show-all button clears both filters and swaps a new CatererFragment into
 * main_fragment_container on the back stack. Spinners report their initial selection once laid
 * out, which happens after onCreateView returns, so these callbacks also run updateFragment when
 * the screen opens.
 */
package com.obdetec.terminator.gsmart.fragments;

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

public class CatererFragment extends Fragment {

    Button btni, btno;
    FragmentManager fragmentManager;
    /**
     * Keys for the arguments bundle that newInstance fills and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Spinner spinner1;
    private Spinner spinner3;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public CatererFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment caterars.
     */
    public static CatererFragment newInstance(String param1, String param2) {
        CatererFragment fragment = new CatererFragment();
        // The values go in arguments rather than fields because the framework keeps the arguments
        // bundle when it recreates the fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor, as
        // updateMainFragment does, and mParam1 and mParam2 then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_caterars_main, container, false);
        MainActivity.back = 1;
        // The list sends getgender() as its services filter; this screen has no services choice.
        MainActivity.setgender("");
        // Uses getFragmentManager() directly inside updateFragment because the fragmentManager
        // field is not assigned until further down.
        updateFragment();
        Button btnshowall = (Button) view.findViewById(R.id.btnshowallcaterars);
        // Raises the button above its siblings in the parent's drawing order so overlapping views
        // do not cover it.
        btnshowall.bringToFront();
        btnshowall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // spinner1 and spinner3 are assigned later in onCreateView, but a click can only
                // arrive after the view is returned, so both are set by then.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });


        // Kept for updateMainFragment, which runs from the click handler.
        fragmentManager = getFragmentManager();
        spinner1 = (Spinner) view.findViewById(R.id.catelistcaterars);
        // The listener is attached before the adapter; the Spinner fires its first onItemSelected
        // for the initial entry only after layout.
        spinner1.setOnItemSelectedListener(new CatererFragment.ItemSelectedListenerSpec());

        // Entries come from R.array.caterarslist, and ItemSelectedListenerSpec matches them by
        // exact text, so renaming an entry in the resource silently disables its branch.
        ArrayAdapter spinnerAdapter2 = ArrayAdapter.createFromResource(getActivity(), R.array.caterarslist, R.layout.textview);

        spinnerAdapter2.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(spinnerAdapter2);
        spinner1.setGravity(Gravity.CENTER);

        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so the call is guarded on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }


        spinner3 = (Spinner) view.findViewById(R.id.arealistcaterars);
        spinner3.setOnItemSelectedListener(new CatererFragment.ItemSelectedListenerArea());
        // Titles from AppData.getgetareatitle() must line up with AppData.getareaid by index,
        // because the area listener turns a title's position into the id at that same position.
        ArrayAdapter items = new ArrayAdapter(getActivity(), R.layout.textview, AppData.getgetareatitle());
        items.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(items);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area and speciality filters. The area spinner's first selection callback
        // arrives after this, at layout. The area then becomes AppData.getareaid.get(0), not the
        // empty string.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;
    }


    /**
     * Turns the selected entry text into a speciality by dropping the leading dash, e.g. "-South
     * Indian" sets "South Indian". It then tints spinner1 gray to mark an active filter and
     * rebuilds the list. The header entry and any unmatched text change nothing.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Comparison is exact, trailing spaces included, so the header entry must match this
            // literal character for character.
            if (parent.getItemAtPosition(position).toString().equals(" PRODUCTS    \u21f5")) {
                // header entry: no filter change

            } else if (parent.getItemAtPosition(position).toString().equals("-Gujarati")) {

                MainActivity.setspeciality("Gujarati");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();

            } else if (parent.getItemAtPosition(position).toString().equals("-Punjabi")) {

                MainActivity.setspeciality("Punjabi");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-Chinese")) {

                MainActivity.setspeciality("Chinese");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-Kathiyavadi")) {

                MainActivity.setspeciality("Kathiyavadi");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();

            } else if (parent.getItemAtPosition(position).toString().equals("-Continental")) {

                MainActivity.setspeciality("Continental");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-South Indian")) {

                MainActivity.setspeciality("South Indian");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();

            } else if (parent.getItemAtPosition(position).toString().equals("-Maharastrian")) {

                MainActivity.setspeciality("Maharastrian");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();

            } else if (parent.getItemAtPosition(position).toString().equals("-Jain")) {

                MainActivity.setspeciality("Jain");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();

            } else if (parent.getItemAtPosition(position).toString().equals("-Marvari")) {

                MainActivity.setspeciality("Marvari");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();

            } else if (parent.getItemAtPosition(position).toString().equals("-Rajashthani")) {

                MainActivity.setspeciality("Rajashthani");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();

            } else if (parent.getItemAtPosition(position).toString().equals("-Veg")) {

                MainActivity.setspeciality("Veg");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();

            } else if (parent.getItemAtPosition(position).toString().equals("-Non-Veg")) {

                MainActivity.setspeciality("Non-Veg");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();


            } else if (parent.getItemAtPosition(position).toString().equals("-Sindhi")) {

                MainActivity.setspeciality("Sindhi");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-Bengali")) {

                MainActivity.setspeciality("Bengali");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-Show All")) {
                // Show All clears the speciality to the empty string, the same value the show-all
                // button sets, and restores the dark background.
                MainActivity.setspeciality("");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Every position, including 0, sets the area to the id at that index, e.g. position 3 sets
     * AppData.getareaid.get(3). Only position 0 keeps the dark background, so the first entry
     * looks unfiltered while every other entry turns the spinner gray.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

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
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Replaces the whole caterer screen with a new CatererFragment that has no arguments, adding
     * it to the back stack so Back returns to the previous one. The four animations cover enter,
     * exit, pop-enter and pop-exit. Any exception, such as a commit after state has been saved, is
     * caught and logged under the tag "exx".
     */
    public void updateMainFragment() {

        try {
            CatererFragment CatererView = new CatererFragment();

            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, CatererView)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception ex) {
            Log.e("exx", ex.toString());
        }
    }

    /**
     * Builds a new AdListFragment on every call and replaces the inner container without using the
     * back stack, so Back does not step through filter changes. Opening the screen can call this
     * several times, once here and once per spinner's initial callback.
     */
    public void updateFragment() {

        AdListFragment adListFragment = new AdListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, adListFragment);
        transaction.commit();

    }

    @Override
    public void onDetach() {
        // Drops the listener reference once the fragment leaves its activity.
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for communicating interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
