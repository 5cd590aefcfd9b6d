/*
 * Shows a filter screen with a type spinner and an area spinner above a list fragment. Each
 * selection stores its value through MainActivity.setArea or setspeciality, turns the spinner gray
 * or dark to mark whether a filter is set, and swaps a new HomeRoomFragment into
 * fragment_container. The show-all button clears both filters and replaces the whole screen in
 * main_fragment_container with a new ClassFilterFragment, adding that step to the back stack.
 * Building the view loads the list, then clears both filters.
 */
package com.obdetec.terminator.gsmart.classes;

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
 * Use the {@link ClassFilterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ClassFilterFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate; they stay null when the fragment is made with the
     * no-argument constructor.
     */
    private String mParam1;
    private String mParam2;
    private Spinner spinner1, spinner3;

    private OnFragmentInteractionListener mListener;
    /**
     * Set in onCreateView; updateMainFragment depends on it, and if it is still null the resulting
     * exception is caught and logged there.
     */
    FragmentManager fragmentManager;
    /**
     * The framework rebuilds fragments through this no-argument constructor, so it must stay
     * public.
     */
    public ClassFilterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ClassFilterFragment.
     */
    public static ClassFilterFragment newInstance(String param1, String param2) {
        ClassFilterFragment fragment = new ClassFilterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when newInstance built the fragment.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_classes_main, container, false);
        MainActivity.back=1;

            // This uses getFragmentManager() directly rather than the field, which is assigned
            // further down. The commit runs later, after this method has already cleared both
            // filters.
            updateFragment();



        Button btnshowall = (Button) v.findViewById(R.id.btnshowallclasses);
        btnshowall.bringToFront();
        btnshowall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the stored values and resetting the colors happens before the whole
                // screen is rebuilt.
                MainActivity.setArea("");
                MainActivity.setspeciality("");
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateMainFragment();
            }
        });


        // Captured for updateMainFragment, which the show-all button calls after the view exists.
        fragmentManager =getFragmentManager();
        spinner1 = (Spinner) v.findViewById(R.id.speclistclasses);
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerSpec());
        //Creating the ArrayAdapter instance having the class type list
        ArrayAdapter aa = ArrayAdapter.createFromResource(getActivity(),R.array.classeslist,R.layout.textview);
        aa.setDropDownViewResource(R.layout.textview);
        //Setting the ArrayAdapter data on the Spinner
        spinner1.setAdapter(aa);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices rely on gravity alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        spinner3 = (Spinner) v.findViewById(R.id.arealistclasses);
        spinner3.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Area titles come from AppData, and the selected position indexes AppData.getareaid, so
        // both lists must keep the same order and length.
        ArrayAdapter dataAdapter = new ArrayAdapter(getActivity(),R.layout.textview,AppData.getgetareatitle());
        dataAdapter.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(dataAdapter);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // A Spinner normally reports its first selection once it is laid out, so the area
        // listener's position-0 branch also runs and reloads the list.
        MainActivity.setArea("");
        MainActivity.setspeciality("");
        return v;
    }

    /**
     * Adds a back stack entry for each press, so Back returns to the previous filter screen. Any
     * failure, such as a null manager or a commit after the state was saved, is only logged under
     * "exx".
     */
    public void updateMainFragment() {
        try {

            ClassFilterFragment fragment = new ClassFilterFragment();
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in,
                            android.R.animator.fade_out,
                            android.R.animator.fade_in,
                            android.R.animator.fade_out)
                    .replace(R.id.main_fragment_container, fragment)
                    .addToBackStack(null)
                    .commit();
        }catch (Exception e){
            Log.e("exx", e.toString());
        }


    }


    /**
     * Adds no back stack entry, so a filter change cannot be undone with Back. The commit is
     * queued and runs later, not inside this call.
     */
    public void updateFragment() {
        HomeRoomFragment fragment = new HomeRoomFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference so the fragment does not keep it once detached.
        mListener = null;
    }

    /**
     * Callback for interaction events of this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Both branches store the area id at the selected position, e.g. position 2 stores
     * AppData.getareaid.get(2); position 0 shows the dark color, and any other position shows
     * gray. An id list shorter than the title list throws IndexOutOfBoundsException.
     */
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {
            if(pos==0){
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
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }
    /**
     * Matches the selected text exactly and stores it without the leading "-", e.g. "-Cooking
     * Class" stores "Cooking Class"; other text, including the header, leaves the stored
     * speciality as it was.
     */
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {
            // the header entry selects nothing
            if (parent.getItemAtPosition(pos).toString().equals(" TYPE    ⇵")) {

            } else if(parent.getItemAtPosition(pos).toString().equals(
                    "-Class 1,2,3 | General | Central | State")){
                MainActivity.setspeciality("Class 1,2,3 | General | Central | State");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            } else if(parent.getItemAtPosition(pos).toString().equals(
                    "-Tuition Class 1 to 10")){
                MainActivity.setspeciality("Tuition Class 1 to 10");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if(parent.getItemAtPosition(pos).toString().equals(
                    "-11/12 Science Class")) {
                MainActivity.setspeciality("11/12 Science Class");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if(parent.getItemAtPosition(pos).toString().equals(
                    "-11/12 Arts|Commerce Class")){
                MainActivity.setspeciality("11/12 Arts|Commerce Class");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if(parent.getItemAtPosition(pos).toString().equals(
                    "-Engineering / JEE / GRE / NEET")){
                MainActivity.setspeciality("Engineering / JEE / GRE / NEET");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if(parent.getItemAtPosition(pos).toString().equals(
                    "-Spoken English Class")){
                MainActivity.setspeciality("Spoken English Class");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if(parent.getItemAtPosition(pos).toString().equals(
                    "-TOEFL-IELTS-CAT-SAT")){
                MainActivity.setspeciality("TOEFL-IELTS-CAT-SAT");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if(parent.getItemAtPosition(pos).toString().equals(
                    "-Dance/Garba Class")){
                MainActivity.setspeciality("Dance/Garba Class");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if(parent.getItemAtPosition(pos).toString().equals(
                    "-Home Science")){
                MainActivity.setspeciality("Home Science");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }else if(parent.getItemAtPosition(pos).toString().equals(
                    "-Cooking Class")){
                MainActivity.setspeciality("Cooking Class");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));
                updateFragment();
            }
            else if(parent.getItemAtPosition(pos).toString().equals("-Show All")){
                // Stores the same empty value as the show-all button, but reloads only the list
                // and not the whole screen.
                MainActivity.setspeciality("");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();
            }

        }
        /**
         * An empty selection keeps the current filter and the list unchanged.
         */
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }



}
