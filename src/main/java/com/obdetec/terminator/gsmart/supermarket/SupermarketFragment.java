/*
 * Shows a supermarket screen with two filter spinners and a show-all button. Category entries come
 * from a string-array resource and area entries from AppData. Each selection writes a filter value
 * through MainActivity's static setters, recolours its spinner, and replaces the inner
 * fragment_container with a new ImageListFragment. Show-all clears both filters and replaces the
 * whole screen in main_fragment_container with a new SupermarketFragment on the back stack. The
 * listeners and the button depend on the spinner fields and fragmentManager, and all of these are
 * assigned in onCreateView before the view is returned.
 */
package com.obdetec.terminator.gsmart.supermarket;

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

public class SupermarketFragment extends Fragment {
    /**
     * Bundle keys that newInstance uses to store the two arguments and onCreate uses to read them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    Button btnm, btnf;
    /**
     * Assigned in onCreateView and used only by updateMainFragment.
     */
    FragmentManager fragmentManager;

    private String mParam1;
    private String mParam2;
    /**
     * spinner1 holds categories and spinner3 holds areas; the selection listeners and the show-all
     * click recolour them through these fields.
     */
    private Spinner spinner1, spinner3;

    private OnFragmentInteractionListener mListener;


    public SupermarketFragment() {
    }

    /**
     * Puts both strings in the arguments bundle rather than in fields, so they survive when the
     * system re-creates the fragment.
     */
    public static SupermarketFragment newInstance(String param1, String param2) {
        SupermarketFragment fragment = new SupermarketFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor, as
        // updateMainFragment does, and the two params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_supermarket_main, container, false);
        // Sets MainActivity's static back field to 1 each time this view is built.
        MainActivity.back = 1;
        // Loads the list before the spinners exist, using whatever area and speciality
        // MainActivity holds at this moment. It goes through getFragmentManager() because the
        // fragmentManager field is not assigned yet.
        updateFragment();

        Button btnshopall = (Button) v.findViewById(R.id.btnshowallsupermarket);
        // Raises the button above any overlapping siblings in its parent so it stays visible and
        // clickable.
        btnshopall.bringToFront();
        btnshopall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both filters and resets both spinner colours. It then rebuilds the whole
                // screen rather than only the list, so the new fragment's spinners start again at
                // their first entries.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        // Set after the click listener is attached but before the view is returned, so it is in
        // place before any click can reach updateMainFragment.
        fragmentManager = getFragmentManager();
        spinner1 = (Spinner) v.findViewById(R.id.categorylistsupermarket);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // Entries come from R.array.supermarket. ItemSelectedListenerSpec matches their displayed
        // text against string literals, so any resource wording change must be mirrored there.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.supermarket, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1); older devices get just the
        // gravity set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        }




        spinner3 = (Spinner) v.findViewById(R.id.arealistsupermarket);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // The spinner position is used as an index into AppData.getareaid, so the title list and
        // the id list must share order and length.
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        }
        // Resets the area and category after setup. The area spinner's first callback then sets the
        // area from position 0.
        MainActivity.setArea("");
        MainActivity.setspeciality("");


        return v;
    }

    /**
     * Replaces the outer container with a new SupermarketFragment. addToBackStack lets Back return
     * to the instance being replaced. Any exception, such as the IllegalStateException a commit
     * throws after state has been saved, is logged under "exx" and swallowed, so in that case the
     * screen simply does not change.
     */
    public void updateMainFragment() {
        try {

            Fragment fragment = new SupermarketFragment();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The four animators apply, in order, to enter, exit, pop-enter and pop-exit, so a
            // Back press fades the same way.
            fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                    android.R.animator.fade_in, android.R.animator.fade_out);
            fragmentTransaction.replace(R.id.main_fragment_container, fragment).addToBackStack(null);
            fragmentTransaction.commit();


        } catch (Exception ex) {
            Log.e("exx", ex.toString());
        }
    }

    /**
     * Swaps in a new ImageListFragment each time with no back-stack entry, so filter changes never
     * add Back steps. The commit is asynchronous and runs later on the main thread.
     */
    public void updateFragment() {
        ImageListFragment imageListFragment = new ImageListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container,
                imageListFragment);
        transaction.commit();
    }



    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    /**
     * Both branches store the id at the chosen position and refresh the list; they differ only in
     * colour. Position 0 gets the dark background and any other position turns gray to mark an
     * active area. For example, picking position 2 sets the area to getareaid.get(2), turns the
     * spinner gray and reloads the list.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {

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

        /**
         * Leaves the area filter unchanged.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Maps the chosen entry's display text to a speciality by dropping the leading dash, so
     * "-Electronics" becomes "Electronics", and turns the spinner gray. "-Show All" instead clears
     * the speciality and restores the dark colour. Text matching no literal changes nothing and
     * does not refresh.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The header entry is skipped, so the spinner's first automatic selection neither sets
            // a speciality nor reloads the list.
            if (!parent.getItemAtPosition(position).toString().equals(" CATEGORY    \u21f5")) {
                if (parent.getItemAtPosition(position).toString().equals("-Grocery And Staples")) {
                    MainActivity.setspeciality("Grocery And Staples");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Daily Essentials")) {
                    MainActivity.setspeciality("Daily Essentials");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Home and Personal Care")) {
                    MainActivity.setspeciality("Home and Personal Care");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Electronics")) {
                    MainActivity.setspeciality("Electronics");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Dairy and Frozen")) {
                    MainActivity.setspeciality("Dairy and Frozen");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(position).toString().equals("-Fruits and Vegetables")) {
                    MainActivity.setspeciality("Fruits and Vegetables");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if (parent.getItemAtPosition(position).toString().equals("-Bed and Bath")) {
                    MainActivity.setspeciality("Bed and Bath");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if (parent.getItemAtPosition(position).toString().equals("-Luggage")) {
                    MainActivity.setspeciality("Luggage");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if (parent.getItemAtPosition(position).toString().equals("-Footwear")) {
                    MainActivity.setspeciality("Footwear");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if (parent.getItemAtPosition(position).toString().equals("-Crockery")) {
                    MainActivity.setspeciality("Crockery");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if (parent.getItemAtPosition(position).toString().equals("-Toys and Games")) {
                    MainActivity.setspeciality("Toys and Games");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if (parent.getItemAtPosition(position).toString().equals("-Plastic Containers")) {
                    MainActivity.setspeciality("Plastic Containers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if (parent.getItemAtPosition(position).toString().equals("-Home Appliances")) {
                    MainActivity.setspeciality("Home Appliances");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(position).toString().equals("-Kids Apparel")) {
                    MainActivity.setspeciality("Kids Apparel");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if (parent.getItemAtPosition(position).toString().equals("-Ladies Garments")) {
                    MainActivity.setspeciality("Ladies Garments");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if (parent.getItemAtPosition(position).toString().equals("-Apparel for Men")) {
                    MainActivity.setspeciality("Apparel for Men");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if (parent.getItemAtPosition(position).toString().equals("-Show All")) {
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }

            }
        }

        /**
         * Leaves the category filter unchanged.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

}
