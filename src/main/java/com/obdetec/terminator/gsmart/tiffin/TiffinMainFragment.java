/*
 * Shows a tiffin filter bar and keeps the list under it in step with the chosen filters. The veg
 * and non-veg buttons and the area spinner write their choice through MainActivity's static
 * setters and then put a new HomeRoomFragment into fragment_container. "Show all" clears both
 * filters and replaces this whole fragment with a new instance. A Timer ticks every 500 ms and
 * posts a check of MainActivity.refresh to the main thread, rebuilding the fragment when the flag
 * is set; onDestroyView cancels that timer.
 */
package com.obdetec.terminator.gsmart.tiffin;

import android.net.Uri;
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

import java.util.Timer;
import java.util.TimerTask;

public class TiffinMainFragment extends Fragment {
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private Spinner spinner3;
    FragmentManager fragmentManager;
    Button btnveg, btnnonveg;
    private Timer pollTimer;
    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so the
     * arguments go through newInstance instead.
     */
    public TiffinMainFragment() {}

    /**
     * The parameters are kept in the arguments Bundle so they survive recreation; onCreate reads
     * them back.
     */
    public static TiffinMainFragment newInstance(String param1, String param2) {
        TiffinMainFragment fragment = new TiffinMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment is built with new, as updateMainFragment does,
        // so both params stay null then.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tiffin_main, container, false);
        MainActivity.back = 1;
        // Fills the child container at once, before any filter is picked, so the list shows with
        // whatever filter values MainActivity holds now.
        updateFragment();


        // Replaces the whole fragment rather than only the child, so the spinner and button
        // colours are rebuilt as well.
        final Button btnshowall = (Button) view.findViewById(R.id.btnshowalltiff);
        btnshowall.bringToFront();
        btnshowall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.setArea("");
                MainActivity.setVegnonveg("");
                btnnonveg.setBackgroundColor(btnnonveg.getContext().getResources().getColor(R.color.color_primary_dark));
                btnveg.setBackgroundColor(btnveg.getContext().getResources().getColor(R.color.color_primary_dark));

                updateMainFragment();
            }
        });
        // updateMainFragment relies on this field; it is set before any click or timer tick can
        // reach it.
        fragmentManager = getFragmentManager();

        // These are fields because every click listener recolours both buttons; the show-all
        // listener reads them only on click, after this assignment.
        btnveg = (Button) view.findViewById(R.id.btnveg);
        btnnonveg = (Button) view.findViewById(R.id.btnnonveg);

        btnveg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One button gets the highlight colour and the other is reset, so at most one
                // filter button looks selected.
                btnveg.setBackgroundColor(btnveg.getContext().getResources().getColor(R.color.onclickbutton));
                btnnonveg.setBackgroundColor(btnnonveg.getContext().getResources().getColor(R.color.color_primary_dark));
                MainActivity.setVegnonveg("Vegetarian");
                updateFragment();
            }
        });
        btnnonveg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnveg.setBackgroundColor(btnveg.getContext().getResources().getColor(R.color.color_primary_dark));
                btnnonveg.setBackgroundColor(btnnonveg.getContext().getResources().getColor(R.color.onclickbutton));
                MainActivity.setVegnonveg("Non-Veg");
                updateFragment();
            }
        });

        // spinner3 must be assigned before ItemSelectedListenerArea is built, because that class's
        // field initializer reads spinner3.getSelectedItem().
        spinner3 = (Spinner) view.findViewById(R.id.arealisttiff);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Spinner positions index AppData.getareaid in the listener, so the title list and the id
        // list must match item for item.
        ArrayAdapter<String> adpt3 = new ArrayAdapter<String>(getActivity(),R.layout.textview, AppData.getgetareatitle());
        adpt3.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(adpt3);
        spinner3.setGravity(Gravity.CENTER);


        MainActivity.setArea("");
        MainActivity.setVegnonveg("");
        // The Handler is created on the thread running onCreateView, the main thread, so Update
        // can change fragments even though the Timer thread triggers it.
        final Handler handler = new Handler();
        // Polled by the timer below; reloads this fragment when a refresh was requested
        final Runnable Update = new Runnable() {
            public void run() {
                // refresh is cleared on every tick in either branch, so a request is used up
                // within about 500 ms, and it reloads only while a timer is registered.
                if (MainActivity.refresh && MainActivity.timer != null) {
                    updateMainFragment();
                    Log.e("here", "city changed222");
                    MainActivity.refresh = false;
                } else {
                    MainActivity.refresh = false;
                }
            }
        };
        // The first tick comes after 500 ms and then one every 500 ms; the timer is also published
        // in MainActivity.timer, which Update checks.
        pollTimer = new Timer();
        MainActivity.timer = pollTimer;
        MainActivity.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 500, 500);
        return view;

    }

    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        String firstItem =String.valueOf(spinner3.getSelectedItem());
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Both branches set the area id at pos and reload the list; they differ only in the
            // spinner colour: dark for position 0, gray for the rest.
            if (pos == 0) {
                MainActivity.setArea(AppData.getareaid.get(pos));
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));

                updateFragment();

            }
            else{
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
     * Adds the new instance to the back stack, so Back returns to the previous one; any exception
     * from the transaction is logged, not thrown.
     */
    public void updateMainFragment() {
        try
        {
            TiffinMainFragment fragment = new TiffinMainFragment();
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in,
                            android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, fragment)
                    .addToBackStack(null)
                    .commit();
        }
        catch (Exception ex){
            Log.e("exx", ex.toString());
        }

    }


    /**
     * Not added to the back stack, so repeated filter changes don't pile up entries; there is no
     * try/catch here, unlike updateMainFragment.
     */
    public void updateFragment() {
        HomeRoomFragment newFragment = new HomeRoomFragment();
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, newFragment);
        transaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks once the view is gone; the null check makes a second call harmless.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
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
