/*
 * Shows a bookstore screen that filters a list in a child container by three values held as
 * statics on MainActivity: the Shop/Library choice, stored through setgender; the category, stored
 * through setspeciality; and the area, stored through setArea. Each control writes its value,
 * recolours itself to show whether a filter is active, and calls updateFragment, which swaps a
 * fresh ItemListFragment into fragment_container. The show-all button clears all three values and
 * calls updateMainFragment, which rebuilds this whole screen in main_fragment_container. The
 * filter values live in those statics rather than in this fragment, so onCreateView clears them
 * for every new instance.
 */
package com.obdetec.terminator.gsmart.bookstore;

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

public class BookstoreFragment extends Fragment
{

    /**
     * btns and btnl work as a two-way toggle: clicking one paints it onclickbutton and paints the
     * other color_primary_dark.
     */
    Button btns,btnl;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Assigned in onCreateView and used only by updateMainFragment. If updateMainFragment ran
     * before that assignment, the null manager would throw inside its try block, and the error
     * would only be logged.
     */
    FragmentManager fragmentManager;
    private String mParam1;
    private String mParam2;


    private Spinner spinner1;
    private Spinner spinner3;

    private OnFragmentInteractionListener mListener;

    public BookstoreFragment() {

    }

    /**
     * Packs the two strings into the arguments bundle under ARG_PARAM1 and ARG_PARAM2, which
     * onCreate reads back. Arguments set this way are kept by the framework when the fragment is
     * re-created.
     */
    public static BookstoreFragment newInstance(String param1, String param2) {
        BookstoreFragment fragment = new BookstoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor, as
        // updateMainFragment does, so mParam1 and mParam2 then stay null.
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_bookstore_main, container, false);

        // Set again on every view creation, including each rebuild started by show-all.
        MainActivity.back = 1;
        // Runs before the filter statics are cleared at the end of this method, so this first swap
        // happens while any earlier values are still set. The spinners' initial selection
        // callbacks swap the list again afterwards.
        updateFragment();

        final Button button = (Button) view.findViewById( R.id.btnshowallbookstore );
        // Moves the button to the top of its parent's child order, so it draws over any sibling
        // that overlaps it.
        button.bringToFront();
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears all three filters and resets both buttons and both spinners to their
                // unfiltered colours before rebuilding. The new instance's onCreateView clears the
                // filters again as well.
                MainActivity.setArea("");
                MainActivity.setgender("");
                MainActivity.setspeciality("");
                btnl.setBackgroundColor(btnl.getContext().getResources().getColor(R.color.color_primary_dark));
                btns.setBackgroundColor(btns.getContext().getResources().getColor(R.color.color_primary_dark));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        // Kept in a field for updateMainFragment, while updateFragment asks getFragmentManager
        // each time.
        fragmentManager = getFragmentManager();
        btns =(Button) view.findViewById( R.id.btns );
        btnl =(Button) view.findViewById( R.id.btnl );


        btns.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Marks btns as chosen and btnl as not, then stores Shop. The filter is set before
                // updateFragment, so the new list fragment is created after the value has changed.
                btns.setBackgroundColor(btns.getContext().getResources().getColor(R.color.onclickbutton));
                btnl.setBackgroundColor(btnl.getContext().getResources().getColor(R.color.color_primary_dark));
                MainActivity.setgender("Shop");
                updateFragment();
            }
        });
        btnl.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Mirror of the btns handler, with the colours swapped and Library stored instead
                // of Shop.
                btns.setBackgroundColor(btns.getContext().getResources().getColor(R.color.color_primary_dark));
                btnl.setBackgroundColor(btnl.getContext().getResources().getColor(R.color.onclickbutton));
                MainActivity.setgender("Library");
                updateFragment();
            }

        });

        spinner1 = (Spinner) view.findViewById(R.id.catelistbookstore);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerCate());
        // Category entries come from the bookcatelist string array. ItemSelectedListenerCate
        // matches their displayed text exactly, so the array wording and the strings compared
        // there must stay identical.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.bookcatelist, R.layout. textview);
        adapter.setDropDownViewResource(R.layout. textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices get the gravity setting
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        spinner3 = (Spinner) view.findViewById(R.id.arealistbookstore);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Area titles come from AppData.getgetareatitle, while ItemSelectedListenerArea takes the
        // id at the same position from AppData.getareaid. Both must therefore list the areas in
        // the same order, and getareaid must be at least as long as the titles.
        ArrayAdapter<String> areaAdapter = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        areaAdapter
                .setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(areaAdapter);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // Area, category and the Shop/Library choice are cleared here; the area spinner's first
        // selection callback, which normally arrives once it is laid out, then sets the area to
        // getareaid entry 0.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        MainActivity.setgender("");
        return view;

    }



    /**
     * Replaces the whole main container with a fresh BookstoreFragment, fading in and out for both
     * the push and the pop. The swap is added to the back stack, so Back returns to the replaced
     * screen. Any exception, including one from a null fragmentManager, is only logged under the
     * tag exx.
     */
    public void updateMainFragment() {
        try {
            BookstoreFragment fragment = new BookstoreFragment();

            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in,
                            android.R.animator.fade_out, android.R.animator.fade_in,
                            android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, fragment)
                    .addToBackStack(null).commit();
        } catch (Exception ex) {
            Log.e("exx", ex.toString());
        }
    }

    /**
     * Calls getFragmentManager directly rather than using the field, so it also works during
     * onCreateView before fragmentManager is assigned. It adds no back-stack entry, so repeated
     * filter changes do not pile up Back steps, and replace removes the previous list fragment.
     */
    public void updateFragment() {
        ItemListFragment fragment = new ItemListFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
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
     * Matches the selected item's text against fixed labels. Each label is the stored category
     * with a leading dash: for example, "-B.E" stores "B.E", greys the spinner and reloads the
     * list.
     */
    private class ItemSelectedListenerCate implements
            AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Choosing the header entry does nothing, so the current category and colour stay as
            // they were. Any text not listed in the chain below is ignored the same way.
            if (!parent.getItemAtPosition(pos).toString()
                    .equals(" CATEGORY    \u21F5")) {
                if (parent.getItemAtPosition(pos).toString()
                        .equals("-Std 1 to 10")) {
                    MainActivity.setspeciality("Std 1 to 10");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-11/12 Commerce")) {
                    MainActivity.setspeciality("11/12 Commerce");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-11/12 Arts")) {
                    MainActivity.setspeciality("11/12 Arts");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-11/12 Science")) {
                    MainActivity.setspeciality("11/12 Science");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-B.E")) {
                    MainActivity.setspeciality("B.E");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-B.SC")) {
                    MainActivity.setspeciality("B.SC");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-B.A")) {
                    MainActivity.setspeciality("B.A");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-B.COM")) {
                    MainActivity.setspeciality("B.COM");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-M.E")) {
                    MainActivity.setspeciality("M.E");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-M.COM")) {
                    MainActivity.setspeciality("M.COM");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-M.A")) {
                    MainActivity.setspeciality("M.A");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-M.SC")) {
                    MainActivity.setspeciality("M.SC");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-Class:1")) {
                    // The colon is kept in the stored value, so "-Class:1" stores "Class:1".
                    MainActivity.setspeciality("Class:1");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-Class:2")) {
                    MainActivity.setspeciality("Class:2");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-Class:3")) {
                    MainActivity.setspeciality("Class:3");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-Government job for central")) {
                    MainActivity.setspeciality("Government job for central");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-B.ED")) {
                    MainActivity.setspeciality("B.ED");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-PTC")) {
                    MainActivity.setspeciality("PTC");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-Nursery")) {
                    MainActivity.setspeciality("Nursery");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-Engineering Equipment")) {
                    MainActivity.setspeciality("Engineering Equipment");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-Meditation")) {
                    MainActivity.setspeciality("Meditation");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-Medical")) {
                    MainActivity.setspeciality("Medical");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-Study Material")) {
                    MainActivity.setspeciality("Study Material");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-Blank notebook,paper")) {
                    // Labels containing a comma are stored whole as a single category: "-Blank
                    // notebook,paper" stores "Blank notebook,paper", not two values.
                    MainActivity.setspeciality("Blank notebook,paper");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-Comic Book")) {
                    MainActivity.setspeciality("Comic Book");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-LLB")) {
                    MainActivity.setspeciality("LLB");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-BCA,MCA")) {
                    MainActivity.setspeciality("BCA,MCA");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-BBA,MBA")) {
                    MainActivity.setspeciality("BBA,MBA");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if (parent.getItemAtPosition(pos).toString()
                        .equals("-Show All")) {
                    // Show All clears the speciality filter and gives the spinner the unfiltered
                    // dark colour.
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
     * Unlike the category listener, this one has no header check: every position, including 0,
     * stores an area id and reloads the list.
     */
    public class ItemSelectedListenerArea implements
            AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Position 0 and every other position both store the getareaid entry at that position;
            // they differ only in colour. Position 0 gets the unfiltered dark colour and the
            // others get gray. For example, picking position 2 stores getareaid entry 2 and greys
            // the spinner.
            if(pos==0){
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }else{
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }


        }

        /**
         * When the selection is lost, the stored area and the list are left as they were.
         */
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

}
