/*
 * Builds a jewellery filter screen with five spinners (gold, silver, area, diamond and other) and
 * a reset button, and keeps the chosen filters in static strings and in MainActivity's area. Each
 * selection listener writes its category into those statics, recolours its spinner and calls
 * updateFragment, which swaps a fresh JewelleryListFragment into fragment_container after the
 * state has changed. onCreateView clears every filter first, so each new instance starts
 * unfiltered. The reset button clears the same state and replaces this whole fragment in
 * main_fragment_container through updateMainFragment, and the new instance runs that clearing
 * again.
 */
package com.obdetec.terminator.gsmart.jewellery;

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
 * A simple {@link Fragment} subclass.
 */
public class JewelleryMainFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The filter values are static, so every instance of this fragment shares them and they
     * outlive any one view; the empty string means no filter. For each metal, the women and men
     * fields form a pair, and the listeners keep at most one of the two non-empty. For example,
     * gold "-Rings-Men" leaves gomen as "Rings" and gowomen as "".
     */
    private static String gowomen;
    private static String gomen;
    private static String diwomen;
    private static String dimen;
    private static String siwomen;
    private static String simen;
    private static String other;

    private OnFragmentInteractionListener mListener;
    /**
     * Captured in onCreateView and used by updateMainFragment, which runs later from the reset
     * button's click.
     */
    FragmentManager fragmentManager;
    private String mParam1;
    private String mParam2;
    /**
     * Assigned in onCreateView after the reset button's listener is created. That listener can
     * still use them because it only reads them on click, after onCreateView has returned. The
     * selection listeners also read them to recolour their own spinner.
     */
    private Spinner spinner1, spinner2, spinner3, spinner4, spinner5;

    /**
     * Public static accessors for the shared filter fields. The setters are how onCreateView and
     * the listeners change the filters, and the getters expose the current choice without needing
     * a reference to this fragment.
     */
    public static String getGowomen() {
        return gowomen;
    }

    public static void setGowomen(String gowomen) {
        JewelleryMainFragment.gowomen = gowomen;
    }

    public static String getGomen() {
        return gomen;
    }

    public static void setGomen(String gomen) {
        JewelleryMainFragment.gomen = gomen;
    }

    public static String getDiwomen() {
        return diwomen;
    }

    public static void setDiwomen(String diwomen) {
        JewelleryMainFragment.diwomen = diwomen;
    }

    public static String getDimen() {
        return dimen;
    }

    public static void setDimen(String dimen) {
        JewelleryMainFragment.dimen = dimen;
    }

    public static String getSiwomen() {
        return siwomen;
    }

    public static void setSiwomen(String siwomen) {
        JewelleryMainFragment.siwomen = siwomen;
    }

    public static String getSimen() {
        return simen;
    }

    public static void setSimen(String simen) {
        JewelleryMainFragment.simen = simen;
    }

    public static String getOther() {
        return other;
    }

    public static void setOther(String other) {
        JewelleryMainFragment.other = other;
    }


    /**
     * The framework recreates fragments through this no-argument constructor, so it must stay
     * public and empty; values are passed through newInstance instead.
     */
    public JewelleryMainFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both values into the arguments Bundle instead of constructor fields, because arguments
     * survive the framework recreating the fragment; onCreate reads them back.
     */
    public static JewelleryMainFragment newInstance(String param1, String param2) {
        JewelleryMainFragment fragment = new JewelleryMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There are no arguments when the fragment is made with the plain constructor, as
        // updateMainFragment does, so both parameters then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_jeweller_main, container, false);
        MainActivity.back = 1;
        // Clears every filter before the first list is shown, so a new view never starts with
        // selections left by an earlier instance in the static fields.
        setGowomen("");
        setGomen("");
        setDiwomen("");
        setDimen("");
        setSiwomen("");
        setSimen("");
        setOther("");
        // Shows the list once with the cleared filters. This runs before the spinners exist, which
        // works because updateFragment only touches the fragment manager.
        updateFragment();

        Button btn_all_jeweller = (Button) view.findViewById(R.id.btnshowalljeweller);
        // Raises the button above its siblings in the parent's drawing order, so overlapping views
        // in the layout do not cover it.
        btn_all_jeweller.bringToFront();
        btn_all_jeweller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The area is cleared here along with the six metal fields and other, so the
                // rebuilt screen starts with no filters at all.
                MainActivity.setArea("");
                setGowomen("");
                setGomen("");
                setDiwomen("");
                setDimen("");
                setSiwomen("");
                setSimen("");
                setOther("");
                // The dark background marks a spinner as reset; the listeners set gray once a
                // spinner holds a filter.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner4.setBackgroundColor(spinner4.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner5.setBackgroundColor(spinner5.getContext().getResources().getColor(R.color.cardview_dark_background));
                // The whole fragment is replaced instead of resetting each spinner's selection.
                // The new instance's onCreateView clears the state again and creates spinners at
                // their first entry.
                updateMainFragment();
            }
        });

        // Kept in a field for updateMainFragment; it is the same manager that updateFragment looks
        // up on each call.
        fragmentManager = getFragmentManager();
        // Each spinner is set up the same way: attach its listener, load its entries into the
        // shared textview layout for both the closed view and the dropdown, then centre the text.
        spinner1 = (Spinner) view.findViewById(R.id.goldlistjeweller);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerGold());
        // Gold entries come from R.array.goldlist. ItemSelectedListenerGold matches them by exact
        // text, so the labels in that array and the strings in the listener must stay identical.
        ArrayAdapter<CharSequence> adapter_gold = ArrayAdapter.createFromResource(getActivity(), R.array.goldlist, R.layout.textview);
        adapter_gold.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter_gold);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API level 17, so older devices rely on the gravity set
        // just above.
        if (Build.VERSION.SDK_INT >= 17) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner2 = (Spinner) view.findViewById(R.id.silverlistjeweller);
        spinner2.setOnItemSelectedListener(new ItemSelectedListenerSilver());
        ArrayAdapter<CharSequence> adapter_silver = ArrayAdapter.createFromResource(getActivity(), R.array.silverlist, R.layout.textview);
        adapter_silver.setDropDownViewResource(R.layout.textview);
        spinner2.setAdapter(adapter_silver);
        spinner2.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= 17) {
            spinner2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        spinner3 = (Spinner) view.findViewById(R.id.arealistjeweller);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Area titles come from AppData at runtime rather than from a resource.
        // ItemSelectedListenerArea uses the selected position as an index into AppData.getareaid,
        // so the title and id lists must line up entry for entry.
        ArrayAdapter<String> adapter_area = new ArrayAdapter(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter_area.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter_area);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= 17) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner4 = (Spinner) view.findViewById(R.id.diamondlistjeweller);
        spinner4.setOnItemSelectedListener(new ItemSelectedListenerDia());
        ArrayAdapter<CharSequence> adapter_dia = ArrayAdapter.createFromResource(getActivity(), R.array.diamondlist, R.layout.textview);
        adapter_dia.setDropDownViewResource(R.layout.textview);
        spinner4.setAdapter(adapter_dia);
        spinner4.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= 17) {
            spinner4.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner5 = (Spinner) view.findViewById(R.id.otherlistjeweller);
        spinner5.setOnItemSelectedListener(new ItemSelectedListenerOther());
        ArrayAdapter<CharSequence> adapter_other = ArrayAdapter.createFromResource(getActivity(), R.array.jewelother, R.layout.textview);
        adapter_other.setDropDownViewResource(R.layout.textview);
        spinner5.setAdapter(adapter_other);
        spinner5.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= 17) {
            spinner5.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area after the spinners are built. Android delivers an initial selection
        // callback once a spinner is laid out, so the area listener may then set the area from
        // position 0.
        MainActivity.setArea("");

        return view;
    }

    /**
     * Replaces this fragment in main_fragment_container with a fresh instance, fading in and out,
     * and records the step on the back stack so Back restores the previous fragment. Any exception
     * from the transaction is logged and dropped, and the current screen stays in place.
     */
    public void updateMainFragment() {
        try {
            JewelleryMainFragment newFragment = new JewelleryMainFragment();
            // The four animators cover enter, exit, pop-enter and pop-exit, so popping the back
            // stack fades the same way.
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                    android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, newFragment).addToBackStack(null).commit();
        } catch (Exception e) {
            Log.e("exx", e.toString());
        }
    }

    /**
     * Puts a new JewelleryListFragment in fragment_container each time a filter changes, so the
     * list starts fresh after the static filters have been updated. These swaps are not added to
     * the back stack, so they do not pile up and Back does not step through them.
     */
    public void updateFragment() {
        /* Execute a transaction, replacing any existing fragment
         with this one inside the frame. */
        JewelleryListFragment fragment = new JewelleryListFragment();
        // Looked up on each call instead of using the fragmentManager field, because onCreateView
        // calls this method before that field is assigned.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        transaction.replace(R.id.fragment_container, fragment);
        // commit schedules the swap rather than running it at once, so callers set the filters
        // first and the new list fragment is attached afterwards.
        transaction.commit();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference when the fragment leaves its host.
        mListener = null;
    }

    /**
     * Callback contract for a host that wants URI events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Maps the selected area position to an id from AppData.getareaid and stores it with
     * MainActivity.setArea before refreshing the list. Both branches store the id and differ only
     * in colour: position 0 gets the dark reset colour and any other position gets gray. For
     * example, picking the third title stores getareaid.get(2).
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            // Position 0 is treated as the unfiltered state, matching the dark background that the
            // reset button applies.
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
            // Do nothing.
        }
    }

    /**
     * Turns a silver label into the siwomen or simen filter. Women's labels set siwomen and clear
     * simen. "-Pendents-Men", "-Rings-Men", "-Ear Studs" and "-Men Accessories" set simen and
     * clear siwomen. "-Show All" clears both. Each matched label recolours spinner2 and refreshes
     * the list, and a label that matches none of these changes nothing.
     */
    private class ItemSelectedListenerSilver implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            // The header label is compared by exact text, including its spaces and arrow, and
            // skipped. Choosing it, or getting the initial selection callback if it is the first
            // entry, leaves the filters as they are.
            if (!(parent.getItemAtPosition(pos).toString().equals(" SILVER    ⇵"))) {
                // The stored value drops the leading dash, so "-Rings" becomes "Rings". Each test
                // is an exact match, so "-Rings" never matches "-Rings-Men".
                if (parent.getItemAtPosition(pos).toString().equals("-Rings")) {
                    setSiwomen("Rings");
                    setSimen("");
                    spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Earrings")) {
                    setSiwomen("Earrings");
                    setSimen("");
                    spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Pendents")) {
                    setSiwomen("Pendents");
                    setSimen("");
                    spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Bangles and Bracelets")) {
                    setSiwomen("Bangles and Bracelets");
                    setSimen("");
                    spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Nosepins")) {
                    setSiwomen("Nosepins");
                    setSimen("");
                    spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Necklace")) {
                    setSiwomen("Necklace");
                    setSimen("");
                    spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Pendents-Men")) {
                    // "-Pendents-Men" and "-Pendents" store the same "Pendents" but in different
                    // fields, which is what keeps the men's and women's choices apart.
                    setSimen("Pendents");
                    setSiwomen("");
                    spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Rings-Men")) {
                    setSimen("Rings");
                    setSiwomen("");
                    spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Ear Studs")) {
                    setSimen("Ear Studs");
                    setSiwomen("");
                    spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Men Accessories")) {
                    setSimen("Men Accessories");
                    setSiwomen("");
                    spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    setSiwomen("");
                    setSimen("");
                    spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    /**
     * Applies the silver scheme to diwomen and dimen and to spinner4. The label strings repeat
     * those in the silver and gold listeners, and each copy is matched against its own resource
     * array, so a label change has to be made in every copy.
     */
    private class ItemSelectedListenerDia implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            // Skips the diamond header so it never sets a filter.
            if (!(parent.getItemAtPosition(pos).toString().equals(" DIAMOND    ⇵"))) {
                if (parent.getItemAtPosition(pos).toString().equals("-Rings")) {
                    setDiwomen("Rings");
                    setDimen("");
                    spinner4.setBackgroundColor(spinner4.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Earrings")) {
                    setDiwomen("Earrings");
                    setDimen("");
                    spinner4.setBackgroundColor(spinner4.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Pendents")) {
                    setDiwomen("Pendents");
                    setDimen("");
                    spinner4.setBackgroundColor(spinner4.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Bangles and Bracelets")) {
                    setDiwomen("Bangles and Bracelets");
                    setDimen("");
                    spinner4.setBackgroundColor(spinner4.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Nosepins")) {
                    setDiwomen("Nosepins");
                    setDimen("");
                    spinner4.setBackgroundColor(spinner4.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Necklace")) {
                    setDiwomen("Necklace");
                    setDimen("");
                    spinner4.setBackgroundColor(spinner4.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Pendents-Men")) {
                    // A men's item clears diwomen, so the diamond filter never holds a women's and
                    // a men's value together.
                    setDimen("Pendents");
                    setDiwomen("");
                    spinner4.setBackgroundColor(spinner4.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Rings-Men")) {
                    setDimen("Rings");
                    setDiwomen("");
                    spinner4.setBackgroundColor(spinner4.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Ear Studs")) {
                    setDimen("Ear Studs");
                    setDiwomen("");
                    spinner4.setBackgroundColor(spinner4.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Men Accessories")) {
                    setDimen("Men Accessories");
                    setDiwomen("");
                    spinner4.setBackgroundColor(spinner4.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    // Returns the diamond filter to empty and the dark colour, the same state the
                    // reset button gives this spinner.
                    setDiwomen("");
                    setDimen("");
                    spinner4.setBackgroundColor(spinner4.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    /**
     * Single-field filter with no men's and women's split: each label stores its text, minus the
     * dash, in other. "-Show All" clears it and restores the dark colour, and unknown labels leave
     * it untouched.
     */
    private class ItemSelectedListenerOther implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            // Header check, as in the metal listeners.
            if (!(parent.getItemAtPosition(pos).toString().equals(" OTHER    ⇵"))) {
                if (parent.getItemAtPosition(pos).toString().equals("-Gold Coins/Biscuits")) {
                    // For example, "-Gold Coins/Biscuits" stores "Gold Coins/Biscuits"; the slash
                    // is kept as part of the value.
                    setOther("Gold Coins/Biscuits");
                    spinner5.setBackgroundColor(spinner5.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Silver Coins/Biscuits")) {
                    setOther("Silver Coins/Biscuits");
                    spinner5.setBackgroundColor(spinner5.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Gold/Silver God Statue")) {
                    setOther("Gold/Silver God Statue");
                    spinner5.setBackgroundColor(spinner5.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Gold/Silver Utensils")) {
                    setOther("Gold/Silver Utensils");
                    spinner5.setBackgroundColor(spinner5.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Imitation Jewelleries")) {
                    setOther("Imitation Jewelleries");
                    spinner5.setBackgroundColor(spinner5.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    setOther("");
                    spinner5.setBackgroundColor(spinner5.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    /**
     * Gold version of the metal listener. It fills gowomen or gomen from spinner1's label,
     * recolours spinner1 gray and refreshes the list, using the same labels and the same pairing
     * rule as silver and diamond.
     */
    private class ItemSelectedListenerGold implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Skips the gold header.
            if (!(parent.getItemAtPosition(pos).toString().equals(" GOLD    ⇵"))) {
                if (parent.getItemAtPosition(pos).toString().equals("-Rings")) {
                    setGowomen("Rings");
                    setGomen("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Earrings")) {
                    setGowomen("Earrings");
                    setGomen("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Pendents")) {
                    setGowomen("Pendents");
                    setGomen("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Bangles and Bracelets")) {
                    setGowomen("Bangles and Bracelets");
                    setGomen("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Nosepins")) {
                    setGowomen("Nosepins");
                    setGomen("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Necklace")) {
                    setGowomen("Necklace");
                    setGomen("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Pendents-Men")) {
                    // A men's gold choice puts the value in gomen and empties gowomen, keeping the
                    // pair exclusive.
                    setGomen("Pendents");
                    setGowomen("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Rings-Men")) {
                    setGomen("Rings");
                    setGowomen("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Ear Studs")) {
                    setGomen("Ear Studs");
                    setGowomen("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Men Accessories")) {
                    setGomen("Men Accessories");
                    setGowomen("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    // Clears both gold fields; any area, silver, diamond or other filters stay in
                    // force.
                    setGowomen("");
                    setGomen("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }
        }

        /**
         * Nothing happens when the selection disappears, so the last chosen filter remains.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }
}
