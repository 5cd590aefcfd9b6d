/*
 * Builds the gift-shop screen: an inner list fragment (GiftShopFragment2), an item-type spinner,
 * an area spinner and a Show-all button. Filters live in static fields on MainActivity, not in
 * this fragment. Each spinner choice stores its filter with MainActivity.setspeciality or setArea
 * and colors the spinner gray when a filter is active, or dark when it is cleared. It then calls
 * updateFragment, which replaces the inner fragment with a new instance. Show-all clears both
 * filters and replaces this whole fragment with a new one on the back stack, so both spinners
 * start again at their first entry.
 */
package com.obdetec.terminator.gsmart.giftshop;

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

public class GiftShopFragment extends Fragment {
    /**
     * Keys for the two strings that newInstance stores in the arguments bundle and onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Assigned in onCreateView and used only by updateMainFragment to replace this fragment
     * itself.
     */
    FragmentManager fragmentManager;
    private String mParam1;
    private String mParam2;
    Button btnf;
    Button btnm;
    /**
     * spinner1 picks the item type and spinner3 picks the area. The listeners and the Show-all
     * button read them to change their background colors.
     */
    private Spinner spinner1,spinner3;

    private OnFragmentInteractionListener mListener;

    public GiftShopFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GiftShopFragment.
     */
    public static GiftShopFragment newInstance(String param1, String param2) {
        GiftShopFragment fragment = new GiftShopFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created with the plain constructor, as updateMainFragment does, has no
        // arguments, so both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_giftshop_main, container, false);
        MainActivity.back=1;

        // Runs before the spinners are found, and it needs none of them. The inner fragment is
        // created with whatever filters MainActivity holds at this moment, because they are
        // cleared only at the end of this method.
        updateFragment();
        Button view2 = (Button) view.findViewById(R.id.btnshowallgiftshop);
        view2.bringToFront();
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setArea("");
                MainActivity.setspeciality("");

                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                // Replaces the whole fragment rather than only the inner list, so the new instance
                // rebuilds both spinners at their first entry.
                updateMainFragment();
            }
        });
        fragmentManager = getFragmentManager();



        spinner1 = (Spinner) view.findViewById(R.id.availlistgiftshop);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // Entries come from the Giftshops array resource. ItemSelectedListenerSpec matches their
        // exact text, including the leading dash.
        ArrayAdapter<CharSequence> aadapter1 = ArrayAdapter.createFromResource(getActivity(), R.array.Giftshops, R.layout.textview);
        aadapter1.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(aadapter1);
        spinner1.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        spinner3 = (Spinner) view.findViewById(R.id.arealistgiftshop);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // The area listener maps a position in this title list to the same position in
        // AppData.getareaid, so the two lists must line up.
        ArrayAdapter aadapter1spinner3 = new ArrayAdapter<>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        aadapter1spinner3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(aadapter1spinner3);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Every newly created view starts with the area and item filters cleared.
        MainActivity.setArea("");
        // A Spinner reports its initial selection only after it is laid out, so the area listener
        // can still set an area after this clearing.
        MainActivity.setspeciality("");
        return view;
    }





    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }



    /**
     * Fade animations cover enter, exit and pop, and the back stack entry lets Back return to the
     * old instance. Any exception, such as committing after the state is saved, is logged instead
     * of thrown.
     */
    public void updateMainFragment(){
        try {
            Fragment fragment2 = new GiftShopFragment();
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_container, fragment2).addToBackStack(null).commit();

        }
        catch(Exception e){
            Log.e("exx",e.toString());
        }
    }
    /**
     * Called on every filter change. Each call commits a new GiftShopFragment2 into
     * fragment_container without adding a back stack entry, so changing filters adds nothing to
     * Back.
     */
    public void updateFragment(){
        GiftShopFragment2 frag2 = new GiftShopFragment2();
        FragmentTransaction FT = getFragmentManager().beginTransaction();
        FT.replace(R.id.fragment_container, frag2);
        FT.commit();
    }



    /**
     * Maps item-type entries to the speciality filter. The leading "-" is dropped, "-Show All"
     * clears the filter and restores the dark background, and gray marks any other choice.
     * Entries matching none of the branches change nothing.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The header entry is skipped, so the Spinner's initial selection of the header
            // changes no filter.
            if (!parent.getItemAtPosition(position).toString().equals(" ITEMS    \u21f5")) {
                if(parent.getItemAtPosition(position).toString().equals("-Coloring Books")){
                    // Each branch stores the filter before calling updateFragment, so the new
                    // inner fragment is created after the filter changes.
                    MainActivity.setspeciality("Coloring Books");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Mugs and Tumblers")){
                    MainActivity.setspeciality("Mugs and Tumblers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Cards")){
                    MainActivity.setspeciality("Cards");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Faux flowers")){
                    MainActivity.setspeciality("Faux flowers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Men Gifts")){
                    MainActivity.setspeciality("Men Gifts");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Women Gifts")){
                    MainActivity.setspeciality("Women Gifts");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Kids Gift")){
                    MainActivity.setspeciality("Kids Gift");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Ornaments")){
                    MainActivity.setspeciality("Ornaments");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Trinket Boxes")){
                    MainActivity.setspeciality("Trinket Boxes");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Signs And Magnets")){
                    MainActivity.setspeciality("Signs And Magnets");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-God Photos")){
                    MainActivity.setspeciality("God Photos");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Paintings")){
                    MainActivity.setspeciality("Paintings");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Show All")){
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
    /**
     * Both branches store the area id at the selected position. Position 0 leaves the spinner
     * dark, and any other position grays it. For example, position 2 stores the third id from
     * AppData.getareaid and grays the spinner. The Spinner's initial selection also runs this,
     * which stores the first id.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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







}
