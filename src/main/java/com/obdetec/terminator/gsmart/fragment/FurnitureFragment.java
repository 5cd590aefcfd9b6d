/*
 * Builds a furniture browsing screen with two filter spinners (item type and area) and a show-all
 * button, and hosts an ImageListFragment in a nested container. Filters are not handed to the list
 * directly: each recognised selection writes MainActivity's static area or speciality value first,
 * then calls updateFragment, which swaps in a new ImageListFragment. The listeners use spinner1
 * and spinner3, which onCreateView assigns, so they depend on the view having been built first.
 * The show-all button clears both filters and replaces this whole fragment with a new one on the
 * back stack, whose fresh spinners start again at their first entries.
 */
package com.obdetec.terminator.gsmart.fragment;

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

/**
 * Use the {@link FurnitureFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FurnitureFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys shared by newInstance, which writes the two values, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; they stay null when the fragment is made with the
     * plain constructor, as updateMainFragment does.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    Button btnm,btnf;
    /**
     * Assigned in onCreateView; only updateMainFragment reads it.
     */
    FragmentManager fragmentManager;
    private Spinner spinner1,spinner3;


    public FurnitureFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FurnitureFragment.
     */
    public static FurnitureFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle rather than fields, because Android restores
        // arguments when it recreates a fragment, and onCreate copies them out again.
        FurnitureFragment fragment = new FurnitureFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor and never given
        // setArguments.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_furniture_main, container, false);

        // Sets MainActivity's shared static back field to 1 every time this view is built.
        MainActivity.back =1;

        // Runs before the spinners and fragmentManager are set up, so updateFragment calls
        // getFragmentManager() itself instead of using the field.
        updateFragment();

        Button buttadd = view.findViewById(R.id.btnshowallfurniture);
        // Raises the button above its siblings in the same parent so they cannot cover it or catch
        // its touches.
        buttadd.bringToFront();
        buttadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empties both shared filters before the screen is rebuilt.
                MainActivity.setArea("");
                MainActivity.setspeciality("");

                // Dark background marks a spinner with no active filter and gray marks one with a
                // filter; every listener in this class keeps that convention.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));

                // Swaps in a whole new FurnitureFragment, so both spinners are recreated at their
                // first entries rather than reset one by one.
                updateMainFragment();
            }
        });

        fragmentManager = getFragmentManager();

        //Speciality spinner------------------------
        spinner1 = (Spinner) view.findViewById(R.id.categorylistfurniture);
        // Spinners report their initial selection after layout, so this listener also fires for
        // the header entry, which it ignores.
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());

        // The labels in R.array.furniture must match the strings tested in
        // ItemSelectedListenerSpec exactly, including the leading dash, or a choice has no effect.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.furniture, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so older devices keep just
        // the gravity setting.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        //Area spinner------------------------
        spinner3 = (Spinner) view.findViewById(R.id.arealistfurniture);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // A position in this title list is used as an index into AppData.getareaid, so the two
        // lists must be in the same order, and the id list must be at least as long.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),R.layout.textview, AppData.getgetareatitle());
        adapter2.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter2);
        spinner3.setGravity(Gravity.CENTER);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // Clears any area or item filter left from an earlier screen. A Spinner reports its initial
        // selection once laid out, which then sets the area from position 0.
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return view;
    }

    /**
     * Rebuilds the whole screen in the main container; it is used only by the show-all button.
     */
    public void updateMainFragment() {
        try {
            FurnitureFragment furnitureFragment = new FurnitureFragment();
            // Fade animations are set for both the forward change and the back-stack pop;
            // addToBackStack lets the back button restore the previous screen.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, furnitureFragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception ex) {
            // Failures are only logged. For example, committing after the activity has saved its
            // state throws IllegalStateException, and the screen then stays as it was.
            Log.e("exx",ex.toString());
        }
    }

    /**
     * Reloads the nested list by putting a new ImageListFragment into fragment_container; each
     * filter change sets MainActivity's value before calling this.
     */
    public void updateFragment() {
        ImageListFragment imageListFragment = new ImageListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // This change is not added to the back stack, so each call quietly discards the previous
        // list; commit schedules the swap rather than running it at once.
        transaction.replace(R.id.fragment_container, imageListFragment);
        transaction.commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Maps the chosen area position to an id from AppData.getareaid and stores it as
     * MainActivity's area.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1,
                                   int position, long id) {
            // Both branches store the id and reload; they differ only in colour. Position 0 gives
            // the dark background, so the initial selection looks unfiltered. Position 3 stores
            // getareaid.get(3) and turns gray.
            if(position == 0){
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

    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The header entry is skipped, so the initial selection reported after layout changes
            // no filter.
            if (!parent.getItemAtPosition(position).toString().equals(" ITEMS    \u21f5")){
                // Each branch stores the label without its leading dash, turns the spinner gray
                // and reloads. For example, "-Study Room" becomes speciality "Study Room". A label
                // matching no branch leaves the filter and the list unchanged.
                if(parent.getItemAtPosition(position).toString().equals("-Bedroom")) {
                    MainActivity.setspeciality("Bedroom");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Seating")) {
                    MainActivity.setspeciality("Seating");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Leaving Room")) {
                    MainActivity.setspeciality("Leaving Room");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Desking")) {
                    MainActivity.setspeciality("Desking");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Study Room")) {
                    MainActivity.setspeciality("Study Room");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Modular")) {
                    MainActivity.setspeciality("Modular");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Dining Room")) {
                    MainActivity.setspeciality("Dining Room");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Storage")) {
                    MainActivity.setspeciality("Storage");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Kitchen")) {
                    MainActivity.setspeciality("Kitchen");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Educational")) {
                    MainActivity.setspeciality("Educational");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Matters")) {
                    MainActivity.setspeciality("Matters");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Wellness")) {
                    MainActivity.setspeciality("Wellness");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Home Accessories")) {
                    MainActivity.setspeciality("Home Accessories");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Health Care")) {
                    MainActivity.setspeciality("Health Care");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Lab")) {
                    MainActivity.setspeciality("Lab");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Green Products")) {
                    MainActivity.setspeciality("Green Products");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Marin")) {
                    MainActivity.setspeciality("Marin");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Social Office")) {
                    MainActivity.setspeciality("Social Office");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Show All")) {
                    // Show All clears the speciality and resets the spinner to dark, like the
                    // show-all button.
                    MainActivity.setspeciality("");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }
        }
        /**
         * Leaves the current filter and colour as they are.
         */
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
