/*
 * Builds a filter screen with a service spinner and an area spinner above an inner list container.
 * The chosen filters are kept in static state on MainActivity through setspeciality and setArea.
 * Each filter change writes that state first and then calls updateFragment, which commits a new
 * RoomListFragment into the inner container, so the list is rebuilt after the state is set. The
 * show-all button clears both filters and replaces this whole fragment in the main container with
 * a new instance, which resets both spinners. Spinner backgrounds mark the state: gray while a
 * filter is set, and the dark card colour while it is clear.
 */
package com.obdetec.terminator.gsmart.astrology;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

public class AstroFilterFragment extends Fragment {


    Button btnf, btnm;

    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Runnable Update;
    private Handler handler;
    private String mParam1;
    private String mParam2;
    private Spinner spinner1, spinner3;


    FragmentManager fragmentManager;

    private OnFragmentInteractionListener mListener;


    public AstroFilterFragment() {

    }


    /**
     * Stores both values in the arguments bundle rather than in fields, so onCreate can read them
     * again when the platform recreates the fragment through its no-argument constructor.
     */
    public static AstroFilterFragment newInstance(String param1, String param2) {
        AstroFilterFragment fragment = new AstroFilterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built directly with the constructor, as
        // updateMainFragment does, and then mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_astro_main, container, false);

        MainActivity.back = 1;

        // This first list commit happens before the spinners are looked up and before the filters
        // are cleared below, so it uses whatever area and speciality MainActivity still holds. The
        // spinners' initial selection callbacks may then commit further lists once layout runs.
        updateFragment();

        // The show-all button is raised to the front of its parent so that overlapping siblings in
        // the layout do not cover it.
        Button btn = (Button) rootView.findViewById(R.id.btnshowallastro);
        btn.bringToFront();
        btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {


                MainActivity.setArea("");
                MainActivity.setspeciality("");

                // The click handler reads spinner1 and spinner3, which are assigned further down
                // in this method; this works because a click cannot arrive before onCreateView
                // returns. The dark colour marks both filters as cleared.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));

                // The new instance starts with both spinners at their first entry and commits a
                // fresh list in its own onCreateView.
                updateMainFragment();
            }
        });


        // Kept in a field only for updateMainFragment. updateFragment asks for the manager itself
        // because it is first called near the top of this method, before this assignment.
        fragmentManager = getFragmentManager();


        spinner1 = (Spinner) rootView.findViewById(R.id.availlistastro);

        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());


        // Entries come from R.array.astro, and ItemSelectedListenerSpec compares the displayed
        // strings. Its labels must therefore match those entries character for character,
        // including the leading dash.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.astro, R.layout.textview);


        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);

        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so older devices keep just
        // the gravity setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        spinner3 = (Spinner) rootView.findViewById(R.id.arealistastro);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // Area titles and AppData.getareaid are read at the same position in
        // ItemSelectedListenerArea, so the two lists must stay parallel. With no titles the
        // spinner gets no adapter and fires no selection callback, and the area filter stays as
        // cleared below.
        if (!AppData.getgetareatitle().isEmpty()) {

            ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(
                    getActivity(), R.layout.textview, AppData.getgetareatitle());

            adapter3.setDropDownViewResource(R.layout.textview);
            spinner3.setAdapter(adapter3);
            spinner3.setGravity(Gravity.CENTER);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
        }
        // Clears the area and service filters for this view. When an adapter is set, the area
        // spinner's initial callback comes after this and sets the area id at position 0.
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return rootView;
    }

    /**
     * Swaps a new AstroFilterFragment into the activity's main container, with fade animations for
     * enter, exit, pop-enter and pop-exit. The swap goes on the back stack so Back returns to the
     * previous instance. Any exception, such as the IllegalStateException thrown when committing
     * after the activity has saved its state, is only logged, and the screen stays as it was.
     */
    public void updateMainFragment() {
        try {


            AstroFilterFragment cuf = new AstroFilterFragment();
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in,
                            android.R.animator.fade_out,
                            android.R.animator.fade_in,
                            android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, cuf)
                    .addToBackStack(null)
                    .commit();

        } catch (Exception e) {
            Log.e("exx", e.toString());
        }
    }

    /**
     * Commits a new RoomListFragment into the inner container without adding to the back stack, so
     * filter changes do not pile up Back entries. It is called from onCreateView, and from the
     * listeners only after the filter state has been written.
     */
    public void updateFragment() {

        RoomListFragment hff = new RoomListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, hff);
        transaction.commit();
    }

    /**
     * Removes any pending Update callback when the fragment stops; the null check covers the case
     * where no handler exists.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d("LifeCycle", "onStop");
        Log.d("stop", "true");
        if (handler != null) {
            handler.removeCallbacks(Update);
        }
    }

    private void stopTimer() {
        if (MainActivity.timer != null) {
            handler.removeCallbacks(Update);
            handler = null;
            MainActivity.timer.cancel();
            MainActivity.timer.purge();
            Log.d("timmmer", String.valueOf(MainActivity.timer));
        } else {
            handler.removeCallbacks(Update);

            handler = null;
            Log.d("timmmer22", String.valueOf(MainActivity.timer));
        }
    }


    /**
     * Drops the listener reference once the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }


    /**
     * Maps the selected position straight into AppData.getareaid, so getareaid needs an entry at
     * every position the spinner shows. Position 0 still sets its id as the area filter but keeps
     * the dark, unfiltered background, while any other position turns the spinner gray. For
     * example, choosing position 2 stores getareaid.get(2), colours the spinner gray and rebuilds
     * the list.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {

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

        /**
         * Leaves the area filter and the list unchanged.
         */
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }


    /**
     * Turns a service label into the speciality filter by dropping its leading dash. For example,
     * "-Vedic Ceremonies" stores "Vedic Ceremonies", turns the spinner gray and rebuilds the list.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position,
                                   long id) {


            // The header entry is ignored, and so is any label not matched below. Neither changes
            // the filter or rebuilds the list, so selecting the header, including as the spinner's
            // initial selection, causes no extra list commit.
            if (!parent.getItemAtPosition(position).toString()
                    .equals(" SERVICES    ?")) {


                // Each branch before Show All repeats the same three steps with its own label. A
                // new service needs both a branch here and a matching entry in R.array.astro.
                if (parent.getItemAtPosition(position).toString().equals("-Marriage")) {
                    MainActivity.setspeciality("Marriage");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(position).toString().equals("-Love")) {
                    MainActivity.setspeciality("Love");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Carrier")) {
                    MainActivity.setspeciality("Carrier");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Vastu")) {
                    MainActivity.setspeciality("Vastu");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Palmistry")) {
                    MainActivity.setspeciality("Palmistry");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-General")) {
                    MainActivity.setspeciality("General");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Shri Yantra")) {
                    MainActivity.setspeciality("Shri Yantra");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(position).toString().equals("-Gemstones")) {
                    MainActivity.setspeciality("Gemstones");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Yantras")) {
                    MainActivity.setspeciality("Yantras");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Vedic Ceremonies")) {
                    MainActivity.setspeciality("Vedic Ceremonies");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Jyotish Yagna")) {
                    MainActivity.setspeciality("Jyotish Yagna");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Chandi Paath Kit")) {
                    MainActivity.setspeciality("Chandi Paath Kit");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Show All")) {
                    // Show All clears the speciality and marks the spinner as unfiltered.
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));

                    updateFragment();
                }
            }


        }

        /**
         * Leaves the speciality filter and the list unchanged.
         */
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }
}
