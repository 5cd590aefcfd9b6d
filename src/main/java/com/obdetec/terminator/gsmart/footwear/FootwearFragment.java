/*
 * Runs the footwear screen: two spinners set the category and area filters held in MainActivity,
 * and each change puts a new RoomListFragment into fragment_container. onCreateView loads the list
 * first, builds the button and spinners, and clears both filters last. The show-all button clears
 * both filters and replaces this whole fragment in main_fragment_container with a fresh
 * FootwearFragment on the back stack. Spinner callbacks run after onCreateView returns, so they
 * can set a filter again after the final clear.
 */
package com.obdetec.terminator.gsmart.footwear;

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
 * Footwear listing screen with category and area filters.
 */
public class FootwearFragment extends Fragment {
    /**
     * Assigned in onCreateView after the show-all listener is attached. The listener uses it only
     * on a click, which comes after onCreateView returns.
     */
    FragmentManager fragmentManager;
    Button btnf,btnm;
    private Spinner spinner1,spinner3;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    public FootwearFragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FootwearFragment.
     */
    public static FootwearFragment newInstance(String param1, String param2) {
        FootwearFragment fragment = new FootwearFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made through newInstance. The no-argument
        // construction in updateMainFragment leaves both parameters null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_footwear_main, container, false);
        MainActivity.back = 1;
        // This loads the list before the spinners exist, using whatever area and category
        // MainActivity already holds. The area and category are cleared further down.
        updateFragment();
        // spinner1 and spinner3 are assigned further down, and a click can only come after this
        // method returns, so the listener can use them.
        Button btnshowallfootwear=(Button)view.findViewById(R.id.btnshowallfootwear);
        btnshowallfootwear.bringToFront();
       btnshowallfootwear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });
        fragmentManager = getFragmentManager();
        spinner1 = view.findViewById(R.id.availlistfootwear);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        // Entries come from R.array.footwear. ItemSelectedListenerSpec matches them by their exact
        // text, so renaming an entry in the array stops that category from being set.
        ArrayAdapter<CharSequence> dataAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.footwear, R.layout.textview);
        dataAdapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(dataAdapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices get gravity alone.
        if (Build.VERSION.SDK_INT >= 17)
        {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        spinner3 = view.findViewById(R.id.arealistfootwear);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Positions in R.array.area index AppData.getareaid. Both must keep the same order and at
        // least the same length, or get throws IndexOutOfBoundsException.
        ArrayAdapter<CharSequence> dataAdapter3 = ArrayAdapter.createFromResource(getActivity(), R.array.area, R.layout.textview);
        dataAdapter3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(dataAdapter3);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= 17)
        {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Clears the area and category filters. Selection callbacks from the spinners arrive after
        // this method returns, so spinner3 can still set an area from its current position later.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return view;
    }
    /**
     * Replaces the whole screen with a new instance, which rebuilds both spinners at their first
     * entries. The back-stack entry lets Back return to the previous screen, and any exception is
     * only logged under "exx".
     */
    public void updateMainFragment(){
        try {
            FootwearFragment footwearFragment = new FootwearFragment();
            fragmentManager.beginTransaction().
                    setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).

                    replace(R.id.main_fragment_container, footwearFragment)
                    .addToBackStack(null)
                    .commit();
        }
        catch(Exception e)
        {
            Log.e("exx",e.toString());
        }
    }
  /**
   * Swaps a new RoomListFragment into fragment_container without a back-stack entry, so filter
   * changes are not undone by Back. commit is asynchronous, so the swap happens after this method
   * returns.
   */
  public void updateFragment() {
        RoomListFragment roomlistfragment = new RoomListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, roomlistfragment);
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



    /**
     * Sets the area from AppData.getareaid at the chosen position and reloads the list. Position 0
     * gives a dark background and any other position gives gray.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, final View view,
                                   final int position, long id) {
            // Both branches set the area and reload in the same way. For example, position 3
            // stores getareaid.get(3) and turns the spinner gray.
            if (position == 0) {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }
            else
            {
                MainActivity.setArea(AppData.getareaid.get(position));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
        }
    }



    /**
     * Maps the chosen entry text to a category by dropping its leading dash, so "-For Men" stores
     * "For Men". Each match turns the spinner gray and reloads the list.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
            // The header entry is ignored, and so is any text that matches no branch. Neither
            // changes the filter.
            if(!(parent.getItemAtPosition(position).toString().equals(" CATE    ⇵" )))
            {
                if(parent.getItemAtPosition(position).toString().equals("-For Men"))
                {
                    MainActivity.setspeciality("For Men");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-For Women"))
                {
                    MainActivity.setspeciality("For Women");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-For Kids"))
                {
                    MainActivity.setspeciality("For Kids");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if(parent.getItemAtPosition(position).toString().equals("-Casual Shoes"))
                {
                    MainActivity.setspeciality("Casual Shoes");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Sports Shoes"))
                {
                    MainActivity.setspeciality("Sports Shoes");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Formals"))
                {
                    MainActivity.setspeciality("Formals");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Sandals|Floaters"))
                {
                    // The pipe is kept literally in the stored category.
                    MainActivity.setspeciality("Sandals|Floaters");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Slippers"))
                {
                  MainActivity.setspeciality("Slippers");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Ethnic"))
                {
                    MainActivity.setspeciality("Ethnic");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }

                else if(parent.getItemAtPosition(position).toString().equals("-Chappals"))
                {
                    MainActivity.setspeciality("Chappals");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Heels"))
                {
                    MainActivity.setspeciality("Heels");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Ballerinas"))
                {
                    MainActivity.setspeciality("Ballerinas");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                    updateFragment();
                }
                else if(parent.getItemAtPosition(position).toString().equals("-Show All"))
                {
                    // This clears the category and resets the spinner to dark, like the show-all
                    // button.
                    MainActivity.setspeciality("");
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                    updateFragment();
                }
            }

            }



        @Override
        public void onNothingSelected(AdapterView<?> parent) { }
    }

}
