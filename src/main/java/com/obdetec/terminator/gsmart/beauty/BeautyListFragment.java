/*
 * Shows a beauty-parlour services screen: ten image tiles loaded by Picasso and ten cards that
 * each open a dialog with service text fetched from the server. onCreateView first picks the post
 * id from the arguments or AppData and calls runbeauty. runbeauty POSTs that id with AppData's sha
 * through Volley. Its response listener fills avail through avail10 from the first object of the
 * returned JSON array. Click listeners read those fields only when tapped, so the text shown
 * depends on whether the response has arrived. onDestroyView stops the queue created by the last
 * runbeauty call.
 */
package com.obdetec.terminator.gsmart.beauty;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.security.ProviderInstaller;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.squareup.picasso.Picasso;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeautyListFragment extends Fragment {
    /**
     * Only newInstance and onCreate use these keys; onCreateView reads the separate keys "id" and
     * "title", which newInstance never sets, so an instance built there posts AppData's post id
     * and gets a null title.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static String getAddress() {
        return address;
    }

    public static LatLng getlatLng(){
        return latLng;
    }
    private static String address;
    private static LatLng latLng;
    String contactno,bakeryno;
    /**
     * Assigned only inside runbeauty, which makes a new queue on each call, so onDestroyView can
     * stop only the most recent one.
     */
    RequestQueue requestQueue;
    StringRequest RequestOfJSonArray;
    /**
     * Static, so a later instance overwrites it. runbeauty copies it when it builds the request,
     * so each request posts the value set just before it.
     */
    private static String id;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private ImageView a1,a2,a3,a4,a5,a6,a7,a8,a9,a10;
    private String timem1,timem2;
    /**
     * Card names are offset from the text they open: avail17 opens avail, and avail18 through
     * avail26 open avail2 through avail10.
     */
    CardView avail18,avail19,avail20,avail21,avail22,avail23,avail24,avail25,avail26,avail17;
    /**
     * In this class only avail through avail10 are assigned, on the Volley response callback; each
     * stays null until a response carrying its key has been parsed.
     */
    String avail,avail2,avail3,avail4,avail5,avail6,avail7,avail8,avail9,avail10,avail11,avail12,avail13,avail14,avail15,avail16;
    public BeautyListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BeautyListFragment.
     */
    public static BeautyListFragment newInstance(String param1, String param2) {
        BeautyListFragment fragment = new BeautyListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the bare constructor, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_beautylist, container, false);
        if (getArguments() != null) {
            // id must be non-null by the time the request is sent, because getParams puts it into
            // a Hashtable; arguments without one use AppData's, as no arguments do.
            id = getArguments().getString("id", AppData.getpostid());
            // getString without a default gives null when "title" is absent, and the title view is
            // then set to null text.
            String title = getArguments().getString("title");
            TextView TvTitle = (TextView) view.findViewById(R.id.beauty_title);
            TvTitle.setText(title);

        } else {
            id = AppData.getpostid();
        }
        // Queuing the request before the listeners are attached is harmless: Volley delivers the
        // response on the main thread, so it can't run until onCreateView has returned, and
        // dialogs read the fields only on click.
        runbeauty();
        a1 = (ImageView) view.findViewById(R.id.a1);
        a2 = (ImageView) view.findViewById(R.id.a2);
        a3 = (ImageView) view.findViewById(R.id.a3);
        a4 = (ImageView) view.findViewById(R.id.a4);
        a5 = (ImageView) view.findViewById(R.id.a5);
        a6=(ImageView) view.findViewById(R.id.a6);
        a7 = (ImageView) view.findViewById(R.id.a7);
        a8 = (ImageView) view.findViewById(R.id.a8);
        a9 = (ImageView) view.findViewById(R.id.a9);
        a10 = (ImageView) view.findViewById(R.id.a10);
        avail17 = (CardView) view.findViewById(R.id.beauty_avail);

        avail18 = (CardView) view.findViewById(R.id.beauty_avail2);
        avail19 = (CardView) view.findViewById(R.id.beauty_avail3);
        avail20 = (CardView) view.findViewById(R.id.beauty_avail4);
        avail21 = (CardView) view.findViewById(R.id.beauty_avail5);
        avail22 = (CardView) view.findViewById(R.id.beauty_avail6);
        avail23= (CardView) view.findViewById(R.id.beauty_avail7);

        avail24 = (CardView) view.findViewById(R.id.beauty_avail8);
        avail25 = (CardView) view.findViewById(R.id.beauty_avail9);
        avail26 = (CardView) view.findViewById(R.id.beauty_avail10);

        avail17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog("Threading", avail);
            }
        });


        avail18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog("Wax Types", avail2);
            }
        });
        avail19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog("Facial", avail3);
            }
        });
        avail20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog("Body Waxing", avail4);
            }
        });
        avail21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog("Skin | Massage", avail5);
            }
        });
        avail22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog("Makeup", avail6);
            }
        });
        avail23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog("Hair", avail7);
            }
        });

        avail24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog("Nails", avail8);
            }
        });
        avail25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog("Mehendi Art", avail9);
            }
        });

        avail26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog("Services For Men", avail10);
            }
        });
        // Each Picasso load runs on its own, so tiles fill in as their downloads finish, whatever
        // the outcome of the JSON request.
        setImage("https://media.example/app/new/beautyparlour/wax_type.png", a2);
        setImage("https://media.example/app/new/beautyparlour/threading.png", a1);
        setImage("https://media.example/app/new/beautyparlour/facial.png", a3);
        setImage("https://media.example/app/new/beautyparlour/body_waxing.png", a4);
        setImage("https://media.example/app/new/beautyparlour/massage.png", a5);
        setImage("https://media.example/app/new/beautyparlour/makeup.png", a6);
        setImage("https://media.example/app/new/beautyparlour/hair.png", a7);
        setImage("https://media.example/app/new/beautyparlour/nails.png", a8);
        setImage("https://media.example/app/new/beautyparlour/mehndi.png", a9);
        setImage("https://media.example/app/new/beautyparlour/man_services.png", a10);

        MainActivity.back = 57;

        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check is needed because runbeauty can return before creating a queue on SDK 19
        // and lower when the security provider can't be installed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
    /**
     * Picasso fetches asynchronously and sets the bitmap on the given view once loaded.
     */
    private void setImage(String imgUrl, ImageView imageView) {
        Picasso.with(getActivity()).load(imgUrl).into(imageView);

    }
    /**
     * Builds a new dialog on each click, so it shows whatever the passed field holds at that
     * moment; a click before the response arrives passes null as the message.
     */
    private void getDialog(String title,String avail) {

        LayoutInflater li=getLayoutInflater();
        View view=li.inflate(R.layout.alertboxb,(ViewGroup) getActivity().findViewById(R.id.alert));
        view.setBackgroundResource(android.R.color.transparent);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setView(view);
        alertDialog.setIcon(R.mipmap.ic_launcher);
        TextView tvMsg,tvtitle;
        tvMsg = (TextView) view.findViewById(R.id.msg);
        tvtitle = (TextView) view.findViewById(R.id.ttitle);

        tvMsg.setText(avail);
        tvtitle.setText(title);
        // The builder keeps one icon, so this replaces the launcher icon set above before show()
        // builds the dialog.
        alertDialog.setIcon(android.R.drawable.ic_dialog_info);

        alertDialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }



    /**
     * Creates the POST request and its listeners, prepares a queue for the device's SDK level,
     * then adds the request; nothing is sent if the SDK 19 provider step returns early.
     */
    public void runbeauty()
    {

        final String postId = id;
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "13"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d(ContentValues.TAG, response);
                        try {

                            // The body must parse as a JSON array; if it doesn't, the outer catch
                            // logs the error and no field changes.
                            JSONArray json = new JSONArray(response);
                            JSONObject obj;

                            // Keys are read in order and getString throws on a missing key, so if
                            // "available5" is absent, avail through avail4 get new values while
                            // avail5 through avail10 keep their old ones; an empty array throws at
                            // index 0 and changes nothing.
                            try {
                                obj = json.getJSONObject(0);

                                avail = obj.getString("available");
                                // Every line break is doubled and carriage returns are dropped,
                                // for example "A\r\nB" becomes "A\r\n\nB" and then "A\n\nB".
                                avail=avail.replace("\n", "\n\n");
                                avail=avail.replace("\r","");
                                avail2 = obj.getString("available2");
                                avail2=avail2.replace("\n", "\n\n");
                                avail2=avail2.replace("\r","");
                                avail3 = obj.getString("available3");
                                avail3=avail3.replace("\n", "\n\n");
                                avail3=avail3.replace("\r","");
                                avail4 = obj.getString("available4");
                                avail4=avail4.replace("\n", "\n\n");
                                avail4=avail4.replace("\r","");
                                avail5 = obj.getString("available5");
                                avail5=avail5.replace("\n", "\n\n");
                                avail5=avail5.replace("\r","");
                                avail6 = obj.getString("available6");
                                avail6=avail6.replace("\n", "\n\n");
                                avail6=avail6.replace("\r","");
                                avail7 = obj.getString("available7");
                                avail7=avail7.replace("\n", "\n\n");
                                avail7=avail7.replace("\r","");
                                avail8 = obj.getString("available8");
                                avail8=avail8.replace("\n", "\n\n");
                                avail8=avail8.replace("\r","");
                                avail9 = obj.getString("available9");
                                avail9=avail9.replace("\n", "\n\n");
                                avail9=avail9.replace("\r","");
                                avail10 = obj.getString("available10");
                                avail10=avail10.replace("\n", "\n\n");
                                avail10=avail10.replace("\r","");



                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                {
                    // Any exception while building the toast, such as getActivity() returning null
                    // after the fragment has detached, is caught and ignored, so a late error
                    // callback can't crash the app.
                    try {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.nonet2);

                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                    catch(Exception e)
                    {

                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Hashtable throws NullPointerException on a null value, so AppData.getsha() and
                // postId must both be non-null when Volley builds the body.
                Map<String, String> params = new Hashtable<>();
                params.put("sha",AppData.getsha());
                params.put("id",postId );

                return params;
            }
        };

        // On SDK 19 and lower the request goes through a HurlStack built with TLSSocketFactory;
        // newer levels use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            // Update your security provider here
            try {
                // If installation fails, the method returns before a queue is made or the request
                // is added; in the repairable case a Play Services notification is posted first.
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If the socket factory can't be built, a plain HurlStack is used so the request
                // is still sent.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // The timeout is TimeUnit.SECONDS.toMillis(30) = 30000 ms with 0 retries, so there is one
        // attempt before onErrorResponse runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * mListener has this type; onButtonPressed forwards a Uri only when a listener has been set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
