/*
 * Shows a company list under two dropdown filters, one for type and one for area, plus a button
 * that clears every filter. Filter values are kept in static setters on MainActivity, so they
 * outlive any one instance of this fragment. Each spinner selection writes its value there,
 * recolours that spinner, and calls updateFragment, which puts a new CompanyListFragment into
 * fragment_container. The show-all button clears the filters and calls updateMainFragment, which
 * swaps this whole screen for a new CompanyFragment and adds it to the back stack. onCreateView
 * assigns fragmentManager and both spinners, so the listeners and updateMainFragment depend on it
 * having run first.
 */
package com.obdetec.terminator.gsmart.company;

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

public class CompanyFragment extends Fragment {

    /**
     * Bundle keys used by newInstance to store its two strings and by onCreate to read them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Null until onCreateView assigns it. If updateMainFragment runs before then, the
     * NullPointerException is caught and logged there, and no transaction happens.
     */
    FragmentManager fragmentManager;
    private String mParam1;
    private String mParam2;
    /**
     * spinner1 holds the type filter and spinner3 the area filter. The show-all listener reads
     * both, and a click can only arrive after onCreateView has assigned them.
     */
    private Spinner spinner1,spinner3;
    private OnFragmentInteractionListener mListener;

    public CompanyFragment() {
    }

    /**
     * Puts both strings into the arguments Bundle rather than into fields, so they are restored
     * when the system recreates the fragment through the no-argument constructor.
     */
    public static CompanyFragment newInstance(String param1, String param2) {
        CompanyFragment fragment = new CompanyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment comes from the plain constructor, as in
        // updateMainFragment. In that case mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_main, container, false);
        // Runs on every inflation, including when the fragment is popped back from the back stack
        // and its view is rebuilt.
        MainActivity.back=1;
        // This uses getFragmentManager() directly because the fragmentManager field is not
        // assigned until after this call. commit() is asynchronous, so the list fragment attaches
        // after this method returns, by which time the area and type filters have been cleared
        // below.
        updateFragment();
        Button btn = (Button)view.findViewById(R.id.btnshowallcompany);
        // bringToFront moves the button to the top of its parent's child order, so it is drawn
        // over its siblings and gets touches before them.
        btn.bringToFront();
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all three filters, including gender, which nothing else in this class
                // sets. An empty string means no filter for that field.
                MainActivity.setArea("");
                MainActivity.setgender("");
                MainActivity.setspeciality("");
                // Returns both spinners to the dark background used for the unfiltered state. The
                // replacement fragment then rebuilds them from scratch anyway.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                // Rebuilds the whole screen instead of only the list, so both spinners also go
                // back to their initial entries.
                updateMainFragment();
            }
        });
        // Assigned only here. updateMainFragment uses this field, while updateFragment calls
        // getFragmentManager() itself.
        fragmentManager = getFragmentManager();
        ///spec
        spinner1 = (Spinner) view.findViewById(R.id.speclistcompany);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // ItemSelectedListenerSpec matches entries by exact text. Every string in
        // R.array.companylist must therefore equal one of its literals, including the leading "-"
        // and spacing, or selecting it has no effect.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),R.array.companylist, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        // setGravity covers older platforms. setTextAlignment exists only from API 17, so it is
        // guarded by the SDK check.
        spinner1.setGravity(Gravity.CENTER);
        if(Build.VERSION.SDK_INT >= 17) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);}
        ////area
        spinner3 = (Spinner) view.findViewById(R.id.arealistcompany);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Titles from AppData.getgetareatitle() are shown by position, and
        // ItemSelectedListenerArea uses that same position to index AppData.getareaid. The two
        // lists must stay in the same order and have matching lengths.
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(),R.layout.textview,AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if(Build.VERSION.SDK_INT >= 17) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);}

        // Runs after both spinners are set up and clears the area and type filters. Their first
        // selection callback comes later, after layout, so the area listener can overwrite the area
        // with getareaid.get(0).
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference so the detached fragment does not keep its host alive.
        mListener = null;
    }
    /**
     * Callback contract a host can implement to receive a Uri from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Replaces the contents of main_fragment_container with a new CompanyFragment. The fade
     * animations apply both on entry and when popping, and addToBackStack lets Back return to the
     * previous screen. Any exception is logged under "exx" and the current screen stays; an
     * example is IllegalStateException from commit() after the state has been saved.
     */
    public void updateMainFragment() {

        try {

            CompanyFragment secondFragment = new CompanyFragment();
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, secondFragment)
                    .addToBackStack(null)
                    .commit();
        }
        catch (Exception ex)
        {
            Log.e("exx",ex.toString());

        }


    }
    /**
     * Replaces fragment_container with a new CompanyListFragment without adding to the back stack,
     * so Back does not step through filter changes. It runs on every selection, including the
     * first callback each spinner delivers after layout, so the list can be replaced more than
     * once during startup.
     */
    public void updateFragment() {
        CompanyListFragment regionfragment = new CompanyListFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, regionfragment);
        fragmentTransaction.commit();

    }

    /**
     * Turns the selected type text into a speciality value by dropping the leading "-". For
     * example, "-Banking" sets "Banking", turns the spinner gray and rebuilds the list. Text that
     * matches no branch changes neither the filter nor the list.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // When the header entry is selected, the current speciality filter and the list are
            // left unchanged.
            if (!parent.getItemAtPosition(position).toString().equals(" TYPE    \u21f5")){
                if (parent.getItemAtPosition(position).toString().equals("-Agriculture And Allied Industries")) {

                    // Each branch below follows the same three steps: set the value without the
                    // dash, show the filtered gray background, then rebuild the list.
                    MainActivity.setspeciality("Agriculture And Allied Industries");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                 else if (parent.getItemAtPosition(position).toString().equals("-Automobiles")) {

                      MainActivity.setspeciality("Automobiles");
                      spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                      updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Auto Components")) {
                      MainActivity.setspeciality("Auto Components");
                      spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                      updateFragment();
                    }
                 else if (parent.getItemAtPosition(position).toString().equals("-Aviation")) {

                       MainActivity.setspeciality("Aviation");
                       spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                       updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Banking")) {

                     MainActivity.setspeciality("Banking");
                     spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                     updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Cement")) {

                     MainActivity.setspeciality("Cement");
                     spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                     updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Consumer Durables")) {

                         MainActivity.setspeciality("Consumer Durables");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Education And Training")) {

                         MainActivity.setspeciality("Education And Training");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Engineering And Capital Goods")) {

                         MainActivity.setspeciality("Engineering And Capital Goods");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Financial Services")) {

                         MainActivity.setspeciality("Financial Services");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Furniture")) {

                         MainActivity.setspeciality("Furniture");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Gems And Jewellery")) {

                         MainActivity.setspeciality("Gems And Jewellery");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Healthcare")) {

                         MainActivity.setspeciality("Healthcare");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Infrastructure")) {

                         MainActivity.setspeciality("Infrastructure");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Insurance")) {

                         MainActivity.setspeciality("Insurance");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-IT / ITes")) {

                         // The match includes the spaces around the slash, so the array entry must
                         // be spelled exactly this way.
                         MainActivity.setspeciality("IT / ITes");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Manufacturing")) {

                         MainActivity.setspeciality("Manufacturing");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Media And Entertainment")) {

                         MainActivity.setspeciality("Media And Entertainment");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Oil And Gas")) {

                         MainActivity.setspeciality("Oil And Gas");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Pharmaceuticals")) {

                         MainActivity.setspeciality("Pharmaceuticals");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Ports")) {

                         MainActivity.setspeciality("Ports");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Real Estate")) {

                         MainActivity.setspeciality("Real Estate");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Retail")) {

                         MainActivity.setspeciality("Retail");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Science And Technology")) {

                         MainActivity.setspeciality("Science And Technology");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Services")) {

                         MainActivity.setspeciality("Services");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Steel")) {

                         MainActivity.setspeciality("Steel");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Telecommunications")) {

                         MainActivity.setspeciality("Telecommunications");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Textiles")) {

                         MainActivity.setspeciality("Textiles");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                         updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Tourism And Hospitality")) {

                     MainActivity.setspeciality("Tourism And Hospitality");
                     spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                     updateFragment();
                 }
                 else if (parent.getItemAtPosition(position).toString().equals("-Show All")) {

                         // An empty string means no speciality filter, the same value the show-all
                         // button sets. Like the area spinner's first entry, the background
                         // turns dark here.
                         MainActivity.setspeciality("");
                         spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                         updateFragment();
                 }
            }
        }
        /**
         * When nothing is selected, the filter keeps its last value and the list is not rebuilt.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Maps the selected position straight to an area id. For example, position 3 sets
     * AppData.getareaid.get(3), turns the spinner gray and rebuilds the list. Both branches set
     * the area and rebuild; they differ only in colour.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if(position == 0){
                // Position 0 still sets a real value, getareaid.get(0), but it is shown with the
                // dark unfiltered background. If getareaid is shorter than the title list, get
                // throws IndexOutOfBoundsException.
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }
        /**
         * Leaves the area filter and the list as they were.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

}
