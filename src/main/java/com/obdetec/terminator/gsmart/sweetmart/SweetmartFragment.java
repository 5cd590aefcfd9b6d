/*
 * Drives a sweet-mart filter screen. Two spinners pick an item category and an area, and each pick
 * is written into static filter state on MainActivity. The child list fragment in
 * R.id.fragment_container is then replaced so it is rebuilt. The area pick is looked up by
 * position in AppData.getareaid, while the item pick maps a displayed label to a speciality
 * string. The show-all button clears both filters and swaps this whole fragment for a fresh
 * instance in the main container. That new instance clears the filters again while building its
 * view.
 */
package com.obdetec.terminator.gsmart.sweetmart;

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

public class SweetmartFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores the two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;


    /**
     * Assigned in onCreateView and used only by updateMainFragment; updateFragment fetches the
     * manager again on each call instead.
     */
    FragmentManager fragmentManager ;
    /**
     * spinner1 lists item categories and spinner3 lists areas. Both are assigned in onCreateView,
     * so the listeners and the button handler depend on view creation having finished before the
     * user interacts.
     */
    private Spinner spinner1, spinner3;
    Button btnf;
    Button btnm;

    /**
     * Android recreates fragments through this no-argument constructor, so any input has to come
     * from the arguments bundle rather than constructor parameters.
     */
    public SweetmartFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SweetmartFragment.
     */
    public static SweetmartFragment newInstance(String param1, String param2) {
        // Values go into the arguments bundle rather than fields, so they survive when the
        // framework recreates the fragment.
        SweetmartFragment fragment = new SweetmartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor, as
        // updateMainFragment does, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_sweetmart_main, container, false);

        // Sets a static field on MainActivity each time this view is built.
        MainActivity.back = 1;


        // Loads the child list at once, before either spinner exists. It works here because
        // updateFragment calls getFragmentManager itself rather than using the field assigned
        // further down.
        updateFragment();

        Button btnshowall = (Button) view.findViewById(R.id.btnshowallsweetmart);
        // Raises the button above its sibling views so it draws on top and receives touches there.
        btnshowall.bringToFront();
        btnshowall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears both filters before the swap. The new instance clears them again in its
                // own onCreateView, and both spinners are reset to the dark unfiltered background.
                MainActivity.setArea("");
                MainActivity.setspeciality("");

                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                // Unlike updateFragment, this replaces the whole screen, so both spinners start
                // again from their first entries.
                updateMainFragment();
            }
        });


        fragmentManager = this.getFragmentManager();

        // spinner for item categories
        spinner1 = (Spinner) view.findViewById(R.id.availlistsweetmart);
        // Spinners report their initial selection once laid out, so this listener also fires
        // without user input and loads the list for the first entry.
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(),
                R.array.sweetmart, R.layout.textview);
        // Specify the layout to use when the list of choices appears
        adapter1.setDropDownViewResource(R.layout.textview);
        // Apply the adapter to the spinner
        spinner1.setAdapter(adapter1);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1); on older devices gravity
        // alone centres the text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        spinner3 = (Spinner) view.findViewById(R.id.arealistsweetmart);
        // The adapter below shows AppData.getgetareatitle, but the listener looks ids up in
        // AppData.getareaid by the same position, so the two lists must line up index for index.
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // Create an ArrayAdapter using the area titles and a default spinner layout
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(getActivity(),
                R.layout.textview, AppData.getgetareatitle());
        dataAdapter3.setDropDownViewResource(R.layout.textview);

        // attaching data adapter to spinner
        spinner3.setAdapter(dataAdapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // The area and item filters are cleared on every view creation. The area listener's first
        // callback then overwrites the area with getareaid.get(0).
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return view;
    }

    /**
     * Turns an area pick into the area filter and refreshes the child list on every selection,
     * including the automatic first one.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        // Performing action onItemSelected and onNothing selected
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {

            // Both branches store the same lookup, and only the background differs. Position 0
            // keeps the dark unfiltered look, while any other position turns gray to mark an
            // active filter. For example, picking position 3 stores getareaid.get(3), greys the
            // spinner and rebuilds the list.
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

    /**
     * Maps the selected category label to a speciality filter by exact string comparison, then
     * refreshes the child list.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {


        public ItemSelectedListenerSpec() {
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // The header entry is ignored, so the initial automatic selection changes nothing.
            // Each matched label drops its leading dash, so "-Chat" becomes the speciality "Chat".
            // A label not listed below falls through with no change and no refresh.
            if (!parent.getItemAtPosition(pos).toString().equals(" ITEMS    \u21f5")) {
                if (parent.getItemAtPosition(pos).toString().equals("-Traditional")) {
                    MainActivity.setspeciality("Traditional");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Hot Snacks")) {
                    MainActivity.setspeciality("Hot Snacks");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Chat")) {
                    MainActivity.setspeciality("Chat");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if (parent.getItemAtPosition(pos).toString().equals("-Indian Snacks")) {
                    MainActivity.setspeciality("Indian Snacks");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if (parent.getItemAtPosition(pos).toString().equals("-Farali")) {
                    MainActivity.setspeciality("Farali");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if (parent.getItemAtPosition(pos).toString().equals("-Jain Items")) {
                    MainActivity.setspeciality("Jain Items");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Dry Fruit Sweets")) {
                    MainActivity.setspeciality("Dry Fruit Sweets");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if (parent.getItemAtPosition(pos).toString().equals("-Gujarati Sweets")) {
                    MainActivity.setspeciality("Gujarati Sweets");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if (parent.getItemAtPosition(pos).toString().equals("-South Indian Sweets")) {
                    MainActivity.setspeciality("South Indian Sweets");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Bengali Sweets")) {
                    MainActivity.setspeciality("Bengali Sweets");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Malai/Milk Sweets")) {
                    MainActivity.setspeciality("Malai/Milk Sweets");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Sugar Less Sweets")) {
                    MainActivity.setspeciality("Sugar Less Sweets");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    // This clears only the speciality and restores its dark background. The area
                    // filter is kept, unlike the show-all button, which resets both.
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }

        }

        /**
         * Left empty, so clearing the selection keeps the current speciality.
         */
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }


    // Replace the main container with a fresh instance of this fragment
    public void updateMainFragment() {
        // Any exception thrown while building or committing the transaction is logged under the
        // tag "exx", and the current screen stays as it is.
        try {
            SweetmartFragment fragobj = new SweetmartFragment();
            // Fades apply both on enter and on back-stack pop. addToBackStack lets the back key
            // return to the previous instance.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in,
                            android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, fragobj).addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            Log.e("exx", e.toString());
        }
    }


    /**
     * Swaps in a fresh SweetMartListFragment without a back-stack entry, so repeated filter
     * changes do not pile up back steps.
     */
    public void updateFragment(){
        // Create new fragment and transaction
        SweetMartListFragment newFragment = new SweetMartListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // Replace whatever is in the fragment_container view with this fragment
        transaction.replace(R.id.fragment_container,newFragment);
        // commit only schedules the replacement; it runs later on the main thread, after the
        // filter values set by the caller are already in place.
        transaction.commit();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment leaves its activity.
        mListener = null;
    }

    /**
     * Callback type for mListener, taking a Uri argument.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
