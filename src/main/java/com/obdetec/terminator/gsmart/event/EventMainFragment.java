/*
 * Shows an area filter spinner and a "show all" button above a list fragment, RoomListFragment,
 * that sits in fragment_container. The filter values live in MainActivity's static area and
 * speciality setters, so any change writes them there and then swaps in a new RoomListFragment.
 * The area spinner's items come from AppData.getgetareatitle(), and the chosen position is mapped
 * through AppData.getareaid. "Show all" clears the area and replaces this whole screen with a new
 * instance on the back stack.
 */
package com.obdetec.terminator.gsmart.event;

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

public class EventMainFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private Spinner spinner1, spinner3;

    private OnFragmentInteractionListener mListener;
    Button btnm, btnf;
    FragmentManager fragmentManager;

    public EventMainFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EventMainFragment.
     */
    public static EventMainFragment newInstance(String param1, String param2) {
        // The two strings go into the fragment's arguments, and onCreate copies them back into
        // mParam1 and mParam2.
        EventMainFragment fragment = new EventMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made with the bare constructor, as
        // updateMainFragment does, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_event_main, container, false);
        MainActivity.back=1;

        // This runs before the area is cleared further down. FragmentTransaction.commit runs later
        // on the main thread, so the new list fragment starts after onCreateView has returned and
        // the area has been reset.
        updateFragment();

        Button b = (Button)v.findViewById(R.id.btnshowallevent);
        b.bringToFront();
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The area is cleared and the spinner gets its default dark colour before the
                // screen is rebuilt from scratch.
                MainActivity.setArea("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });

        fragmentManager = getFragmentManager();

        spinner3 = (Spinner) v.findViewById(R.id.arealistevent);
        // Android normally reports the spinner's first selection at layout, which runs the
        // listener for position 0 and replaces the list fragment a second time.
        spinner3.setOnItemSelectedListener(new EventMainFragment.ItemSelectedListenerArea());

        ArrayAdapter<String> aa3 = new ArrayAdapter<String>(getActivity(),
                R.layout.textview, AppData.getgetareatitle());
        aa3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(aa3);
        spinner3.setGravity(Gravity.CENTER);
        // setTextAlignment needs API 17, JELLY_BEAN_MR1, so older devices get only the gravity set
        // above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        MainActivity.setArea("");
        // The list sends getspeciality() as its "available" filter; this screen shows no such spinner.
        MainActivity.setspeciality("");

        return v;
    }
    /**
     * Builds a new instance with no arguments and swaps it into main_fragment_container. The four
     * fade animations cover enter, exit, pop enter and pop exit. Because the swap is added to the
     * back stack, Back returns to the screen as it was before.
     */
    public void updateMainFragment()
    {
        EventMainFragment mf = new EventMainFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out,
                android.R.animator.fade_in,
                android.R.animator.fade_out);
        ft.replace(R.id.main_fragment_container, mf);
        ft.addToBackStack(null);
        ft.commit();
    }
    /**
     * Replaces the list in fragment_container without adding to the back stack, so changing the
     * filter leaves Back unaffected.
     */
    public void updateFragment()
    {
        RoomListFragment mf = new RoomListFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, mf);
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
     * Every position sends the area id at that index to MainActivity.setArea and reloads the list.
     * Position 0 keeps the dark background and any other position turns the spinner gray, so a
     * choice at position 2 stores getareaid.get(2) and shows gray.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if(pos==0)
            {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
            else {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (!parent.getItemAtPosition(pos).toString().equals(" SERVICES    ⇵")) {
                if(parent.getItemAtPosition(pos).toString().equals("-Marriage")) {
                    MainActivity.setspeciality("Marriage");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Love")) {
                    MainActivity.setspeciality("Love");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Carrier")) {
                    MainActivity.setspeciality("Carrier");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Vastu")) {
                    MainActivity.setspeciality("Vastu");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Palmistry")) {
                    MainActivity.setspeciality("Palmistry");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-General")) {
                    MainActivity.setspeciality("General");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(pos).toString().equals("-Show All")) {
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
}
