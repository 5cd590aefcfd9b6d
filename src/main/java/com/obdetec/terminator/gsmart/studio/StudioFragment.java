/*
 * Runs the studio listing screen. Two spinners and a show-all button store filters as static
 * values on MainActivity, then reload a HomeRoomFragment into R.id.fragment_container. Picking a
 * service or area stores the value and tints that spinner gray; the first area or the Show All
 * service tints it dark again. The show-all button clears both filters and replaces this whole
 * fragment in R.id.main_fragment_container with a new StudioFragment on the back stack.
 * onCreateView assigns fragmentManager before any click can reach updateMainFragment, and it sets
 * both spinner adapters before clearing the filters.
 */
package com.obdetec.terminator.gsmart.studio;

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

public class StudioFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    Button btnf,btnm;
    FragmentManager fragmentManager;
    private Spinner specialitySpinner;
    private Spinner areaSpinner;

    public StudioFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings go into the arguments Bundle, which Android keeps when it recreates the
     * fragment; onCreate reads them back.
     */
    public static StudioFragment newInstance(String param1, String param2) {
        StudioFragment fragment = new StudioFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as with the no-argument constructor used by updateMainFragment, both
        // values stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_studio_main, container, false);

        MainActivity.back=1;

        // The HomeRoomFragment is placed before the spinners exist; commit() schedules the swap
        // rather than running it at once.
        updateFragment();

        Button button = (Button) rootView.findViewById(R.id.btnshowallstudio);
        button.bringToFront();
        // Resets both filters and both spinner tints, then swaps in a new StudioFragment, whose
        // fresh spinners start at their first entries.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                areaSpinner.setBackgroundColor(areaSpinner.getContext().getResources().getColor(R.color.cardview_dark_background));
                specialitySpinner.setBackgroundColor(specialitySpinner.getContext().getResources().getColor(R.color.cardview_dark_background));

                updateMainFragment();
            }
        });

        // Kept in a field for updateMainFragment; updateFragment calls getFragmentManager()
        // itself.
        fragmentManager = getFragmentManager();

        specialitySpinner = (Spinner) rootView.findViewById(R.id.availliststudio);
        specialitySpinner.setOnItemSelectedListener(new StudioFragment.ItemSelectedListenerSpec());

        //Creating the ArrayAdapter instance having the studio services list
        ArrayAdapter aa = ArrayAdapter.createFromResource(getActivity(), R.array.studio, R.layout.textview);
        aa.setDropDownViewResource(R.layout.textview);
        //Setting the ArrayAdapter data on the Spinner
        specialitySpinner.setAdapter(aa);
        specialitySpinner.setGravity(Gravity.CENTER);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            specialitySpinner.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        areaSpinner = (Spinner) rootView.findViewById(R.id.arealiststudio);
        areaSpinner.setOnItemSelectedListener(new StudioFragment.ItemSelectedListenerArea());

        //Creating the ArrayAdapter instance having the area title list
        ArrayAdapter ab = new ArrayAdapter(getActivity(), R.layout.textview, AppData.getgetareatitle());
        ab.setDropDownViewResource(R.layout.textview);
        //Setting the ArrayAdapter data on the Spinner
        areaSpinner.setAdapter(ab);
        areaSpinner.setGravity(Gravity.CENTER);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            areaSpinner.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // The area and service filters are cleared after the adapters are set. The area spinner's
        // own initial selection callback arrives later, once it is laid out, and sets area from
        // index 0.
        MainActivity.setArea("");
        MainActivity.setspeciality("");

        return rootView;
    }
    /**
     * Any exception from building or committing the transaction is logged under the tag exx, and
     * the screen stays as it was.
     */
    public void updateMainFragment(){

        try {
            StudioFragment frag = new StudioFragment();
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                    android.R.animator.fade_out, android.R.animator.fade_in,
                    android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, frag)
                    .addToBackStack(null)
                    .commit();

        }catch (Exception ex){
            Log.e("exx",ex.toString());
        }
    }
    //fragment container
    public void updateFragment() {


        HomeRoomFragment fragment =new HomeRoomFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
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
     * Both branches store the id at the selected position; only the tint differs, dark for
     * position 0 and gray for any other. For example, picking position 3 stores
     * AppData.getareaid.get(3) and reloads the list.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {


        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            if(position==0){

                MainActivity.setArea(AppData.getareaid.get(position));
                areaSpinner.setBackgroundColor(areaSpinner.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();

            }

            else
            {

                MainActivity.setArea(AppData.getareaid.get(position));
                areaSpinner.setBackgroundColor(areaSpinner.getContext().getResources().getColor(R.color.gray));
                updateFragment();


            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }
    }
    /**
     * Maps the selected entry's exact text to a speciality by dropping the leading dash, so "-Pre
     * Wedding" becomes "Pre Wedding". The header " SERVICES    ⇵" and any text not listed change
     * nothing, so an entry that differs by even one space is ignored.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {


            if (!parent.getItemAtPosition(pos).toString().equals(" SERVICES    ⇵")) {
                if (parent.getItemAtPosition(pos).toString().equals("-Wedding")) {
                    MainActivity.setspeciality("Wedding");
                    specialitySpinner.setBackgroundColor(specialitySpinner.getContext().getResources().getColor(R.color.gray));
                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Pre Wedding")) {

                    MainActivity.setspeciality("Pre Wedding");
                    specialitySpinner.setBackgroundColor(specialitySpinner.getContext().getResources().getColor(R.color.gray));
                    updateFragment();


                } else if (parent.getItemAtPosition(pos).toString().equals("-Baby Photo")) {

                    MainActivity.setspeciality("Baby Photo");
                    specialitySpinner.setBackgroundColor(specialitySpinner.getContext().getResources().getColor(R.color.gray));
                    updateFragment();


                }else if (parent.getItemAtPosition(pos).toString().equals("-Child Photo")) {

                    MainActivity.setspeciality("Child Photo");
                    specialitySpinner.setBackgroundColor(specialitySpinner.getContext().getResources().getColor(R.color.gray));
                    updateFragment();


                }else if (parent.getItemAtPosition(pos).toString().equals("-Birthday Photo")) {

                    MainActivity.setspeciality("Birthday Photo");
                    specialitySpinner.setBackgroundColor(specialitySpinner.getContext().getResources().getColor(R.color.gray));
                    updateFragment();


                } else if (parent.getItemAtPosition(pos).toString().equals("-Graduation")) {

                    MainActivity.setspeciality("Graduation");
                    specialitySpinner.setBackgroundColor(specialitySpinner.getContext().getResources().getColor(R.color.gray));
                    updateFragment();


                } else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {

                    // Show All clears the speciality and resets the spinner to dark, like the
                    // show-all button.
                    MainActivity.setspeciality("");
                    specialitySpinner.setBackgroundColor(specialitySpinner.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();


                }

            }



        }

        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }


}
