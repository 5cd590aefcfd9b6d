/*
 * Builds the company filter screen: a category spinner, an area spinner and a "show all" button
 * above a child area that holds a ListingFragment. A filter change writes the chosen value through
 * MainActivity.setspeciality or MainActivity.setArea, then puts a new ListingFragment into
 * fragment_container. "Show all" clears both values and puts a fresh SoftCompanyFragment into
 * main_fragment_container on the back stack. onCreateView calls updateFragment itself, and the
 * area spinner's initial selection callback calls it again, so the child area is replaced more
 * than once when the screen opens.
 */
package com.obdetec.terminator.gsmart.softcompany;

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

public class SoftCompanyFragment extends Fragment{
    private OnFragmentInteractionListener mListener;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private Spinner specialitylist,arealist;
    FragmentManager fragmentManager;
    /**
     * Stores both strings in the arguments bundle, which the framework restores along with the
     * fragment, so onCreate can read them after recreation.
     */
    public static SoftCompanyFragment newInstance(String param1, String param2) {
        SoftCompanyFragment fragment = new SoftCompanyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the fragment was made with the plain constructor, as
        // updateMainFragment does, leaving mParam1 and mParam2 null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_softcompany_main, container, false);
        MainActivity.back=1;
        // Runs before the spinners are set up. The commit is asynchronous, so the replacement
        // happens after this view has been returned.
        updateFragment();
        Button btnshowallcategory =(Button)view.findViewById(R.id.btnshowallsoftcompany);
        btnshowallcategory.bringToFront();
        btnshowallcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both filters, restores the dark background on both spinners, then
                // rebuilds the whole screen.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                arealist.setBackgroundColor(arealist.getContext().getResources().getColor(R.color.cardview_dark_background));
                specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });




        // Saved for updateMainFragment. The button listener above reads it only when clicked,
        // which is after this assignment.
        this.fragmentManager = getFragmentManager();
        specialitylist = (Spinner) view.findViewById(R.id.catelistsoftcompany);
        specialitylist.setOnItemSelectedListener(new SoftCompanyFragment.ItemSelectedListenerSpec());
        // Entries come from R.array.softcompany. ItemSelectedListenerSpec compares against these
        // displayed strings exactly, so the resource text and those comparisons must change
        // together.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.softcompany, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        specialitylist.setAdapter(adapter);
        specialitylist.setGravity(Gravity.CENTER);

        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on
        // gravity alone.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            specialitylist.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        arealist = (Spinner) view.findViewById(R.id.arealistsoftcompany);
        arealist.setOnItemSelectedListener(new  ItemSelectedListenerArea());
        // Area titles come from AppData.getgetareatitle(). Each position must match the same
        // position in AppData.getareaid, which ItemSelectedListenerArea indexes with the spinner
        // position.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), R.layout.textview , AppData.getgetareatitle());
        adapter1.setDropDownViewResource(R.layout.textview);
        arealist.setAdapter(adapter1);
        arealist.setGravity(Gravity.CENTER);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            arealist.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area and category for now. The area spinner's initial selection callback comes
        // after layout and then sets the area id stored at position 0.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;
    }
    /**
     * Swaps in a new SoftCompanyFragment with fade animations for enter, exit, pop enter and pop
     * exit. It is added to the back stack, so Back returns to the previous instance. Any exception
     * is logged under "exx" and not rethrown, such as commit() throwing IllegalStateException
     * after the state has been saved.
     */
    public void updateMainFragment(){
        try {
            SoftCompanyFragment details = new SoftCompanyFragment();
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, details).addToBackStack(null)
                    .commit();
        }
        catch(Exception e){
            Log.e("exx", e.toString());
        }
    }
    /**
     * Replaces fragment_container with a new ListingFragment on each call, without adding to the
     * back stack, so Back does not step through filter changes. It calls getFragmentManager()
     * directly instead of using the saved field, so it also works from onCreateView before
     * fragmentManager is assigned.
     */
    public void updateFragment() {
        ListingFragment fragmentDemo = new ListingFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragmentDemo);
        ft.commit();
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
     * Both branches store the AppData.getareaid entry at the spinner position (position 3 stores
     * getareaid.get(3)), then replace the list. Position 0 keeps the dark background; any other
     * position turns the spinner gray.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position==0){
                MainActivity.setArea(AppData.getareaid.get(position));
                arealist.setBackgroundColor(arealist.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
            else{
                MainActivity.setArea(AppData.getareaid.get(position));
                arealist.setBackgroundColor(arealist.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Matches the displayed label exactly. A dash-prefixed label stores its text without the dash,
     * so "-Web Design" stores "Web Design"; it also turns the spinner gray and replaces the list.
     * "-Show All" clears the category and restores the dark background. The header " CATEGORY
     * ⇵" and any label not listed change nothing and replace nothing.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // The outer if has no braces, so its body is the whole else-if chain below.
            if (!(parent.getItemAtPosition(pos).toString().equals(" CATEGORY    ⇵")))
                if (parent.getItemAtPosition(pos).toString().equals("-Website Development")){
                    MainActivity.setspeciality("Website Development");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-SMO")){
                    MainActivity.setspeciality("SMO");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-SEO")){
                    MainActivity.setspeciality("SEO");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Application Development")){
                    MainActivity.setspeciality("Application Development");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-ASP.net")){
                    MainActivity.setspeciality("ASP.net");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-C/C++")){
                    MainActivity.setspeciality("C/C++");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-pHp")){
                    MainActivity.setspeciality("pHp");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Java")){
                    MainActivity.setspeciality("Java");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-C#")){
                    MainActivity.setspeciality("C#");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Web Design")){
                    MainActivity.setspeciality("Web Design");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Animation")){
                    MainActivity.setspeciality("Animation");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Ruby, Python")){
                    MainActivity.setspeciality("Ruby, Python");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Joomla, Drupal, Other")) {
                    MainActivity.setspeciality("Joomla, Drupal, Other");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    MainActivity.setspeciality("");
                    specialitylist.setBackgroundColor(specialitylist.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
}
