/*
 * Builds the optic search screen: a type spinner and an area spinner store the chosen filter in
 * MainActivity through setspeciality and setArea. Each change calls updateFragment, which puts a
 * new ObjectListFragment into fragment_container. onCreateView replaces that child immediately and
 * clears both filters at the end, and the spinners' first selection callbacks then refresh it
 * again. The show-all button clears both filters and replaces this whole screen in
 * main_fragment_container with a new OpticsListFragment on the back stack.
 */
package com.obdetec.terminator.gsmart.optic;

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

public class OpticsListFragment extends Fragment {
    FragmentManager fragmentManager;
    /**
     * Bundle keys for the two arguments written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;private String mParam2;
    private Spinner spinner1, spinner3;
    Button btnf,btnm;

    private OnFragmentInteractionListener mListener;

    public OpticsListFragment() {
        // Required empty public constructor
    }
    /**
     * Arguments go in a Bundle rather than fields so they survive when the system recreates the
     * fragment through its empty constructor.
     */
    public static OpticsListFragment newInstance(String param1, String param2) {
        OpticsListFragment fragment = new OpticsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_optic_main, container, false);
        MainActivity.back = 1;
        // Called before the spinners exist, so the list is shown straight away with whatever
        // filters MainActivity already holds.
        updateFragment();
        Button b = (Button) view.findViewById(R.id.btnshowalloptic);
        b.bringToFront();
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                // Both spinners go back to the dark background so neither looks filtered while the
                // screen is rebuilt.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });
        // Kept for updateMainFragment; updateFragment asks for the manager again each time.
        fragmentManager = getFragmentManager();
        spinner1 = (Spinner) view.findViewById(R.id.availlistoptic);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // Application of the Array to the Spinner
        ArrayAdapter spinnerArrayAdapter = ArrayAdapter.createFromResource(getActivity(),R.array.optic, R.layout.textview);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.textview); // The drop down vieww
        spinner1.setAdapter(spinnerArrayAdapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= 17) {spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);}

        spinner3 = (Spinner) view.findViewById(R.id.arealistoptic);//area
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Application of the Array to the Spinner
        ArrayAdapter spinnerArrayAdapter3 = new ArrayAdapter(getActivity(),R.layout.textview, AppData.getgetareatitle());
        spinnerArrayAdapter3.setDropDownViewResource(R.layout.textview); // The drop down vieww
        spinner3.setAdapter(spinnerArrayAdapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= 17) {spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);}

        // Clears the area and type filters. The area listener's initial callback later replaces the
        // area with the id at position 0.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;
    }
    /**
     * Failures of the transaction, such as committing after the state is saved, are logged under
     * "exx" and the screen stays as it is.
     */
    public void updateMainFragment(){
        try{
        OpticsListFragment mainFragment = new OpticsListFragment();
        // Fades on enter, exit and their back-stack reverse; addToBackStack lets back return to
        // the screen being replaced.
        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,android.R.animator.fade_in, android.R.animator.fade_out) .replace(R.id.main_fragment_container, mainFragment).addToBackStack(null).commit();}
        catch(Exception e){
            Log.e("exx",e.toString());
        }
    }
    /**
     * Maps the type spinner's text to a speciality filter, turns the spinner gray while a type is
     * active and refreshes the list.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(final AdapterView<?> parent, final View view, final int pos,long id) {
            // Items are matched by exact text against R.array.optic, including the spaces and the
            // arrow in the header. The header and any unmatched item change nothing. "-Show All"
            // clears the type filter and restores the dark background.
            if (!parent.getItemAtPosition(pos).toString().equals(" TYPES    \u21f5")){
                if (parent.getItemAtPosition(pos).toString().equals("-Sunglasses")) {
                    MainActivity.setspeciality("Sunglasses");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else
                if (parent.getItemAtPosition(pos).toString().equals("-Optics")) {
                    MainActivity.setspeciality("Optics");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else
                if (parent.getItemAtPosition(pos).toString().equals("-Contact Lens")) {
                    MainActivity.setspeciality("Contact Lens");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else
                if (parent.getItemAtPosition(pos).toString().equals("-Frames")) {
                    MainActivity.setspeciality("Frames");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else
                if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }
        }
        @Override
        public void onNothingSelected(final AdapterView<?> parent) {
        }
    }

    /**
     * Every position, including 0, sets the area to the id at that position; position 0 keeps the
     * dark background while the others turn gray. Example: position 2 sets getareaid.get(2), and a
     * position past the end of that list throws IndexOutOfBoundsException.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(final AdapterView<?> parent, final View view, final int pos, long id) {
            if (pos ==0) {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
            else
            {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }

        }
        @Override
        public void onNothingSelected(final AdapterView<?> parent) {
        }
    }

    /**
     * replace removes the previous ObjectListFragment from fragment_container, so only one list is
     * shown after repeated filter changes. commit is asynchronous, so the new list appears after
     * the current call returns.
     */
    public void updateFragment(){
        ObjectListFragment employee = new ObjectListFragment();
        FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
        transaction1.replace(R.id.fragment_container, employee);
        transaction1.commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
