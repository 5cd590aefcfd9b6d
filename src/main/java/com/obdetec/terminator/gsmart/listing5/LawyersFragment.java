/*
 * Shows a lawyer listing screen with a speciality spinner, an area spinner and a show-all button,
 * and keeps the listing in R.id.fragment_container in step with them. Each selection writes its
 * filter through MainActivity.setspeciality or MainActivity.setArea, tints its spinner gray for an
 * active filter or dark for none, and calls updateFragment, which replaces the child container
 * with a new ListingFragment. The show-all button clears both filters and swaps this whole screen
 * in the main container for a fresh LawyersFragment on the back stack. onCreateView requests a
 * first listing and then resets both filters once its spinners are built.
 */
package com.obdetec.terminator.gsmart.listing5;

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

public class LawyersFragment extends Fragment {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys under which newInstance stores its arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Speciality filter; its labels come from R.array.lawyers and are matched by text in
     * ItemSelectedListenerSpec.
     */
    private Spinner spinner1 ;
    /**
     * Area filter; its titles come from AppData.getgetareatitle and are matched by position to
     * AppData.getareaid.
     */
    private Spinner spinner3 ;
    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Set in onCreateView and used by updateMainFragment to swap this screen out.
     */
    FragmentManager fragmentManager;

    public LawyersFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go in a Bundle, not in constructor parameters, so the framework can restore them
     * when it recreates the fragment through the empty constructor.
     */
    public static LawyersFragment newInstance(String param1, String param2) {
        LawyersFragment fragment = new LawyersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when created through the plain constructor, both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_lawyers_main, container, false);

        MainActivity.back = 1;
        // The first listing is requested before the spinners exist. Spinner also fires
        // onItemSelected for its initial selection once laid out, so the listeners below can call
        // updateFragment again.
        updateFragment();

        Button button = (Button)view.findViewById(R.id.btnshowalllawyers);
        button.bringToFront();
        // fragmentManager is assigned further down, but a click can only arrive after onCreateView
        // returns, and by then it is set.
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both filters are cleared and both spinners darkened before the swap; the new
                // fragment's onCreateView clears the filters again as well.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        // getFragmentManager returns the manager this fragment belongs to, the same one
        // updateFragment looks up on each call.
        fragmentManager = getFragmentManager();

        spinner1 = (Spinner) view.findViewById(R.id.catelistlawyers);
        spinner1.setOnItemSelectedListener(new LawyersFragment.ItemSelectedListenerSpec());

        // The selected label, not its position, decides the filter in ItemSelectedListenerSpec, so
        // reordering R.array.lawyers does not change which speciality a label sets.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.lawyers, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);

        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so older devices get centred
        // gravity alone.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner3 = (Spinner) view.findViewById(R.id.arealistlawyers);
        spinner3.setOnItemSelectedListener(new LawyersFragment.ItemSelectedListenerArea());

        // Positions in this title list must line up with AppData.getareaid, because
        // ItemSelectedListenerArea looks up the area id at the same index.
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(),R.layout.textview, AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);

        spinner3.setGravity(Gravity.CENTER);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // The area and speciality are reset each time the view is built.
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return view;
    }

    /**
     * Replaces the whole screen in R.id.main_fragment_container with a new LawyersFragment, fading
     * in and out both ways, and adds it to the back stack so Back returns to the previous screen.
     * Any exception, such as committing after the state has been saved, is only logged under
     * "exx".
     */
    public void updateMainFragment() {

        try{
            LawyersFragment fragment = new LawyersFragment();
            fragmentManager
            .beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,  android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
        }catch (Exception ex){
            Log.e("exx",ex.toString());
        }
    }
    /**
     * Replaces R.id.fragment_container with a new ListingFragment without adding to the back
     * stack, so repeated filter changes add no Back entries. getFragmentManager is read on each
     * call, so the fragment must be attached when this runs.
     */
    public void updateFragment() {
        ListingFragment detailFragment = new ListingFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, detailFragment);
        ft.commit();
    }

    /**
     * Sets the area to the id at the chosen position and reloads the listing; position 0 keeps the
     * spinner dark and any other position turns it gray. For example, choosing the third title
     * sets the area to AppData.getareaid.get(2).
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            if (pos == 0) {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }else {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        /**
         * Filters stay as they are when the spinner loses its selection.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Maps a label to a speciality by dropping the leading "-", e.g. "-Tax Lawyers" becomes "Tax
     * Lawyers". "-Show All" clears the speciality and restores the dark colour. A label not listed
     * here changes nothing and does not reload.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long rowId) {

            // Selecting the header label compared here changes neither the filter nor the colour
            // and does not reload the listing.
            if(!parent.getItemAtPosition(pos).toString().equals(" TYPE    \u21F5")){
                // Labels must match exactly, including the leading "-" and case; a label with
                // extra spaces falls through every branch.
                if(parent.getItemAtPosition(pos).toString().equals("-Finance Lawyers")){
                    MainActivity.setspeciality("Finance Lawyers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Corporate Lawyers")){
                    MainActivity.setspeciality("Corporate Lawyers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Merger Lawyers")){
                    MainActivity.setspeciality("Merger Lawyers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Intellectual Property")){
                    MainActivity.setspeciality("Intellectual Property");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Family Lawyers")){
                    MainActivity.setspeciality("Family Lawyers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Employment")){
                    MainActivity.setspeciality("Employment");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Estate Planning")){
                    MainActivity.setspeciality("Estate Planning");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Tax Lawyers")){
                    MainActivity.setspeciality("Tax Lawyers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Criminal Defence")){
                    MainActivity.setspeciality("Criminal Defence");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Traffic Lawyers")){
                    MainActivity.setspeciality("Traffic Lawyers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Personal Injury")){
                    MainActivity.setspeciality("Personal Injury");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Bankruptcy Lawyers")){
                    MainActivity.setspeciality("Bankruptcy Lawyers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Civil Litigation")){
                    MainActivity.setspeciality("Civil Litigation");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Digital Media")){
                    MainActivity.setspeciality("Digital Media");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Entertainment")){
                    MainActivity.setspeciality("Entertainment");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Immigration Lawyers")){
                    MainActivity.setspeciality("Immigration Lawyers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Real Estate")){
                    MainActivity.setspeciality("Real Estate");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Other")){
                    MainActivity.setspeciality("Other");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Show All")){
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();

                }

            }
        }
        /**
         * Keeps the current speciality when the spinner loses its selection.
         */
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the detached fragment holds no reference to a host it has left.
        mListener = null;
    }

    /**
     * Callback type a host could implement to receive a Uri from this fragment; it is held in
     * mListener.
     */
    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(Uri uri);
    }
}
