/*
 * Shows a screen of training spots that can be narrowed by sport and by area. Two spinners write
 * their choice into static filter values on MainActivity, and after each write the nested list
 * container is refilled with a new RoomListFragment. The Show all button clears both filters and
 * replaces this whole screen with a new copy of itself on the back stack. Setup in onCreateView
 * fills the spinners from a string array resource and from AppData's area titles, then clears both
 * filters.
 */
package com.obdetec.terminator.gsmart.rooms;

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

public class SpotTrainingFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button btnf;
    Button btnm;
    private String mParam1;
    private String mParam2;
    /**
     * Set in onCreateView and used by updateMainFragment; updateFragment fetches its own manager
     * instead.
     */
    FragmentManager fragmentManager;
    private OnFragmentInteractionListener mListener;
    /**
     * spinner1 holds sports and spinner3 holds areas; both are assigned in onCreateView, and the
     * click and selection listeners use them afterwards.
     */
    private Spinner spinner1,spinner3;
    public SpotTrainingFragment() {
        // Required empty public constructor
    }
    /**
     * Passes the two parameters in the arguments Bundle rather than through a constructor, so they
     * survive when the system recreates the fragment with its empty constructor and restores the
     * arguments; onCreate reads them back under the same keys.
     */
    public static SpotTrainingFragment newInstance(String param1, String param2) {
        SpotTrainingFragment fragment = new SpotTrainingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Copies the arguments from newInstance into mParam1 and mParam2; when the fragment was made
     * with the plain constructor there are no arguments and both stay null.
     */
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
        View view = inflater.inflate(R.layout.fragment_spotraining_main, container, false);
        com.obdetec.terminator.gsmart.common.MainActivity.back = 1;
        // Loads the room list into the nested container before the spinners exist; this works
        // because updateFragment asks for the fragment manager itself rather than using the
        // fragmentManager field, which is not yet assigned here.
        updateFragment();
        Button btnshowall = (Button)view.findViewById(R.id.btnshowallspotraining);
        // Moves the button to the top of its parent's drawing order so sibling views laid out over
        // it do not hide it.
        btnshowall.bringToFront();
        // The listener reads spinner1 and spinner3, which are assigned further down; a click can
        // only arrive after onCreateView returns, by which time both are set.
        btnshowall.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                // The filters are cleared before the replacement, and the new copy clears them
                // again in its own onCreateView before loading its list.
                updateMainFragment();
            }
        });

        fragmentManager = getFragmentManager();
        spinner1 = (Spinner)view.findViewById(R.id.availlistspotraining);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // The sport labels come from the spotype array; ItemSelectedListenerSpec compares the
        // chosen label text exactly, so each label there must match one of its strings, leading
        // dash and spaces included, or picking it does nothing.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.spotype, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        // align text to center
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API level 17, so older devices get just the gravity
        // setting above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // for Android 4.2 and higher
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        spinner3 = (Spinner)view.findViewById(R.id.arealistspotraining);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // The area titles shown here and AppData.getareaid are read by the same position in
        // ItemSelectedListenerArea, so the two lists must line up in order and length.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter1.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter1);
        // align text to center
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // for Android 4.2 and higher
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area and sport filters once setup is done. A later area selection sets the
        // area again from getareaid.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;
    }
    // For Main Fragment
    public void updateMainFragment(){
        // Replaces the whole main container with a new copy of this fragment, using fade
        // animations for entering, leaving and both back-stack directions; addToBackStack lets the
        // back button return to the previous screen.
        try {
            final SpotTrainingFragment fragment = new SpotTrainingFragment();
            fragmentManager.beginTransaction().setCustomAnimations
                    (android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_container,fragment).addToBackStack(null).commit();
        }catch(Exception e){
            // Any failure in the transaction is logged under the tag exx and otherwise ignored, so
            // the screen stays as it was.
            Log.e("exx",e.toString());
        }
    }
    /**
     * Swaps only the nested fragment_container for a new RoomListFragment; callers change
     * MainActivity's filters first, so each new list is created after the latest filter values are
     * in place.
     */
    public void updateFragment() {
        RoomListFragment fragment= new RoomListFragment ();
        FragmentManager manager =getFragmentManager();
        FragmentTransaction transaction =  manager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // The transaction is not added to the back stack, so filter changes do not pile up back
        // entries; commit schedules it rather than running it at once.
        transaction.commit();
    }
    /**
     * Maps a sport label to a speciality filter by exact text: a label with a leading dash sets
     * the speciality to the same word without the dash, turns the spinner gray and reloads the
     * list. For example, choosing -Judo sets speciality to Judo. The header label and any label
     * not listed here leave everything unchanged.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (parent.getItemAtPosition(pos).toString().equals(" SPORTS    \u21f5")){
                // header item, nothing to filter
            }else if (parent.getItemAtPosition(pos).toString().equals("-Cricket")) {
                MainActivity.setspeciality("Cricket");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Basketball")){
                MainActivity.setspeciality("Basketball");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Wrestling")){
                MainActivity.setspeciality("Wrestling");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-Boxing")){
                MainActivity.setspeciality("Boxing");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Skating")){
                MainActivity.setspeciality("Skating");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-CarromChess")){
                MainActivity.setspeciality("CarromChess");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-Swimming")){
                MainActivity.setspeciality("Swimming");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Football")){
                MainActivity.setspeciality("Football");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-Volleyball")){
                MainActivity.setspeciality("Volleyball");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-Baseball")){
                MainActivity.setspeciality("Baseball");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-TableTenis")){
                MainActivity.setspeciality("TableTenis");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-Kabaddi")){
                MainActivity.setspeciality("Kabaddi");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-Billiards")){
                MainActivity.setspeciality("Billiards");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-Golf")){
                MainActivity.setspeciality("Golf");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if (parent.getItemAtPosition(pos).toString().equals("-Squash")){
                MainActivity.setspeciality("Squash");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Archery")){
                MainActivity.setspeciality("Archery");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Taekwondo")){
                MainActivity.setspeciality("Taekwondo");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Judo")){
                MainActivity.setspeciality("Judo");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Karate")){
                MainActivity.setspeciality("Karate");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Rugby")){
                MainActivity.setspeciality("Rugby");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Handball")){
                MainActivity.setspeciality("Handball");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Athletics")){
                MainActivity.setspeciality("Athletics");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if (parent.getItemAtPosition(pos).toString().equals("-Chess")){
                MainActivity.setspeciality("Chess");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Show All")){
                // "-Show All" clears the speciality to "" and resets the spinner to the dark
                // colour, as the Show all button does.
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
     * Turns the chosen area position into an area id by indexing AppData.getareaid with the same
     * position as the shown title.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapter, View v, int position,
                                   long id) {

            // Both branches store the id and reload the list; position 0 differs only by keeping
            // the dark background, while any other choice turns the spinner gray. Selecting
            // position 2, for example, stores getareaid.get(2) and shows gray.
            if (position==0){
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }else{
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Drops the listener reference when the fragment leaves its host.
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
