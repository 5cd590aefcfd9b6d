/*
 * Shows the bakery screen: a nested RoomListFragment holds the list, and two spinners store the
 * area and item filters in MainActivity's static state, each change reloading that nested list.
 * Building the view first sets MainActivity.back to 1 and requests the list. It then wires a
 * show-all button, the item spinner from R.array.bakery and the area spinner from AppData's area
 * titles, and finally clears both filters. Show-all clears the filters and replaces this whole
 * fragment in the main container with a fresh one on the back stack.
 */
package com.obdetec.terminator.gsmart.adapter;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
 * Bakery listing with item and area filters.
 * Use the {@link BakeryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BakeryFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Assigned in onCreateView after the show-all listener is set; that listener reads it only on
     * click, by which time it has been assigned.
     */
    FragmentManager fragmentManager;

    /**
     * spinner1 picks the item filter and spinner3 the area; each turns gray while its filter is
     * active and dark when cleared.
     */
    private Spinner  spinner1,spinner3;
    private String mParam1;
    private String mParam2;
    private Handler handler;
    private Runnable Update;

    private OnFragmentInteractionListener mListener;
    Button btnf, btnm;
    public BakeryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BakeryFragment.
     */
    public static BakeryFragment newInstance(String param1, String param2) {
        // The values travel in the arguments bundle, so the system can supply them again when it
        // recreates the fragment.
        BakeryFragment fragment = new BakeryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when updateMainFragment uses the empty constructor,
        // mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bakery_main, container, false);


        MainActivity.back = 1;
        // The nested list is requested before the spinners exist; commit is asynchronous, so
        // RoomListFragment attaches after onCreateView returns and after the filters below are
        // cleared.
        updateFragment();
        Button b = (Button) view.findViewById(R.id.btnshowallbakery);
        b.bringToFront();
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clear the filters and reload the whole screen
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                // The replacement is a new BakeryFragment, whose own onCreateView clears the
                // filters again and reloads the nested list.
                updateMainFragment();
            }
        });
        // This is the manager that holds this fragment, which is how updateMainFragment can
        // replace it in R.id.main_fragment_container.
        fragmentManager = getFragmentManager();
        spinner1 = (Spinner) view.findViewById(R.id.availlistbakery);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // ItemSelectedListenerSpec matches entries of R.array.bakery by exact text, so labels in
        // that array must equal the strings it compares against.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.bakery, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, hence the check; older versions rely on
        // gravity alone.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        spinner3 = (Spinner) view.findViewById(R.id.arealistbakery);

        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // ItemSelectedListenerArea maps the selected position to AppData.getareaid at the same
        // index, so the id list must line up with these titles.
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(),
                R.layout.textview, AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= 17)
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Any area or item filter left from an earlier visit is cleared each time the view is
        // built.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;
    }
    /**
     * Any exception during the replace, such as committing after the state has been saved, is
     * logged and the screen is left as it was.
     */
    public void updateMainFragment(){
        try {
            BakeryFragment fragment = new BakeryFragment();
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                    android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
        } catch(Exception e){
            Log.e("exx", e.toString());}
    }
    /**
     * Replaces only the nested R.id.fragment_container, with no back-stack entry, so filter
     * changes add no Back steps.
     */
    public  void updateFragment() {


        RoomListFragment f = new RoomListFragment();


        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, f);
        transaction.commit();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment leaves its activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Every position stores getareaid.get(pos) as the area, so position 3 stores the fourth id and
     * position 0 stores the first. Only the colour differs: dark for position 0 and gray for any
     * other area.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {

            if(pos==0) {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();

            }else{
                // On selecting a spinner item
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }
    /**
     * Matches the selected label text. The header entry is ignored, and each "-Name" entry stores
     * Name without the dash, so "-Snacks" stores "Snacks". "-Show All" clears the item filter, and
     * any other label changes nothing. Each match reloads the nested list.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int pos,
                                   long id) {
            if(!parent.getItemAtPosition(pos).toString().equals(" ITEMS    \u21f5")) {
                if (parent.getItemAtPosition(pos).toString().equals("-Biscuits")) {
                    MainActivity.setspeciality("Biscuits");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Cake/Pastries")) {
                    MainActivity.setspeciality("Cake/Pastries");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Snacks")) {
                    MainActivity.setspeciality("Snacks");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Cold-Drinks")) {
                    MainActivity.setspeciality("Cold-Drinks");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Dairy Products")) {
                    MainActivity.setspeciality("Dairy Products");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Bread etc")) {
                    MainActivity.setspeciality("Bread etc");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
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
}
