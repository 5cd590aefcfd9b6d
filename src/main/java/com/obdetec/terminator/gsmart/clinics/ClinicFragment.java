/*
 * Builds a clinic search screen with gender buttons, a speciality spinner and an area spinner,
 * which write filter values through static setters on MainActivity and then swap a fresh
 * ClinicListFragment into fragment_container. Each filter change follows the same path: store the
 * shared value, recolour the control to show whether that filter is active, then call
 * updateFragment. The show-all button instead clears all three values and replaces this whole
 * fragment in main_fragment_container with a new ClinicFragment on the back stack; the new
 * fragment's onCreateView clears the filters again and rebuilds the list. onCreateView must run
 * before any listener fires, because the listeners use the buttons, spinners and fragment manager
 * that it assigns.
 */
package com.obdetec.terminator.gsmart.clinics;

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
 * Clinic screen with gender, speciality and area filters above a clinic list.
 */
public class ClinicFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes its two strings under and onCreate reads them back from,
     * so both sides must use the same constants.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Gender toggle buttons. The tapped one gets the onclickbutton colour and the other goes back
     * to color_primary_dark, so at most one looks selected; show-all resets both.
     */
    Button btnm, btnf;
    /**
     * spinner1 picks the speciality and spinner3 the area. Each turns gray while its filter is set
     * and cardview_dark_background when it is unfiltered.
     */
    private Spinner spinner1, spinner3;
    /**
     * Assigned in onCreateView and read only by updateMainFragment; updateFragment calls
     * getFragmentManager() itself instead.
     */
    FragmentManager fragmentManager;

    /**
     * Copied from the arguments bundle in onCreate. They stay null when the fragment is made with
     * the plain constructor, as updateMainFragment does.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Set to null in onDetach so the fragment keeps no reference to its host once detached.
     */
    private ClinicFragment.OnFragmentInteractionListener mListener;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so setup
     * values go through newInstance and the arguments bundle instead.
     */
    public ClinicFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ClinicFragment.
     */
    public static ClinicFragment newInstance(String param1, String param2) {
        ClinicFragment fragment = new ClinicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Storing the strings in the arguments bundle rather than in fields means they are
        // restored when the framework recreates the fragment, for example after a configuration
        // change.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when no bundle was set, as with the plain constructor.
        // Without this check the two reads would throw a NullPointerException.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Runs again each time this fragment comes back from the back stack, because a replace
     * destroys its view. Each run rewires every control, rebuilds both spinners and clears the
     * shared filters.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_clinic_main, container, false);

        // Written on every view creation, so returning here through the back stack sets it again.
        MainActivity.back = 1;
        // Shows the list immediately. commit only schedules the transaction, so the replace runs
        // later on the main thread, after this method has returned the view.
        updateFragment();


        /*Clinic List part*/
        Button button = (Button) view.findViewById(R.id.btnshowallclinic);
        // Moves the button to the top of its parent's drawing order so sibling views laid over it
        // do not hide it.
        button.bringToFront();
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears all three shared filters before the reset. The new ClinicFragment's
                // onCreateView clears them again as well.
                MainActivity.setArea("");
                MainActivity.setgender("");
                MainActivity.setspeciality("");

                // Restores the idle look of both gender buttons and both spinners. These fields
                // are assigned further down in onCreateView, which works because a click can only
                // arrive after onCreateView has returned.
                btnf.setBackgroundColor(btnf.getContext().getResources().getColor(R.color.color_primary_dark));
                btnm.setBackgroundColor(btnm.getContext().getResources().getColor(R.color.color_primary_dark));


                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));
                // Replaces the whole screen with a new instance instead of resetting controls one
                // by one. This also returns both spinners to their first entries.
                updateMainFragment();


            }
        });

        // The show-all listener above reads this field only when clicked, which is after this
        // assignment.
        fragmentManager = getFragmentManager();

        /*Gender selector part*/
        btnm = (Button) view.findViewById(R.id.btnm);
        btnf = (Button) view.findViewById(R.id.btnf);

        // Tapping Male highlights it, resets Female, stores the string Male and rebuilds the list.
        // Tapping it again repeats the same steps with the same result.
        btnm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                btnm.setBackgroundColor(btnm.getContext().getResources().getColor(R.color.onclickbutton));


                btnf.setBackgroundColor(btnf.getContext().getResources().getColor(R.color.color_primary_dark));

                // The exact strings Male and Female are the stored gender values. An empty string
                // is the reset value written by show-all and by onCreateView.
                MainActivity.setgender("Male");

                updateFragment();


            }
        });
        btnf.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Mirror of the Male listener: Female takes the highlight and Male is reset to
                // color_primary_dark before the value is stored.
                btnm.setBackgroundColor(btnm.getContext().getResources().getColor(R.color.color_primary_dark));

                btnf.setBackgroundColor(btnf.getContext().getResources().getColor(R.color.onclickbutton));


                MainActivity.setgender("Female");

                // Each tap takes effect on its own with no separate apply step: the list is
                // rebuilt right away.
                updateFragment();

            }
        });

        /********  Speciality spinner   *********/
        spinner1 = (Spinner) view.findViewById(R.id.speclistclinic);
        // The spinner reports its initial selection after layout, so ItemSelectedListenerSpec runs
        // once for the first entry with no user action. That entry only has an effect if its text
        // matches one of the branches.
        spinner1.setOnItemSelectedListener(new ClinicFragment.ItemSelectedListenerSpec());

        // Entries come from the Doctorlist string array, and ItemSelectedListenerSpec matches them
        // by their exact text. Editing an entry there therefore means editing the matching
        // comparison below.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.Doctorlist, R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Text alignment is available from API 17
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);


        }


        /********  speciality spinner End   *********/

        /***********  Area spinner handel start ***********/
        spinner3 = (Spinner) view.findViewById(R.id.arealistclinic);
        spinner3.setOnItemSelectedListener(new ClinicFragment.ItemSelectedListenerArea());
        // Titles come from AppData.getgetareatitle() and the ids from AppData.getareaid at the
        // same index. Both lists must be in the same order, and getareaid needs at least as many
        // entries as there are titles.
        ArrayAdapter<String> area = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitle());
        area.setDropDownViewResource(R.layout.textview);
        spinner3.setAdapter(area);
        spinner3.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Text alignment is available from API 17
            spinner3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);


        }

        /***********  Area spinner handel end ***********/

        MainActivity.setArea("");
        // Also removes any gender or speciality left from an earlier visit, because these values
        // are static on MainActivity and outlive this fragment.
        MainActivity.setspeciality("");
        MainActivity.setgender("");

        // Area, speciality and gender were cleared just above. The area spinner's initial
        // selection, delivered after layout, then sets the area to the id at position 0 and
        // replaces the list again.
        return view;


    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * The single callback a host can implement to receive a Uri from this fragment.
         */
        void onFragmentInteraction(Uri uri);
    }


    /**************Fragment Update for main activity********************/
    public void updateMainFragment() {

        // Any exception from building or committing the transaction is logged under the tag exx
        // and swallowed, so the current screen simply stays. One known case is commit after the
        // host has saved its state, which throws IllegalStateException.
        try {
            ClinicFragment homeFragment = new ClinicFragment();
            // The four animators cover enter, exit, pop enter and pop exit, so the fade plays both
            // forward and on Back. addToBackStack lets Back return to the previous ClinicFragment
            // instance.
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_container, homeFragment).addToBackStack(null).commit();

        } catch (Exception e) {
            Log.e("exx", e.toString());
        }


    }




    /**************Fragment Update********************/
    public void updateFragment() {

        // A new ClinicListFragment replaces whatever is in fragment_container on every call, so
        // each filter change rebuilds the list from scratch instead of updating the existing one.
        ClinicListFragment fragment2 = new ClinicListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // This transaction is not added to the back stack, so repeated filter changes add no Back
        // entries. Back leaves the whole screen rather than undoing single filters.
        transaction.replace(R.id.fragment_container, fragment2);
        transaction.commit();

    }


    /********************Start select from area spinner*************************/
    public class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        /**
         * Stores the area id at the same index as the chosen title, then rebuilds the list. For
         * example, choosing the third title (pos 2) stores AppData.getareaid.get(2). The two
         * branches differ only in colour.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {


            // Position 0 still stores a real id from getareaid, not an empty string. Only the
            // colour marks it as the unfiltered choice.
            if (pos == 0) {
                MainActivity.setArea(AppData.getareaid.get(pos));

                // The dark background matches the colour show-all resets to, so position 0 looks
                // unfiltered.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.cardview_dark_background));
                updateFragment();


            } else {
                MainActivity.setArea(AppData.getareaid.get(pos));
                // Any other position turns the spinner gray to mark an active area filter.
                spinner3.setBackgroundColor(spinner3.getContext().getResources().getColor(R.color.gray));

                updateFragment();
            }


        }

        /**
         * Empty, so if the selection disappears the last stored area stays in effect.
         */
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }
    /********************End select from area spinner*************************/

    /********************Start select from speciality spinner*************************/
    private class ItemSelectedListenerSpec implements AdapterView.OnItemSelectedListener {

        /**
         * Maps the chosen label to a speciality by exact string comparison. The header entry and
         * any label not listed are ignored. Each listed label that starts with a dash stores the
         * text after the dash, turns the spinner gray and rebuilds the list. -Show All clears the
         * speciality instead. For example, picking -Dentist stores Dentist.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
            // The header entry is skipped outright, so selecting it leaves the current speciality,
            // the colour and the list untouched.
            if (!parent.getItemAtPosition(pos).toString().equals(" SPECIALITY    \u21f5")) {
                // The comparison uses the full text, including the leading dash and spacing. A
                // Doctorlist label that differs by even one character reaches no branch and
                // changes nothing.
                if (parent.getItemAtPosition(pos).toString().equals("-General (MBBS)")) {
                    // The stored value keeps the bracketed part: -General (MBBS) becomes General
                    // (MBBS), not General.
                    MainActivity.setspeciality("General (MBBS)");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-General Physicians")) {
                    MainActivity.setspeciality("General Physicians");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Addiction psychiatrist")) {
                    MainActivity.setspeciality("Addiction psychiatrist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Adolescent medicine specialist")) {
                    MainActivity.setspeciality("Adolescent medicine specialist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));


                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Allergist (immunologist)")) {
                    MainActivity.setspeciality("Allergist (immunologist)");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Anesthesiologist")) {
                    MainActivity.setspeciality("Anesthesiologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Cardiac electrophysiologist")) {
                    MainActivity.setspeciality("Cardiac electrophysiologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Cardiologist")) {
                    MainActivity.setspeciality("Cardiologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Cardiovascular surgeon")) {
                    MainActivity.setspeciality("Cardiovascular surgeon");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Colon and rectal surgeon")) {
                    MainActivity.setspeciality("Colon and rectal surgeon");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Critical care medicine specialist")) {
                    MainActivity.setspeciality("Critical care medicine specialist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Dermatologist")) {
                    MainActivity.setspeciality("Dermatologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Dentist")) {
                    // The branches are not strictly alphabetical (Dentist follows Dermatologist).
                    // Each test is exact equality, so branch order never changes which one
                    // matches.
                    MainActivity.setspeciality("Dentist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Developmental pediatrician")) {
                    MainActivity.setspeciality("Developmental pediatrician");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Emergency medicine specialist")) {
                    MainActivity.setspeciality("Emergency medicine specialist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Endocrinologist")) {
                    MainActivity.setspeciality("Endocrinologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Family medicine physician")) {
                    MainActivity.setspeciality("Family medicine physician");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Forensic pathologist")) {
                    MainActivity.setspeciality("Forensic pathologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Gastroenterologist")) {
                    MainActivity.setspeciality("Gastroenterologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Geriatric medicine specialist")) {
                    MainActivity.setspeciality("Geriatric medicine specialist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Gynecologist")) {
                    MainActivity.setspeciality("Gynecologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Gynecologic oncologist")) {
                    // Exact equality means this label and -Gynecologist never catch each other,
                    // even though they share a prefix.
                    MainActivity.setspeciality("Gynecologic oncologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Hand surgeon")) {
                    MainActivity.setspeciality("Hand surgeon");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Hematologist")) {
                    MainActivity.setspeciality("Hematologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Hepatologist")) {
                    MainActivity.setspeciality("Hepatologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Homeopathic")) {
                    MainActivity.setspeciality("Homeopathic");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Hospitalist")) {
                    MainActivity.setspeciality("Hospitalist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Hospice and palliative medicine specialist")) {
                    MainActivity.setspeciality("Hospice and palliative medicine specialist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Hyperbaric physician")) {
                    MainActivity.setspeciality("Hyperbaric physician");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Infectious disease specialist")) {
                    MainActivity.setspeciality("Infectious disease specialist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Internist")) {
                    MainActivity.setspeciality("Internist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Interventional cardiologist")) {
                    MainActivity.setspeciality("Interventional cardiologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Medical examiner")) {
                    MainActivity.setspeciality("Medical examiner");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Medical geneticist")) {
                    MainActivity.setspeciality("Medical geneticist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Neonatologist")) {
                    MainActivity.setspeciality("Neonatologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Nephrologist")) {
                    MainActivity.setspeciality("Nephrologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Naturopathy")) {
                    // Placed between Nephrologist and Neurological surgeon. As with the other
                    // branches, only the label text matters, not the position in the chain.
                    MainActivity.setspeciality("Naturopathy");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Neurological surgeon")) {
                    MainActivity.setspeciality("Neurological surgeon");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Neurologist")) {
                    MainActivity.setspeciality("Neurologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Nuclear medicine specialist")) {
                    MainActivity.setspeciality("Nuclear medicine specialist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Obstetrician")) {
                    MainActivity.setspeciality("Obstetrician");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Occupational medicine specialist")) {
                    MainActivity.setspeciality("Occupational medicine specialist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Oncologist")) {
                    MainActivity.setspeciality("Oncologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Ophthalmologist")) {
                    MainActivity.setspeciality("Ophthalmologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Oral surgeon (maxillofacial surgeon)")) {
                    MainActivity.setspeciality("Oral surgeon (maxillofacial surgeon)");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Orthopedic surgeon")) {
                    MainActivity.setspeciality("Orthopedic surgeon");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Otolaryngologist (ear, nose, and throat specialist)")) {
                    // The stored value is everything after the dash, including the text in
                    // parentheses and its commas.
                    MainActivity.setspeciality("Otolaryngologist (ear, nose, and throat specialist)");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Pain management specialist")) {
                    MainActivity.setspeciality("Pain management specialist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Pathologist")) {
                    MainActivity.setspeciality("Pathologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Paediatrician")) {
                    MainActivity.setspeciality("Paediatrician");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Perinatologist")) {
                    MainActivity.setspeciality("Perinatologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Physiatrist")) {
                    MainActivity.setspeciality("Physiatrist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Plastic surgeon")) {
                    MainActivity.setspeciality("Plastic surgeon");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Psychiatrist")) {
                    MainActivity.setspeciality("Psychiatrist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Pulmonologist")) {
                    MainActivity.setspeciality("Pulmonologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Radiation oncologist")) {
                    MainActivity.setspeciality("Radiation oncologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Radiologist")) {
                    MainActivity.setspeciality("Radiologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Reproductive endocrinologist")) {
                    MainActivity.setspeciality("Reproductive endocrinologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Rheumatologist")) {
                    MainActivity.setspeciality("Rheumatologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Sleep disorders specialist")) {
                    MainActivity.setspeciality("Sleep disorders specialist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Spinal cord injury specialist")) {
                    MainActivity.setspeciality("Spinal cord injury specialist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Sports medicine specialist")) {
                    MainActivity.setspeciality("Sports medicine specialist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Surgeon")) {
                    MainActivity.setspeciality("Surgeon");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Thoracic surgeon")) {
                    MainActivity.setspeciality("Thoracic surgeon");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Urologist")) {
                    MainActivity.setspeciality("Urologist");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Vascular surgeon")) {
                    MainActivity.setspeciality("Vascular surgeon");

                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.gray));

                    updateFragment();

                } else if (parent.getItemAtPosition(pos).toString().equals("-Show All")) {
                    MainActivity.setspeciality("");

                    // Like the area spinner's position 0, clearing the speciality restores the
                    // dark unfiltered background.
                    spinner1.setBackgroundColor(spinner1.getContext().getResources().getColor(R.color.cardview_dark_background));

                    // The list is rebuilt here too, so choosing Show All refreshes the list just
                    // as selecting a speciality does.
                    updateFragment();

                }
            }

        }

        /**
         * Empty, so if the selection disappears the last speciality filter stays in effect.
         */
        public void onNothingSelected(AdapterView<?> arg0) {

        }

    }

}
