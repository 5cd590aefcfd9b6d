/*
 * Hosts the hotel screen: an area spinner and a show-all button above a child HomeRoomFragment
 * placed in fragment_container. Picking an area stores the matching area id through
 * MainActivity.setArea and replaces the child with a fresh HomeRoomFragment. Show-all clears the
 * area and replaces this whole fragment in main_fragment_container with a new instance on the back
 * stack. Each view creation queues the child first and then resets the shared area and speciality
 * to empty strings.
 */
package com.obdetec.terminator.gsmart.homeroom;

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

public class HotelMainFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button mainButton;
    private Spinner spinner1, spinner3;
    private String mParam1;
    private String mParam2;
    Button fragmentButton;
    FragmentManager fragmentManager;

    private OnFragmentInteractionListener mListener;

    public HotelMainFragment() {
        // Required empty public constructor
    }

    /**
     * The values are stored as fragment arguments rather than fields, so they come back in
     * onCreate when the framework re-creates the fragment.
     */
    public static HotelMainFragment newInstance(String param1, String param2) {
        HotelMainFragment fragment = new HotelMainFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hotel_main,container,false);
        MainActivity.back=1;
        // Queued before the spinner is set up; commit() runs the transaction later, not at this
        // line.
        updateFragment();
        Button btnshowall= (Button)view.findViewById(R.id.btnshowallhotel);
        btnshowall.bringToFront();
        btnshowall.setOnClickListener(new View.OnClickListener()  {
            public void onClick(View view)
            {
                // Both the area and the color are reset before the swap; the new instance clears
                // the area again when its view is created.
                MainActivity.setArea("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                // The new HotelMainFragment goes on the back stack, so Back returns to the screen
                // being replaced.
                updateMainFragment();
            }
        });
        // The show-all click and the item listener both use spinner3, so it must be assigned
        // before either runs.
        spinner3 = view.findViewById(R.id.arealisthotel);

        // A Spinner reports its first selection once it is laid out, so position 0 can arrive here
        // with no tap and rebuild the child list.
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // Creating adapter for areaid spinner
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(getActivity(),R.layout.textview,AppData.getgetareatitle());

        // Drop down layout style
        dataAdapter3.setDropDownViewResource(R.layout.textview);
        // attaching data adapter to spinner
        spinner3.setAdapter(dataAdapter3);

        spinner3.setGravity(Gravity.CENTER);
        // setTextAlignment needs API 17, so older devices get only the gravity set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        MainActivity.setArea("");
        // The list sends getspeciality() as its "available" filter; this screen has no such choice.
        MainActivity.setspeciality("");
        return view;
    }
    public void updateMainFragment() {
        Fragment newFragment=new HotelMainFragment();
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                        android.R.animator.fade_in, android.R.animator.fade_out);


        ft.replace(R.id.main_fragment_container, newFragment);
        ft.addToBackStack(null);
        ft.commit();
    }
    public class ItemSelectedListenerArea implements android.widget.AdapterView.OnItemSelectedListener {


        @Override

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // Both branches store the area id for the same position and refresh the list; position
            // 0 gets the dark background and every other position the gray one. The spinner titles
            // and AppData.getareaid must line up by index, or get throws or picks the wrong id.
            if(pos==0)
            {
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

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    /**
     * Only the inner fragment_container is replaced, and not on the back stack, so Back does not
     * step through area choices.
     */
    public void updateFragment() {
        // build your fragment

        Fragment newFragment=new HomeRoomFragment();
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();


        transaction.replace(R.id.fragment_container,newFragment);

        transaction.commit();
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
