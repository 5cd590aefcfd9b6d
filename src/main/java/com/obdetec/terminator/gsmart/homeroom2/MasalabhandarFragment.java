/*
 * Shows a spice-shop screen with two Spinner filters, one for item type and one for area, above an
 * inner container that holds a HomeRoomFragment2. Picking a spinner entry stores the value through
 * MainActivity's static setspeciality or setArea, colours that spinner gray for an active filter
 * or dark for none, and then calls updateFragment, which swaps in a fresh HomeRoomFragment2. The
 * show-all button clears both filters and replaces the whole screen in main_fragment_container
 * with a new instance of this fragment, pushed onto the back stack. The filter values are
 * MainActivity statics, so every instance shares them, and onCreateView clears them each time the
 * view is built.
 */
package com.obdetec.terminator.gsmart.homeroom2;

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

public class MasalabhandarFragment extends Fragment {

    /**
     * Set in onCreateView and used only by updateMainFragment, so that method needs the view to
     * have been created first.
     */
    FragmentManager fragmentManager;

    private OnFragmentInteractionListener mListener;
    /**
     * Bundle keys that newInstance writes and onCreate reads back, so both places must use the
     * same constants.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    Button btnm, btnf;


    /**
     * spinner1 is the item filter and spinner3 the area filter. They are assigned in onCreateView,
     * and both the show-all click handler and the selection listeners recolour them.
     */
    private Spinner spinner1,spinner3;

    /**
     * Builds the fragment with its two strings packed into the arguments Bundle, which onCreate
     * unpacks. The framework keeps that Bundle when it recreates the fragment.
     */
    public static MasalabhandarFragment newInstance(String param1, String param2) {
        MasalabhandarFragment fragment = new MasalabhandarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so state must arrive
     * through arguments, not through constructor parameters.
     */
    public MasalabhandarFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the plain constructor, as updateMainFragment does, has no
        // arguments, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_masalabhandar_main, container, false);

        // Writes a process-wide static on MainActivity each time this view is built.
        MainActivity.back=1;

        // This call comes before the filters are cleared further down, but commit only schedules
        // the transaction. The new HomeRoomFragment2 is attached after onCreateView returns, by
        // which time both filters are already empty.
        updateFragment();
        Button btn=(Button)view.findViewById(R.id.btnshowallmasalabhandar);
        // Raises the button in its parent's drawing order so overlapping siblings in the layout
        // cannot cover it or take its taps.
        btn.bringToFront();
        btn.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
           // Clears both filters before the screen is rebuilt, so the new instance starts
           // unfiltered. Its own onCreateView clears them again anyway.
           MainActivity.setArea("");
           MainActivity.setspeciality("");

           // The dark background is the "no filter" colour, and the listeners switch to gray once
           // a real choice is made. spinner1 and spinner3 are assigned later in this method, but a
           // click can only arrive after it returns.
           spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
           spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));

                       updateMainFragment();
       }
   });
        fragmentManager=getFragmentManager();

        spinner1 = (Spinner) view.findViewById(R.id.availlistmasalabhandar);
        spinner1.setOnItemSelectedListener(new MasalabhandarFragment.ItemSelectedListenerSpec());



                // Fills the item spinner from the masalabhandar string array. The listener matches
                // these entries by exact text, so any change to the array's labels must be
                // mirrored in ItemSelectedListenerSpec.
                ArrayAdapter <CharSequence> adapter = ArrayAdapter.createFromResource(
                        getActivity(), R.array.masalabhandar, R.layout.textview
                );
                // The closed spinner and its drop-down rows share the same textview layout.
                adapter.setDropDownViewResource(R.layout.textview);
                spinner1.setAdapter(adapter);
                spinner1.setGravity(Gravity.CENTER);
                // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1). Older devices get
                // only the gravity centring above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }

        spinner3 = (Spinner) view.findViewById(R.id.arealistmasalabhandar);
        spinner3.setOnItemSelectedListener(new MasalabhandarFragment.ItemSelectedListenerArea());
        // The area titles shown here are matched by position to AppData.getareaid in
        // ItemSelectedListenerArea. Title i pairs with id i, so both lists must stay the same
        // length and order.
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>( getActivity(), R.layout.textview ,AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area and item filters. A Spinner reports its initial selection after layout,
        // so the area listener then runs for position 0 and replaces this empty area with
        // getareaid.get(0).
        MainActivity.setArea("");
        MainActivity.setspeciality("");



        return view;



    }
    /**
     * Replaces the outer container with a brand-new copy of this fragment, fading on enter, exit,
     * pop-enter and pop-exit. Because the transaction goes on the back stack, Back returns to the
     * screen that was showing before.
     */
    public void updateMainFragment() {
        // Any exception from building or committing the transaction is logged under the tag "exx"
        // and swallowed. That includes an IllegalStateException when commit runs after state has
        // been saved, or a null fragmentManager when the view was never created, and in those
        // cases the screen is left unchanged.
        try {

            Fragment fragment = new MasalabhandarFragment();

            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in,
                            android.R.animator.fade_out,
                            android.R.animator.fade_in,
                            android.R.animator.fade_out
                    )
                    .replace(R.id.main_fragment_container, fragment)

                    .addToBackStack(null)
                    .commit();
        }
        catch (Exception xx){
            Log.e("exx",xx.toString());
        }
    }
    /**
     * Swaps a new HomeRoomFragment2 into the inner fragment_container. Callers always set the
     * static filters before calling, so the new instance is created after they change. No
     * back-stack entry is added, so filter changes cannot be stepped back with Back.
     */
    public void updateFragment() {
        HomeRoomFragment2 hf2 = new HomeRoomFragment2();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, hf2);
        ft.commit();
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment leaves its activity.
        mListener = null;
    }




    /**
     * Maps the chosen item label to a filter value by exact string comparison along an if-else
     * chain.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


            // The " ITEMS    ⇵" header entry is ignored, so choosing it, or the spinner reporting
            // it as its first selection, leaves the current item filter and colour unchanged.
            if (!adapterView.getItemAtPosition(i).toString().equals(" ITEMS    ⇵")) {
                // Each matching branch stores the label without its leading "-". For example,
                // "-Hing(હિંગ)" becomes "Hing(હિંગ)". It then turns the spinner gray and rebuilds
                // the inner fragment. A label that matches no branch does nothing.
                if (adapterView.getItemAtPosition(i).toString().equals("-Garam Masala(ગરમ મસાલા)")) {
                    MainActivity.setspeciality("Garam Masala(ગરમ મસાલા)");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                } else if (adapterView.getItemAtPosition(i).toString().equals("-Hing(હિંગ)")) {
                    MainActivity.setspeciality("Hing(હિંગ)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Aachar(આચાર)")) {
                    MainActivity.setspeciality("Aachar(આચાર)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-aadosi(આડોશી)")) {
                    MainActivity.setspeciality("aadosi(આડોશી)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Mokaava(મોકાવા)")) {
                    MainActivity.setspeciality("Mokaava(મોકાવા)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Mittu(મીઠા)")) {
                    MainActivity.setspeciality("Mittu(મીઠા)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Chash Masalo(છાશ મસાલા)")) {
                    MainActivity.setspeciality("Chash Masalo(છાશ મસાલા)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Kokam Na Phul(કોકમ ના ફૂલ)")) {
                    MainActivity.setspeciality("Kokam Na Phul(કોકમ ના ફૂલ)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Kokam(કોકમ)")) {
                    MainActivity.setspeciality("Kokam(કોકમ)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Aambli(આંબલિ)")) {
                    MainActivity.setspeciality("Aambli(આંબલિ)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Sabudhal(સાબુદાળ)")) {
                    MainActivity.setspeciality("Sabudhal(સાબુદાળ)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Desi Resam(દેશી રેશમ)")) {
                    MainActivity.setspeciality("Desi Resam(દેશી રેશમ)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Resampatto(રેશમ પટો)")) {
                    MainActivity.setspeciality("Resampatto(રેશમ પટો)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Haldhar Visnagari(હળદર વિસનગરી)")) {
                    MainActivity.setspeciality("Haldhar Visnagari(હળદર વિસનગરી)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Haldhar Rajapuri(હળદર રાજાપુરી)")) {
                    MainActivity.setspeciality("Haldhar Rajapuri(હળદર રાજાપુરી)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Haldhar Sangali(હળદર સંગલી))")) {
                    MainActivity.setspeciality("Haldhar Sangali(હળદર સંગલી)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Haldhar Selam(હળદર સેલમ)")) {
                    MainActivity.setspeciality("Haldhar Selam(હળદર સેલમ)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Haldhar Urakani(હળદર ઉરકાની)")) {
                    MainActivity.setspeciality("Haldhar Urakani(હળદર ઉરકાની)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Dhana Pawadar(ધાણા પાવડર)")) {
                    MainActivity.setspeciality("Dhana Pawadar(ધાણા પાવડર)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                }else if (adapterView.getItemAtPosition(i).toString().equals("-Dhana Jiru(ધાણા જિરુ)")) {
                    MainActivity.setspeciality("Dhana Jiru(ધાણા જિરુ)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Dhana Jiru Masalavadu(ધાણા જિરુ મસાલા)")) {
                    MainActivity.setspeciality("Dhana Jiru Masalavadu(ધાણા જિરુ મસાલા)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Jiru(જિરુ)")) {
                    MainActivity.setspeciality("Jiru(જિરુ)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Aajmo(અજમો)")) {
                    MainActivity.setspeciality("Aajmo(અજમો)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Methi(મેથી)")) {
                    MainActivity.setspeciality("Methi(મેથી)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Rai(રાઈ)")) {
                    MainActivity.setspeciality("Rai(રાઈ)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Variyali(વરિયાળી)")) {
                    MainActivity.setspeciality("Variyali(વરિયાળી)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Golar(ગોલર)")) {
                    MainActivity.setspeciality("Golar(ગોલર)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Kasmeri(કાશમેરી)")) {
                    MainActivity.setspeciality("Kasmeri(કાશમેરી)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Bedki Kasmeri(બેડકી કાશમેરી)")) {
                    MainActivity.setspeciality("Bedki Kasmeri(બેડકી કાશમેરી)");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();
                }else if (adapterView.getItemAtPosition(i).toString().equals("-Show All")) {
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));

                    updateFragment();
                }
                }
                }

        /**
         * Left empty, so losing the selection keeps whatever filter was last stored.
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Turns the chosen area position into an id from AppData.getareaid and stores it as the area
     * filter.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


            // Both branches look up the id the same way and differ only in colour. Position 0
            // keeps the dark "no filter" background even though it still stores getareaid.get(0),
            // while any other position is shown gray. A position past the end of getareaid throws
            // IndexOutOfBoundsException.
            if (position == 0) {
                MainActivity.setArea( AppData.getareaid.get(position));

                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));

                updateFragment();
            } else {

                MainActivity.setArea( AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));


                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }






    /**
     * Callback contract for a host that wants Uri events from this fragment. mListener is the only
     * field of this type, and onDetach clears it.
     */
    public interface OnFragmentInteractionListener {

        /**
         * Receives a Uri from the fragment.
         */
        void onFragmentInteraction(Uri uri);
    }

}
