/*
 * Builds a boutique filter screen from three spinners (clothing, accessories, area) and a show-all
 * button. Each spinner choice writes one filter value through a static setter on MainActivity,
 * tints its spinner gray (filter set) or dark (no filter), and then reloads a fresh
 * RoomListFragment into fragment_container. The show-all button clears all three filters and swaps
 * this whole fragment in main_fragment_container for a new BoutiqueFragment on the back stack. The
 * filter state lives in MainActivity's static fields, and the listeners reach the spinners through
 * fields that onCreateView assigns.
 */
package com.obdetec.terminator.gsmart.boutique;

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

public class BoutiqueFragment extends Fragment {

    /**
     * Assigned in onCreateView before the show-all button can be clicked, and used only by
     * updateMainFragment.
     */
    FragmentManager fragmentManager;

    /**
     * Bundle keys that newInstance uses to write the two parameters and onCreate uses to read them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button btnf, btnm;

    private String mParam1;
    private String mParam2;


    private OnFragmentInteractionListener mListener;
    public BoutiqueFragment() {
    }

    /**
     * Puts both strings into the arguments Bundle instead of the constructor, so Android still has
     * them when it rebuilds the fragment through the empty constructor.
     */
    public static BoutiqueFragment newInstance(String param1, String param2) {
        BoutiqueFragment fragment = new BoutiqueFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment comes from the no-arg constructor, as in
        // updateMainFragment, so both params stay null in that case.
        if(getArguments()!=null){
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private Spinner spinner3;
    private Spinner spinner2;
    private Spinner spinner1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_boutique_main, container, false);
        MainActivity.back=1;
        // commit only schedules the list swap, so it runs after this method has returned and the
        // filters below have been cleared.
        updateFragment();

        Button showall = (Button)rootView.findViewById(R.id.btnshowallboutique);
        // Raises the button above sibling views that overlap it in the same parent, so they don't
        // cover it.
        showall.bringToFront();
        // The click handler resets all three filters and rebuilds this screen. The spinner fields
        // it touches are assigned further down, which is safe because a click can only come after
        // this method returns.
        showall.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {

                MainActivity.setArea("");
                MainActivity.setspeciality("");
                MainActivity.setfacilities("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });
        fragmentManager = getFragmentManager();

        spinner1 = (Spinner) rootView.findViewById(R.id.availlistboutique);

        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // The clothing labels come from the R.array.boutique resource. ItemSelectedListenerSpec
        // matches those exact strings, so the array text and the comparisons must be kept in step.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.boutique, R.layout.textview);

        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices get only the gravity set on
        // the line above.
        if(Build.VERSION.SDK_INT >= 17){
            spinner1.setTextAlignment(Spinner.TEXT_ALIGNMENT_CENTER);
        }

        spinner2 = (Spinner) rootView.findViewById(R.id.avail2listboutique);

        spinner2.setOnItemSelectedListener(new ItemSelectedListenerSpec2());
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getActivity(),
                R.array.boutique2, R.layout.textview);
        adapter2.setDropDownViewResource(R.layout.textview);
        spinner2.setAdapter(adapter2);
        spinner2.setGravity(Gravity.CENTER);
        if(Build.VERSION.SDK_INT >= 17){
            spinner2.setTextAlignment(Spinner.TEXT_ALIGNMENT_CENTER);
        }

        spinner3 = (Spinner) rootView.findViewById(R.id.arealistboutique);

        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Area titles and area ids come from two separate AppData lists, and the selected position
        // indexes both. Their entries must line up one-to-one, and getareaid needs at least as
        // many entries as there are titles.
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if(Build.VERSION.SDK_INT >= 17){
            spinner3.setTextAlignment(Spinner.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area, clothing and accessories filters when the view is created. The area
        // spinner's first selection callback can later set the area to getareaid.get(0).
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        MainActivity.setfacilities("");
        return rootView;
    }

    /**
     * Replaces the whole screen with a new, argument-less BoutiqueFragment and adds it to the back
     * stack, so Back returns to the earlier instance. The four animator arguments are enter, exit,
     * pop-enter and pop-exit, all fades. Any exception from the transaction is logged under the
     * tag "exx" and swallowed.
     */
    public void updateMainFragment(){
        try {
            BoutiqueFragment mainFragment = new BoutiqueFragment();
            fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            android.R.animator.fade_in,
                            android.R.animator.fade_out,
                            android.R.animator.fade_in,
                            android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, mainFragment)
                    .addToBackStack(null)
                    .commit();
        }catch (Exception e) {
            Log.e("exx",e.toString());
        }
    }

    /**
     * Uses replace, not add, so only one list fragment is in fragment_container at a time. The
     * transaction is not on the back stack, so Back does not step through filter changes.
     */
    public void updateFragment(){

        RoomListFragment frag =new RoomListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, frag);
        transaction.commit();
    }
    /**
     * Sets the area filter to the id at the selected position and refreshes the list. Both
     * branches store an id; position 0 only differs by using the dark colour instead of gray.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent,View v,int position, long id) {

            // For example, picking position 2 stores getareaid.get(2), tints the spinner gray and
            // reloads the list.
            if (position==0){
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
            else{
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }
        /**
         * Nothing happens when the selection is cleared, so the last area id stays in place.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {


        }
    }


    /**
     * Maps accessory labels to the facilities filter by dropping the leading dash, so "-Belts"
     * becomes "Belts". Each match tints the spinner gray and reloads the list.
     */
    private class ItemSelectedListenerSpec2 implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // The header label has to match exactly, spaces and arrow included, for this check to
            // skip it. A label matching no branch below changes nothing.
            if(!parent.getItemAtPosition(pos).toString().equals(" Accessories   ⇵")){
                if(parent.getItemAtPosition(pos).toString().equals("-Belts")){
                    MainActivity.setfacilities("Belts");
                    // spinner1's context is used only to get resources; spinner2 gets the colour.
                    spinner2.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Jewellery")){
                    MainActivity.setfacilities("Jewellery");
                    spinner2.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Scarves")){
                    MainActivity.setfacilities("Scarves");
                    spinner2.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Gloves")){
                    MainActivity.setfacilities("Gloves");
                    spinner2.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Hats")){
                    MainActivity.setfacilities("Hats");
                    spinner2.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Handbags")){
                    MainActivity.setfacilities("Handbags");
                    spinner2.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Footwear")){
                    MainActivity.setfacilities("Footwear");
                    spinner2.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Clutches")){
                    MainActivity.setfacilities("Clutches");
                    spinner2.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Designing Material")){
                    MainActivity.setfacilities("Designing Material");
                    spinner2.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Show All")){
                    // "Show All" clears the accessories filter with an empty string and gives the
                    // spinner the dark unfiltered colour.
                    MainActivity.setfacilities("");
                    spinner2.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Maps clothing labels to the speciality filter by dropping only the leading dash. Pipes stay,
     * so "-Suits|Dresses" becomes "Suits|Dresses".
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // This skips the clothing header, so choosing it keeps the current filter. Labels
            // matching no branch also change nothing.
            if(!parent.getItemAtPosition(pos).toString().equals(" Cloths   ⇵")){
                if(parent.getItemAtPosition(pos).toString().equals("-Dhoti-Kurti")){
                    MainActivity.setspeciality("Dhoti-Kurti");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Churidar")){
                    MainActivity.setspeciality("Churidar");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Suits|Dresses")){
                    MainActivity.setspeciality("Suits|Dresses");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Designer Kurti")){
                    MainActivity.setspeciality("Designer Kurti");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Long Dresses")){
                    MainActivity.setspeciality("Long Dresses");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Saree")){
                    MainActivity.setspeciality("Saree");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Blouse")){
                    MainActivity.setspeciality("Blouse");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Lahenga")){
                    MainActivity.setspeciality("Lahenga");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Chaniya Choli")){
                    MainActivity.setspeciality("Chaniya Choli");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Frocks")){
                    MainActivity.setspeciality("Frocks");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Dupatta|Stol")){
                    MainActivity.setspeciality("Dupatta|Stol");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(pos).toString().equals("-Sherwani")){
                    MainActivity.setspeciality("Sherwani");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Blazer Suit")){
                    MainActivity.setspeciality("Blazer Suit");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Evening Gowns")){
                    MainActivity.setspeciality("Evening Gowns");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Inner Wear")){
                    MainActivity.setspeciality("Inner Wear");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Jacket")){
                    MainActivity.setspeciality("Jacket");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Jeans")){
                    MainActivity.setspeciality("Jeans");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Plazo")){
                    MainActivity.setspeciality("Plazo");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Nero pant|Leggings")){
                    MainActivity.setspeciality("Nero pant|Leggings");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-T-shirt|Top")){
                    MainActivity.setspeciality("T-shirt|Top");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Dress Material")){
                    MainActivity.setspeciality("Dress Material");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Show All")){
                    // An empty string clears the clothing filter. The spinner goes back to the
                    // dark unfiltered colour.
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
    /**
     * Callback type with one method that takes a Uri. The fragment clears its reference to it on
     * detach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
