/*
 * Shows a tailor list under two dropdown filters: a type list taken from R.array.tailor and an
 * area list taken from AppData. Choosing an entry writes that filter into static state on
 * MainActivity through setspeciality or setArea, tints the spinner, and calls updateFragment. That
 * call swaps a fresh RoomListFragment into R.id.fragment_container. The show-all button clears
 * both filters and replaces this whole fragment in R.id.main_fragment_container with a new
 * TailorFragment on the back stack. onCreateView must run before either listener or the button
 * fires, because it assigns the spinners and fragmentManager that those handlers use.
 */
package com.obdetec.terminator.gsmart.tailor;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

public class TailorFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button btnm;
    Button btnf;
    FragmentManager fragmentManager;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private Spinner spinner1;
    private Spinner spinner3;

    /**
     * The framework re-creates fragments through this public no-argument constructor, so it must
     * stay public and empty; values go in through newInstance and the arguments Bundle instead.
     */
    public TailorFragment() {

    }
    /**
     * Stores both values in the arguments Bundle rather than in fields, because the framework
     * keeps a fragment's arguments when it rebuilds the fragment, and onCreate reads them back
     * from there.
     */
    public static TailorFragment newInstance(String param1, String param2) {
        TailorFragment fragment = new TailorFragment();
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
        // updateMainFragment does, and then mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tailor_main, container, false);

        MainActivity.back =1;
        // Loads the list with whatever filters MainActivity holds at this moment, before the
        // spinners are built and before the filters are cleared at the end of this method.
        updateFragment();

        // bringToFront raises the button above its siblings in the same parent, so overlapping
        // views drawn later do not cover it.
        Button btnadd = (Button) view.findViewById(R.id.btnshowalltailor);
        btnadd.bringToFront();
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both filters and resets both spinner tints before swapping in a new
                // TailorFragment; spinner1 and spinner3 are assigned further down in onCreateView,
                // which has finished before any click can arrive.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });


        // Kept for updateMainFragment; this is getFragmentManager(), the manager that holds this
        // fragment, not its child manager.
        fragmentManager = getFragmentManager();

        spinner1 = (Spinner) view.findViewById(R.id.availlisttailor);
        // The listener is attached before the adapter, and the spinner reports its first selection
        // after layout, so ItemSelectedListenerSpec runs once with the first item of
        // R.array.tailor without any user action.
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // The closed spinner and its dropdown rows both use R.layout.textview for each item.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.tailor, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);

        spinner1.setGravity(Gravity.CENTER);

        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so older devices get only the
        // gravity set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }



        spinner3 = (Spinner) view.findViewById(R.id.arealisttailor);

        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Positions in this title list must line up with AppData.getareaid, because
        // ItemSelectedListenerArea stores getareaid.get(position); choosing the third title,
        // position 2, stores getareaid.get(2).
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter1.setDropDownViewResource(R.layout.textview);

        spinner3.setAdapter(adapter1);

        spinner3.setGravity(Gravity.CENTER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area and type filters. A Spinner reports its first selection after layout. The
        // area listener therefore runs with position 0 and replaces this empty area with
        // AppData.getareaid.get(0), reloading the list again.
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return view;
    }

    /**
     * Replaces the whole screen container, not just the list, with a new TailorFragment. The new
     * fragment's onCreateView clears the filters and rebuilds both spinners at their first item.
     * addToBackStack(null) lets Back return to the previous instance.
     */
    public void updateMainFragment() {

        Fragment mainfragment = new TailorFragment();

        final FragmentTransaction ft = fragmentManager.beginTransaction();
        // The four animators are, in order, enter, exit, pop-enter and pop-exit, so going Back
        // also fades.
        ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
        ft.replace(R.id.main_fragment_container, mainfragment).addToBackStack(null).commit();
    }
    /**
     * Creates a new RoomListFragment on every call and replaces whatever sits in
     * R.id.fragment_container without adding to the back stack, so repeated filter changes leave
     * no Back entries. commit() schedules the swap rather than performing it at once, so the old
     * list may still show briefly after this returns.
     */
    public void updateFragment() {

        Fragment childFragment = new RoomListFragment();

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, childFragment);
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
     * An inner class, so it can reach spinner1 and updateFragment of the enclosing fragment; its
     * choices write only the speciality filter and never touch the area.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // Each branch below reads parent.getItemAtPosition(pos) again, which returns the same
            // item as selItems.
            String selItems = parent.getItemAtPosition(pos).toString();
            // Matching is on the exact displayed text, including the spaces and the arrow of the
            // header item, so R.array.tailor and these strings must change together. The header
            // and any unmatched item leave the filters and list untouched. A match stores the
            // label without its leading '-', e.g. "-Bridal Wear" becomes "Bridal Wear". "-Show
            // All" stores an empty speciality and darkens the spinner; every other matched branch
            // greys it. Each matched branch reloads the list.
            if (!selItems.equals(" TYPES    ⇵")) {

                if (parent.getItemAtPosition(pos).toString().equals("-Chaniya Choli")) {
                    MainActivity.setspeciality("Chaniya Choli");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Patiyala")) {
                    MainActivity.setspeciality("Patiyala");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Indo Western")) {
                    MainActivity.setspeciality("Indo Western");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Salwar Kameez")) {
                    MainActivity.setspeciality("Salwar Kameez");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Western Outfit")) {
                    MainActivity.setspeciality("Western Outfit");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Blouse")) {
                    MainActivity.setspeciality("Blouse");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Bridal Wear")) {
                    MainActivity.setspeciality("Bridal Wear");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Formal Wear")) {
                    MainActivity.setspeciality("Formal Wear");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Home Visit")) {
                    MainActivity.setspeciality("Home Visit");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Wedding Gown")) {
                    MainActivity.setspeciality("Wedding Gown");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Shirts")) {
                    MainActivity.setspeciality("Shirts");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Pents")) {
                    MainActivity.setspeciality("Pents");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Suit")) {
                    MainActivity.setspeciality("Suit");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Kurta")) {
                    MainActivity.setspeciality("Kurta");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Shirt")) {
                    MainActivity.setspeciality("Shirt");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Pent")) {
                    MainActivity.setspeciality("Pent");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Indo Western Outfit")) {
                    MainActivity.setspeciality("Indo Western Outfit");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Jeans")) {
                    MainActivity.setspeciality("Jeans");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Blazer")) {
                    MainActivity.setspeciality("Blazer");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Uniform")) {
                    MainActivity.setspeciality("Uniform");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Sherwani")) {
                    MainActivity.setspeciality("Sherwani");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Jodhpuri Suit")) {
                    MainActivity.setspeciality("Jodhpuri Suit");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Long Dress")) {
                    MainActivity.setspeciality("Long Dress");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }

        }

        /**
         * Left empty, so when the selection is cleared the last speciality and the list stay as
         * they were.
         */
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    /**
     * Every position, including 0, stores getareaid.get(position) as the area and reloads the
     * list; the two branches differ only in tint, dark for position 0 and gray for any other.
     * getareaid must hold at least as many entries as the title list, or get throws
     * IndexOutOfBoundsException.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            if (position==0)
            {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
            else
            {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }


        /**
         * Left empty, so the last area filter stays in place when the selection is cleared.
         */
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

}
