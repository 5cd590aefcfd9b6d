/*
 * Shows the counsel screen: two filter spinners, a show-all button and a child list fragment that
 * is reloaded whenever a filter changes. Spinner selections write the chosen type or area into
 * MainActivity's static filters and then call updateFragment(), which puts a fresh
 * ImageListFragment into R.id.fragment_container. The show-all button clears both filters and
 * replaces this whole fragment in R.id.main_fragment_container with a new instance on the back
 * stack. onCreateView loads the list once before the spinners exist and clears both filters again
 * as its last step.
 */
package com.obdetec.terminator.gsmart.counsalt;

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

public class CounselFragment extends Fragment {
    private OnFragmentInteractionListener mListener;
    Button btnf;
    Button btnm;
    private Spinner spinner1;
    private Spinner spinner3;
    /**
     * Set in onCreateView and used by updateMainFragment for the show-all replacement.
     */
    FragmentManager fragmentManager ;


    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public CounselFragment() {
    }

    /**
     * Puts both strings in the fragment's arguments bundle, so they survive recreation and are
     * copied to mParam1 and mParam2 in onCreate.
     */
    public static CounselFragment newInstance(String param1, String param2) {
        CounselFragment fragment = new CounselFragment();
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
        View CounselFragment = inflater.inflate(R.layout.fragment_counsalt_main, container, false);

        MainActivity.back = 1;
        // The list is loaded here, before the spinners are set up. The area spinner's first
        // selection callback reloads it again.
        updateFragment();

        Button btnshow = (Button) CounselFragment.findViewById(R.id.btnshowallcounsalt);
        btnshow.bringToFront();

        btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show all clears both filters and resets both spinners to the dark background
                // that marks no active filter, then rebuilds the whole screen.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor( R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        fragmentManager = getFragmentManager();
        spinner1 =  CounselFragment.findViewById(R.id.categorylistcounsalt);
        spinner1.setOnItemSelectedListener(new CounselFragment.ItemSelectedListenerSpec());
        // Type entries come from the consult array resource. ItemSelectedListenerSpec matches
        // their exact text, so the resource and the listener's strings must change together.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.consult, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, which is why the version is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner3 =  CounselFragment.findViewById(R.id.arealistcounsalt);
        spinner3.setOnItemSelectedListener(new CounselFragment.ItemSelectedListenerArea());
        // Area titles come from AppData. ItemSelectedListenerArea uses the selected position to
        // index AppData.getareaid, so both lists must have the same order and length.
        ArrayAdapter adapter3 = new ArrayAdapter(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);}
        // Clears the area and type filters again. The area spinner's initial selection callback may
        // then set the area from position 0.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return CounselFragment;
    }

    /**
     * Replaces this fragment with a new CounselFragment using fade animations and adds the change
     * to the back stack, so Back returns to the previous screen. Any exception here is only
     * logged.
     */
    public void updateMainFragment() {
        try{
            CounselFragment fragment = new CounselFragment();
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
        }
        catch (Exception e){
            Log.e("exx", e.toString());
        }
    }

    /**
     * Puts a new ImageListFragment in R.id.fragment_container without a back stack entry. The
     * commit is asynchronous, so the swap happens after the current callback. It calls
     * getFragmentManager() directly, so it works in onCreateView before the fragmentManager field
     * is assigned.
     */
    public void updateFragment() {
        ImageListFragment frag = new ImageListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, frag);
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

    /**
     * Maps the type spinner's text to a filter. The TYPE header entry does nothing, and "-Show
     * All" clears the filter and restores the dark background. Each other known entry sets its
     * name without the leading dash, for example "-Job Agency" becomes "Job Agency", then turns
     * the spinner grey and reloads the list. Text that matches no branch changes nothing.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int childPosition, long id) {
            if(parent.getItemAtPosition(childPosition).toString().equals(" TYPE    ⇵")){            }
            else if (parent.getItemAtPosition(childPosition).toString().equals("-Job Agency")) {
                MainActivity.setspeciality("Job Agency");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(childPosition).toString().equals("-Recruitment Agency")) {
                MainActivity.setspeciality("Recruitment Agency");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(childPosition).toString().equals("-Carrier Planner")) {
                MainActivity.setspeciality("Carrier Planner");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(childPosition).toString().equals("-Placement Solution")) {
                MainActivity.setspeciality("Placement Solution");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(childPosition).toString().equals("-HR Outsourcing")) {
                MainActivity.setspeciality("HR Outsourcing");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(childPosition).toString().equals("-International recruitment")) {
                MainActivity.setspeciality("International recruitment");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.gray));
                updateFragment();
            }
            else if (parent.getItemAtPosition(childPosition).toString().equals("-Show All")) {
                MainActivity.setspeciality("");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor( R.color.cardview_dark_background));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Every selection, including position 0, stores the area id at the same index and reloads the
     * list. Only the background differs: dark for position 0 and grey for the others.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            if (pos == 0) {
                // Position 0 still sets an area id taken from the list, not an empty string.
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor( R.color.cardview_dark_background));
                updateFragment();
            } else {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor( R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
}
