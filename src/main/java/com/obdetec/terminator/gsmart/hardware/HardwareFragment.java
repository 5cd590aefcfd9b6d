/*
 * Shows a hardware screen with two dropdowns, one of item categories from a string-array resource
 * and one of areas from AppData. Their selections become filters kept in MainActivity's static
 * speciality and area values. Each filter change calls updateFragment, which puts a new
 * HomeRoomFragment into fragment_container after the static values have been set. The show-all
 * button clears both filters and replaces this whole fragment in main_fragment_container with a
 * fresh HardwareFragment on the back stack.
 */
package com.obdetec.terminator.gsmart.hardware;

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
 * Use the {@link HardwareFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HardwareFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that newInstance writes and onCreate reads back; the two must use the same key
     * or the value comes back null.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; they stay null when the fragment is built with the
     * empty constructor, as updateMainFragment does.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Set in onCreateView after the show-all listener is attached; the button can only be clicked
     * once the view is shown, so the field is set by then.
     */
    FragmentManager fragmentManager;
    /**
     * Assigned in onCreateView and read by the listeners to recolor a spinner: gray while its
     * filter is active, the dark card background when it is cleared.
     */
    private Spinner spinner1,spinner3;
    Button btnm, btnf;




    public HardwareFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HardwareFragment.
     */
    public static HardwareFragment newInstance(String param1, String param2) {
        // Arguments go through setArguments so the framework keeps them with the fragment and
        // onCreate can read them again after the fragment is recreated.
        HardwareFragment fragment = new HardwareFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There are no arguments when the fragment comes from the empty constructor, so both
        // params keep their null default.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_hardware_main, container, false);
        MainActivity.back = 1;
        // Puts a HomeRoomFragment in fragment_container before the spinners exist; the spinners'
        // first selection callbacks replace it again.
        updateFragment();
        Button btnshowall = view.findViewById(R.id.btnshowallhardware);
        // Raises the button above overlapping siblings in its parent so it is drawn on top and
        // gets the touches.
        btnshowall.bringToFront();
        btnshowall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                // spinner3 and spinner1 are assigned further down in onCreateView, which has
                // returned before any click can arrive.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                // The whole screen is rebuilt rather than the spinners reset in place, so both
                // start again at their first entry, and the old instance stays on the back stack.
                updateMainFragment();
            }
        });
        fragmentManager = getFragmentManager();
        /* Hardware Arrays */
        spinner1 = (Spinner) view.findViewById(R.id.categorylisthardware);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // Entries come from the hardware string-array; the labels that ItemSelectedListenerSpec
        // compares against must match these texts exactly, including the leading dash.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),R.array.hardware, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices get just the gravity set
        // above.
        if (Build.VERSION.SDK_INT >= 17) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        /* Area Arrays */
        spinner3 = (Spinner) view.findViewById(R.id.arealisthardware);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Area titles here and AppData.getareaid are read by the same position, so the two lists
        // must have the same length and order; picking the third title sets the area to
        // getareaid.get(2).
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        adapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= 17) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // Clears the area and item filters. The area spinner reports position 0 after layout,
        // which sets the area again to getareaid.get(0).
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;
    }


    /**
     * Swaps in a fresh HardwareFragment with fades for enter, exit, pop enter and pop exit. Any
     * exception from building or committing the transaction is logged, and the current screen
     * stays as it is.
     */
    public void updateMainFragment() {
        try {
            HardwareFragment hardwareFragment = new HardwareFragment();
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in,
                            android.R.animator.fade_out,
                            android.R.animator.fade_in,
                            android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, hardwareFragment)
                    .addToBackStack(null).commit();
        } catch (Exception e) {
            Log.e("exx", e.toString());
        }
    }


    /**
     * Unlike updateMainFragment, this replace is not added to the back stack, so filter changes
     * swap the listing without adding back steps. getFragmentManager is called each time and needs
     * the fragment to be attached; while detached it returns null and the call throws.
     */
    public void updateFragment() {
        HomeRoomFragment homeRoomFragment = new HomeRoomFragment();
        FragmentTransaction MyFT = getFragmentManager().beginTransaction();
        MyFT.replace(R.id.fragment_container, homeRoomFragment);
        MyFT.commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }




    /**
     * Turns the chosen category label into the speciality filter by dropping the leading dash,
     * grays the spinner and refreshes the listing; for example "-Locks" sets the speciality to
     * "Locks". A label that matches no branch changes nothing.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The header entry is skipped, so selecting it keeps whatever speciality filter is
            // already set.
            if(!parent.getItemAtPosition(position).toString().equals(" ITEMS    \u21f5")) {

                if(parent.getItemAtPosition(position).toString().equals("-Glue and Tape")) {
                    MainActivity.setspeciality("Glue and Tape");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(position).toString().equals("-Building Material and Supplies")) {
                    MainActivity.setspeciality("Building Material and Supplies");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(position).toString().equals("-Cabinet Hardware")) {
                    MainActivity.setspeciality("Cabinet Hardware");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(position).toString().equals("-Chain,Cable and Rope")) {
                    MainActivity.setspeciality("Chain,Cable and Rope");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(position).toString().equals("-Door and Window")) {
                    MainActivity.setspeciality("Door and Window");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if(parent.getItemAtPosition(position).toString().equals("-Driveway Maintenance")) {
                    MainActivity.setspeciality("Driveway Maintenance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if(parent.getItemAtPosition(position).toString().equals("-Fasteners")) {
                    MainActivity.setspeciality("Fasteners");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if(parent.getItemAtPosition(position).toString().equals("-Glue and Tape")) {
                    MainActivity.setspeciality("Glue and Tape");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }else if(parent.getItemAtPosition(position).toString().equals("-Building Material and Supplies")) {
                    MainActivity.setspeciality("Building Material and Supplies");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(position).toString().equals("-Cabinet Hardware")) {
                    MainActivity.setspeciality("Cabinet Hardware");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(position).toString().equals("-Chain,Cable and Rope")) {
                    MainActivity.setspeciality("Chain,Cable and Rope");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(position).toString().equals("-Door and Window")) {
                    MainActivity.setspeciality("Door and Window");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if(parent.getItemAtPosition(position).toString().equals("-Driveway Maintenance")) {
                    MainActivity.setspeciality("Driveway Maintenance");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if(parent.getItemAtPosition(position).toString().equals("-Fasteners")) {
                    MainActivity.setspeciality("Fasteners");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if(parent.getItemAtPosition(position).toString().equals("-Floor,Walls and Ceilings")) {
                    MainActivity.setspeciality("Floor,Walls and Ceilings");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(position).toString().equals("-Hand trucks")) {
                    MainActivity.setspeciality("Hand trucks");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(position).toString().equals("-Garage,Roffing,Siding")) {
                    MainActivity.setspeciality("Garage,Roffing,Siding");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(position).toString().equals("-Mailboxes")) {
                    MainActivity.setspeciality("Mailboxes");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if(parent.getItemAtPosition(position).toString().equals("-Home Safety and Security")) {
                    MainActivity.setspeciality("Home Safety and Security");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if(parent.getItemAtPosition(position).toString().equals("-Ladders")) {
                    MainActivity.setspeciality("Ladders");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }  else if(parent.getItemAtPosition(position).toString().equals("-Letters,Numbers and Signs")) {
                    MainActivity.setspeciality("Letters,Numbers and Signs");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(position).toString().equals("-Locks")) {
                    MainActivity.setspeciality("Locks");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(position).toString().equals("-Home improvement and Reference Books")) {
                    MainActivity.setspeciality("Home improvement and Reference Books");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                } else if(parent.getItemAtPosition(position).toString().equals("-Show All")) {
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
     * Every position, including the first, sets the area to the id at the same index in
     * AppData.getareaid. The first position is drawn with the dark background like an unfiltered
     * state, and any other position grays the spinner.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if(position==0){
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
            else{
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }

        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
