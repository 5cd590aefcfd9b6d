/*
 * Builds the job list screen: an area spinner and a show-all button above a child container that
 * holds JobListFragment2. Building the view sets MainActivity.back to 1 and places a
 * JobListFragment2 at once. Each spinner selection stores an area id through MainActivity.setArea
 * and places a fresh JobListFragment2. The show-all button clears the area and replaces the whole
 * screen with a new JobListFragment, which starts again with area "".
 */
package com.obdetec.terminator.gsmart.job;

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

public class JobListFragment extends Fragment
{


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentManager fragmentManager;

    private Spinner spinner1;
    private Spinner spinner3;
    private String mParam1;
    private String mParam2;
    Button btnm, btnf;

    private OnFragmentInteractionListener mListener;

    public JobListFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment with the given parameters.
     */
    public static JobListFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle so they survive recreation; onCreate reads them
        // back into mParam1 and mParam2.
        JobListFragment fragment = new JobListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(final  LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_job_main, container, false);
        MainActivity.back=1;
        // This runs before spinner3 exists, and it needs only getFragmentManager.
        updateFragment();
        Button btncheck=(Button)view.findViewById(R.id.btnshowalljob);
        btncheck.bringToFront();

        // The handler uses spinner3 and fragmentManager, which are assigned below; both are set by
        // the time any click can arrive, because onCreateView finishes first.
        btncheck.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                MainActivity.setArea("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();


            }
        });


        fragmentManager = getFragmentManager();

        spinner3=(Spinner)view.findViewById(R.id.arealistjob);

        spinner3.setOnItemSelectedListener(new JobListFragment.ItemSelectedListenerArea());

        // Spinner entries come from R.array.job. Position i maps to AppData.getareaid.get(i), so
        // that list needs an entry for every spinner item.
        ArrayAdapter<CharSequence> dataAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.job, R.layout.textview);
        dataAdapter.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(dataAdapter);
        spinner3.setGravity(Gravity.CENTER);

        if (Build.VERSION.SDK_INT >= 17) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // The area is reset to "" every time the view is built.
        MainActivity.setArea("");

        return view;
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
     * Replaces main_fragment_container with a new JobListFragment on the back stack, so Back
     * returns to the previous screen. Any exception from the transaction is logged under "exx" and
     * the screen is left unchanged.
     */
    public void updateMainFragment()
    {
        try {
            JobListFragment fragment1 = new JobListFragment();

            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, fragment1)
                    .addToBackStack(null).commit();
        }
        catch (Exception e)
        {
            Log.e("exx",e.toString());
        }

    }




    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Position 0 gets the dark background and every other position gets gray; both
            // branches store the area and reload the list. A Spinner also reports its first
            // selection once it is laid out, so this runs for position 0 without a tap.
            if(i==0)
            {

                MainActivity.setArea(AppData.getareaid.get(i));

                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();


            }
            else {


                MainActivity.setArea(AppData.getareaid.get(i));

                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();

            }

        }
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }




    /**
     * Each call commits a replace of fragment_container with a new JobListFragment2 and adds no
     * back-stack entry, so Back does not step through area changes. It calls getFragmentManager()
     * directly, so it works from onCreateView before the fragmentManager field is set.
     */
    public void updateFragment()
    {
        JobListFragment2 fragment1 = new JobListFragment2();

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment1);
        fragmentTransaction.commit();
    }






}
