/*
 * Shows the gym filter screen, with a facility spinner and an area spinner above an embedded
 * listing. Each spinner selection writes a filter value into MainActivity's static state through
 * setspeciality or setArea. It then replaces fragment_container with a new ListingFragment so the
 * listing is rebuilt under the current filters. The show-all button clears both filters and swaps
 * the whole GymFragment in main_fragment_container for a new one on the back stack. onCreateView
 * has to assign fragmentManager and both spinners before any of these callbacks can run, because
 * every handler uses them.
 */
package com.obdetec.terminator.gsmart.gym;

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

public class GymFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Assigned only in onCreateView, so updateMainFragment depends on the view having been created
     * first.
     */
    FragmentManager fragmentManager;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Both spinners are assigned in onCreateView and used by the button handler and both listeners
     * to recolour themselves.
     */
    private Spinner spinner1,spinner3;
    public GymFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the values as fragment arguments rather than constructor parameters. Android
     * recreates fragments through the empty constructor and restores their arguments Bundle, so
     * values kept this way survive recreation.
     */
    public static GymFragment newInstance(String param1, String param2) {
        GymFragment fragment = new GymFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with plain new GymFragment(), as
        // updateMainFragment does, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gym_main, container, false);
        MainActivity.back = 1;
        // Loads the listing straight away through getFragmentManager(), because the
        // fragmentManager field is not assigned until further down this method.
        updateFragment();
        Button gym = (Button)view.findViewById(R.id.btnshowallgym);
        // Raises the button above its sibling views in the same parent so it draws on top of them.
        gym.bringToFront();
        gym.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both filters and darkens both spinners, then rebuilds the whole screen.
                // The new GymFragment starts with its spinners at their first entries.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));

                updateMainFragment();
            }
        });

        //Speciality wise Start here
        fragmentManager = getFragmentManager();
        spinner1 = (Spinner) view.findViewById(R.id.speclistgym);
        spinner1.setOnItemSelectedListener(new GymFragment.ItemSelectedListenerSpec());
        // Entries come from R.array.gym. The facility listener matches items by exact text, so the
        // array strings must match its literals, including the leading "-" and the header's
        // spacing.
        ArrayAdapter<CharSequence> speciality = ArrayAdapter.createFromResource(getActivity(),R.array.gym  ,R.layout.textview);
        speciality.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(speciality);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API level 17 (JELLY_BEAN_MR1), so older devices get
        // centring from setGravity alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        //to spinner3 (area spinner-location wise)
        spinner3 = (Spinner) view.findViewById(R.id.arealistgym);
        spinner3.setOnItemSelectedListener(new GymFragment.ItemSelectedListenerArea());
        // The area spinner shows AppData.getgetareatitle(), but the area listener reads
        // AppData.getareaid at the same position. The two lists must line up index for index, or
        // the wrong id is used or get throws.
        ArrayAdapter timesp = new ArrayAdapter<>(getActivity(),R.layout.textview ,AppData.getgetareatitle());
        timesp.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(timesp);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        //till here for setting (area wise)
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;
    }



    /**
     * Replaces the main container with a fresh GymFragment, using fade animations for enter, exit
     * and back-stack pop. addToBackStack(null) lets Back return to the screen that was replaced.
     * Any exception, including a null fragmentManager, is caught and logged under "exx", so the
     * current screen stays as it was.
     */
    public void updateMainFragment()
    {
        try {
            GymFragment fragment = new GymFragment();
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                    android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
        }catch (Exception e){
            Log.e("exx", e.toString());
        }
    }
    /**
     * Each call commits a new ListingFragment into fragment_container without adding it to the
     * back stack, so repeated filter changes do not pile up Back entries. commit() schedules the
     * transaction rather than running it at once.
     */
    public void updateFragment() {
        ListingFragment f = new ListingFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, f);
        fragmentTransaction.commit();
    }
    //To filter speciality wise ArrayList :arrayspec
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // The header entry " FACILITIES    ⇵" changes no filter and does not reload. Any text
            // matching none of the branches below is ignored the same way.
            if (!parent.getItemAtPosition(pos).toString().equals(" FACILITIES    ⇵") ) {

                // Each branch drops the leading "-" to get the filter value, greys the spinner to
                // mark an active filter, then reloads the listing. For example, "-Pet fly" sets
                // speciality to "Pet fly".
                if (parent.getItemAtPosition(pos).toString().equals("-Seated row") ) {
                    MainActivity.setspeciality ("Seated row");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Pet fly") ) {
                    MainActivity.setspeciality ("Pet fly");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Incline bench press")  ) {
                    MainActivity.setspeciality ("Incline bench press");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Decline bench press")  ) {
                    MainActivity.setspeciality ("Decline bench press");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                }else if (parent.getItemAtPosition(pos).toString().equals("-Flat bench press")  ) {
                    MainActivity.setspeciality ("Flat bench press");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                }else if (parent.getItemAtPosition(pos).toString().equals("-Crossover machine")  ) {
                    MainActivity.setspeciality ("Crossover machine");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Smith machine")  ) {
                    MainActivity.setspeciality ("Smith machine");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Leg extension")  ) {
                    MainActivity.setspeciality ("Leg extension");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Leg Curl machine")  ) {
                    MainActivity.setspeciality ("Leg Curl machine");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Barbell")  ) {
                    MainActivity.setspeciality ("Barbell");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                }else if (parent.getItemAtPosition(pos).toString().equals("-Dumbbells")  ) {
                    MainActivity.setspeciality ("Dumbbells");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Weight plates")  ) {
                    MainActivity.setspeciality ("Weight plates");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                }else if (parent.getItemAtPosition(pos).toString().equals("-Hyperextension")  ) {
                    MainActivity.setspeciality ("Hyperextension");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                }else if (parent.getItemAtPosition(pos).toString().equals("-Show All")  ) {
                    // "-Show All" clears the facility filter and restores the dark background.
                    MainActivity.setspeciality ("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));

                    updateFragment();

                }
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    //Area Wise
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Position 0 still sets the area, to getareaid.get(0), but keeps the dark background.
            // Any other position greys the spinner. For example, pos 3 stores getareaid.get(3) and
            // shows grey. Both paths reload the listing.
            if(pos==0) {
                MainActivity.setArea ( AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();

            }
            else {
                MainActivity.setArea ( AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));

                updateFragment();

            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback.
        }
    }





    /**
     * Drops the listener reference once the fragment leaves its host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
