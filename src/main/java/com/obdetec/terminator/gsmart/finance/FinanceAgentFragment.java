/*
 * Shows a finance-agent screen with a category spinner, an area spinner and a show-all button
 * above an inner list container. Each filter choice writes MainActivity's area or speciality and
 * then calls updateFragment, which puts a new HomeRoomObjectsFragment into
 * R.id.fragment_container. The show-all button clears both filters and replaces the whole main
 * container with a new FinanceAgentFragment on the back stack. The listeners use the spinners and
 * fragmentManager, so onCreateView must assign those before any selection or click arrives.
 */
package com.obdetec.terminator.gsmart.finance;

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

/**
 * Fragment listing finance agents, filtered by category and area spinners.
 */
public class FinanceAgentFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Spinner spinner1;

    private String mParam1;
    private String mParam2;
    private Spinner spinner3;
    FragmentManager fragmentManager;

    private OnFragmentInteractionListener mListener;

    public FinanceAgentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FinanceAgentFragment.
     */
    public static FinanceAgentFragment newInstance(String param1, String param2) {
        // Values passed here go into the arguments bundle and reach mParam1 and mParam2 in
        // onCreate. A fragment made with the plain constructor has no arguments, so both stay
        // null.
        FinanceAgentFragment fragment = new FinanceAgentFragment();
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
        View home = inflater.inflate(R.layout.fragment_financeagent_main, container, false);
        
        MainActivity.back=1;

        // Puts a fresh inner list in place before the spinners exist. It calls
        // getFragmentManager() itself because fragmentManager is assigned further down this
        // method.
        updateFragment();

        Button btn = (Button) home.findViewById(R.id.btnshowallfinanceagent);
        btn.bringToFront();
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Clears both filters, resets both spinners to the dark background and reloads the
                // whole screen.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();

            }
        });

        // Kept for updateMainFragment, which the show-all button calls after this method has run.
        fragmentManager = getFragmentManager();

        
        spinner1 = (Spinner) home.findViewById(R.id.catelistfinanceagent);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // ItemSelectedListenerSpec matches entries by their exact text, so the strings in
        // R.array.financeagent must equal the ones it compares, including the leading dash.
        ArrayAdapter<CharSequence> adapterSpecialities = ArrayAdapter.createFromResource(getActivity(),
                R.array.financeagent,  R.layout.textview);
        adapterSpecialities.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapterSpecialities);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices get gravity alone.
        if (Build.VERSION.SDK_INT >= 17)
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
//////////////// *******   Area Spinner   ******** ///////////////


        spinner3 = (Spinner) home.findViewById(R.id.arealistfinanceagent);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // The area listener uses the selected position as an index into AppData.getareaid, so this
        // title list and that id list must line up. For example, the title at index 2 selects
        // getareaid.get(2).
        ArrayAdapter<String> localAdapter = new ArrayAdapter(this.getActivity(), com.obdetec.terminator.gsmart.R.layout.textview, AppData.getgetareatitle());

        localAdapter.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(localAdapter);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= 17)
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Clears the area and category filters while the view is built. A spinner reports its
        // initial selection after layout, so the area listener then sets the area from getareaid at
        // that position.
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return home;

    }

    /**
     * Fade animations cover enter, exit and both pop directions. Any exception, such as an
     * IllegalStateException from committing after the state is saved, is logged and the current
     * screen stays.
     */
    public void updateMainFragment() {
        // Begin Fragment transaction.
        try {
            FinanceAgentFragment financeAgentFragment = new FinanceAgentFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.animator.fade_in,android.R.animator.fade_out,android.R.animator.fade_in, android.R.animator.fade_out);
            fragmentTransaction.replace(R.id.main_fragment_container, financeAgentFragment);
            // The back-stack entry lets Back return to the fragment being replaced.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        } catch (Exception ex) {
            Log.e("exx", ex.toString());
        }
    }

    /**
     * The inner list is swapped without a back-stack entry, so Back does not undo filter changes.
     * It runs from onCreateView and from each filter selection, including a spinner's first
     * selection, so it can run several times while the screen opens.
     */
    public void updateFragment() {
        HomeRoomObjectsFragment fragment = new HomeRoomObjectsFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Replace whatever is in the fragment_container view with this
        // fragment
        transaction.replace(R.id.fragment_container, fragment);

        // Commit the transaction
        transaction.commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    ///////// Listener for the area spinner //////
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {

            // Both branches set the area the same way. Only the background differs: dark for
            // position 0 and gray for any other position to mark an active area filter.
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

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The header entry is matched by its exact text, spaces and arrow included, and
            // changes nothing.
            if (!parent.getItemAtPosition(position).toString().equals(" CATEGORY    ⇵")) {

                // Each "-Name" entry sets the speciality to Name without the dash, grays the
                // spinner and reloads the list. Text that matches no branch changes nothing.
                if (parent.getItemAtPosition(position).toString().equals("-Accounting")) {
                    MainActivity.setspeciality("Accounting");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (parent.getItemAtPosition(position).toString().equals("-Indirect Taxation")) {

                    MainActivity.setspeciality("Indirect Taxation");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (parent.getItemAtPosition(position).toString().equals("-Treasury")) {

                    MainActivity.setspeciality("Treasury");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (parent.getItemAtPosition(position).toString().equals("-Investment Banking")) {

                    MainActivity.setspeciality("Investment Banking");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (parent.getItemAtPosition(position).toString().equals("-MBA Finance")) {

                    MainActivity.setspeciality("MBA Finance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (parent.getItemAtPosition(position).toString().equals("-Fund Management")) {

                    MainActivity.setspeciality("Fund Management");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                }  else if (parent.getItemAtPosition(position).toString().equals("-Show All")) {

                    // "Show All" clears the speciality to "" and sets the dark background, like
                    // the show-all button.
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();

                }

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }


}
