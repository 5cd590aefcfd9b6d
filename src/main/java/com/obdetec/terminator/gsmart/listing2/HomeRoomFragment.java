/*
 * Shows a property-listing filter screen with sale and rent buttons, a home-type spinner, a
 * room-type spinner and an area spinner. Each control writes its choice into static filter values
 * on MainActivity through setters and then calls updateFragment. updateFragment swaps a fresh
 * HomeRoomFragment2 into R.id.fragment_container, so the results pane is rebuilt after every
 * change. onCreateView first empties all four filters and loads the results once, and the show-all
 * button clears them again and rebuilds this whole screen in the main container. The home and room
 * spinners exclude each other, because a pick in one resets the other to its first entry.
 */
package com.obdetec.terminator.gsmart.listing2;

import android.net.Uri;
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

public class HomeRoomFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button btnsale;
    Button btnrent;
    private String mParam1;
    private String mParam2;
    private Spinner spinner1,spinner2,spinner3;
    HomeRoomFragment2 fragment=new HomeRoomFragment2();
    /**
     * Assigned in onCreateView and used only by updateMainFragment; updateFragment fetches its own
     * manager on each call.
     */
    FragmentManager fragmentManager;
    private OnFragmentInteractionListener mListener;

    public HomeRoomFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeRoomFragment.
     */
    public static HomeRoomFragment newInstance(String param1, String param2) {
        // The two strings go into the argument bundle so the framework can restore them when it
        // recreates the fragment; onCreate reads them back under the same keys.
        HomeRoomFragment fragment = new HomeRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor, as
        // updateMainFragment does, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_home_room, container, false);
        // Every new view of this screen starts unfiltered, because the area, type, category and
        // rent/sale values are all emptied before the first results pane is loaded.
        MainActivity.back=1;
        MainActivity.setArea("");
        MainActivity.setHomeorroom("");
        MainActivity.setHomerentsale("");
        MainActivity.setHomeroom("");
        // Safe to call before the buttons and spinners are looked up, since updateFragment touches
        // only the fragment manager and the results container.
        updateFragment();


        Button btnshowallbtn=(Button) view.findViewById(R.id.btnshowallhome);
        // Raises the button above overlapping siblings in its parent so it stays visible and
        // clickable.
        btnshowallbtn.bringToFront();
        btnshowallbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btnrent and btnsale are assigned further down, but this listener only runs on a
                // click after onCreateView has returned, so both are set by then.
                MainActivity.setArea("");
                MainActivity.setHomeorroom("");
                MainActivity.setHomerentsale("");
                MainActivity.setHomeroom("");
                btnrent.setBackgroundColor(btnrent.getContext().getResources().getColor(R.color.color_primary_dark));
                btnsale.setBackgroundColor(btnsale.getContext().getResources().getColor(R.color.color_primary_dark));
                // The rebuilt screen's own onCreateView empties the filters again and gives fresh
                // spinners at their first entries.
                updateMainFragment();
            }
        });



        // getFragmentManager is the manager holding this fragment, so R.id.main_fragment_container
        // is replaced at the same level this fragment lives in.
        fragmentManager = getFragmentManager();
        
        btnsale=(Button) view.findViewById(R.id.btnonsale);
        btnrent=(Button) view.findViewById(R.id.btnonrent);

        // Highlights sale, returns rent to the normal color, stores "On Sale" and reloads the
        // results; the rent button below mirrors this with "On Rent".
        btnsale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnsale.setBackgroundColor(btnsale.getContext().getResources().getColor(R.color.onclickbutton));
                btnrent.setBackgroundColor(btnrent.getContext().getResources().getColor(R.color.color_primary_dark));
                MainActivity.setHomerentsale("On Sale");
                updateFragment();
            }
        });


        btnrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnsale.setBackgroundColor(btnsale.getContext().getResources().getColor(R.color.color_primary_dark));
                btnrent.setBackgroundColor(btnrent.getContext().getResources().getColor(R.color.onclickbutton));
                MainActivity.setHomerentsale("On Rent");
                updateFragment();
            }
        });
        // Each listener reads its spinner in a field initializer, so the spinner field must be
        // assigned before the listener is created; swapping these lines would throw a
        // NullPointerException.
        this.spinner1 = (Spinner) view.findViewById(R.id.homelist);
        this.spinner1.setOnItemSelectedListener(new HomeRoomFragment.ItemSelectedListenerHome());

        this.spinner2 = (Spinner) view.findViewById(R.id.roomlist);
        this.spinner2.setOnItemSelectedListener(new HomeRoomFragment.ItemSelectedListenerRoom());

        this.spinner3 = (Spinner) view.findViewById(R.id.arealist);
        this.spinner3.setOnItemSelectedListener(new HomeRoomFragment.ItemSelectedListenerArea());



        // The home listener matches on displayed text, so the strings in R.array.home must equal
        // its literals exactly, including case and the leading dash.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.home, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        this.spinner1.setAdapter(adapter);
        this.spinner1.setGravity(Gravity.CENTER);

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getActivity(),
                R.array.room, R.layout.textview);
        adapter2.setDropDownViewResource(R.layout.textview);
        this.spinner2.setAdapter(adapter2);
        this.spinner2.setGravity(Gravity.CENTER);

        // The area listener maps a selected position to AppData.getareaid by the same index, so
        // that list must line up with these titles and be at least as long.
        ArrayAdapter<CharSequence> adapter3 = new ArrayAdapter(getActivity(),
                R.layout.textview, AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        this.spinner3.setAdapter(adapter3);
        this.spinner3.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Any entry whose text matches none of the branches leaves the filters and colors unchanged.
     */
    public class ItemSelectedListenerHome implements AdapterView.OnItemSelectedListener {

        String firstItem = String.valueOf(spinner1.getSelectedItem());

        @Override
        public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {

            // The "HOME" header entry only darkens the background; it sets no filter and does not
            // reload.
            if (parent.getItemAtPosition(position).toString().equals("HOME")) {
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));

            } else if (parent.getItemAtPosition(position).toString().equals("-Tenament")) {
                // For example, picking "-2BHK" stores "2BHK" as the type and "Home" as the
                // category. It then returns the room spinner to its first entry and grays this
                // spinner to mark it active. If that first room entry is the "ROOM" header, the
                // room listener only recolors, so the home filter set here survives.
                MainActivity.setHomeorroom("Tenament");
                MainActivity.setHomeroom("Home");
                spinner2.setSelection(0);
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-1BHK")) {
                MainActivity.setHomeorroom("1BHK");
                MainActivity.setHomeroom("Home");
                spinner2.setSelection(0);
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-2BHK")) {
                MainActivity.setHomeorroom("2BHK");
                MainActivity.setHomeroom("Home");
                spinner2.setSelection(0);
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-3BHK")) {
                MainActivity.setHomeorroom("3BHK");
                MainActivity.setHomeroom("Home");
                spinner2.setSelection(0);
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-4BHK+")) {
                MainActivity.setHomeorroom("4BHK+");
                MainActivity.setHomeroom("Home");
                spinner2.setSelection(0);
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-Bungalow")) {
                MainActivity.setHomeorroom("Bungalow");
                MainActivity.setHomeroom("Home");
                spinner2.setSelection(0);
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-Farm House")) {
                MainActivity.setHomeorroom("Farm House");
                MainActivity.setHomeroom("Home");
                spinner2.setSelection(0);
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-Show All")) {
                // Keeps the "Home" category but empties the type, so every home type matches.
                MainActivity.setHomeroom("Home");
                MainActivity.setHomeorroom("");
                spinner2.setSelection(0);
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }

    /**
     * Mirrors the home listener for rooms, with "Room" as the category and the home spinner reset
     * to its first entry on each pick.
     */
    public class ItemSelectedListenerRoom implements AdapterView.OnItemSelectedListener {

        String firstItem = String.valueOf(spinner2.getSelectedItem());

        @Override
        public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {

            // The "ROOM" header only recolors, which is what keeps a home choice intact when the
            // home listener resets this spinner.
            if (parent.getItemAtPosition(position).toString().equals("ROOM")) {
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.cardview_dark_background));

            } else if (parent.getItemAtPosition(position).toString().equals("-Separate")) {
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                MainActivity.setHomeorroom("Separate");
                MainActivity.setHomeroom("Room");
                // Resetting the home spinner here keeps the two spinners from both showing an
                // active choice.
                spinner1.setSelection(0);
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-Sharing")) {
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                MainActivity.setHomeorroom("Sharing");
                MainActivity.setHomeroom("Room");
                spinner1.setSelection(0);
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-PG")) {
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                MainActivity.setHomeorroom("PG");
                MainActivity.setHomeroom("Room");
                spinner1.setSelection(0);
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            } else if (parent.getItemAtPosition(position).toString().equals("-Show All")) {
                // Keeps the "Room" category with an empty type, so every room type matches.
                spinner2.setBackgroundColor(spinner2.getContext().getResources().getColor(R.color.gray));
                MainActivity.setHomeorroom("");
                MainActivity.setHomeroom("Room");
                spinner1.setSelection(0);
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }

    }

    /**
     * Unlike the other two listeners, this one works by position rather than by text.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        String firstItem = String.valueOf(spinner3.getSelectedItem());

        @Override
        public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {

            // Both branches store the id at the same index and reload. Position 0 only gets the
            // darker, inactive background. For example, position 3 stores getareaid.get(3) and
            // grays the spinner. A Spinner reports its initial selection after layout, so this
            // position 0 branch can also run without any user action.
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
     * Replaces the whole screen with a new HomeRoomFragment using fade animations for enter, exit
     * and pop. addToBackStack lets Back return to the screen that was shown before.
     */
    public void updateMainFragment() {
        Fragment frag = new HomeRoomFragment();
        fragmentManager.beginTransaction().setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out,

                android.R.animator.fade_in,
                android.R.animator.fade_out)

                .replace(R.id.main_fragment_container, frag)
                .addToBackStack(null)
                .commit();
    }
    /**
     * Each call builds a new HomeRoomFragment2 with no arguments, and no back-stack entry is
     * added, so repeated filter changes do not pile up Back steps.
     */
    public void updateFragment() {
        HomeRoomFragment2 fragment3 = new HomeRoomFragment2();
        FragmentTransaction fragmenttransaction = getFragmentManager().beginTransaction();
        // replace removes whatever fragment currently sits in R.id.fragment_container before
        // adding the new one.
        fragmenttransaction.replace(R.id.fragment_container, fragment3);
        // commit runs the transaction later on the main thread, so several quick calls each queue
        // a replace and the last one queued ends up shown.
        fragmenttransaction.commit();
    }

    @Override
    public void onDetach() {
        // Dropping the listener reference after detaching stops this fragment from holding on to
        // the host it was attached to.
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for interactions with this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * A single callback carrying a Uri, for a host that reacts to this fragment.
         */
        void onFragmentInteraction(Uri uri);
    }
}
