/*
 * Binds company rows to a RecyclerView in one of two forms, chosen by constructor: a list of
 * AdListing objects, or six parallel string lists for search results. A non-null titles list
 * selects the search form in every place, namely the layout in onCreateViewHolder, the view
 * lookups in the ViewHolder, onBindViewHolder and getItemCount. In the item form each bind fills
 * the row, stores the row's rating data and views in adapter fields and calls ratings(). It also
 * attaches a like listener that, for a logged-in user, posts the change through Volley. The fields
 * avg, tot, rate, total, linearLayout and catid are shared by all rows and hold whatever the
 * latest bind or tap wrote.
 */
package com.obdetec.terminator.gsmart.traincom;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.squareup.picasso.Picasso;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TrainComAdapter extends RecyclerView.Adapter<TrainComAdapter.ViewHolder> {

	/**
	 * The item form's rows; null in the search form, where titles sets the count.
	 */
	List<AdListing> dataAdapters;
	private RequestQueue requestQueue;
	Context context;
	ImageLoader imageLoader;
	private static FragmentManager fragmentManager;
	private RatingBar rate;
	TextView total;
	LinearLayout linearLayout;
	/**
	 * Rating average and count of the row being bound, written in onBindViewHolder just before
	 * ratings() reads them.
	 */
	String avg,tot;
	/**
	 * catid holds the category id of the last bound or tapped listing, and like() copies it when
	 * it builds a request; email is filled from the session in getParams.
	 */
	private String email,id,catid;

	/**
	 * The search form: six parallel lists holding the title, image URL, area, contact, category
	 * and name of each company, read at the same position; the title list sets the row count.
	 * Null in the item form.
	 */
	ArrayList<String> titles, images, areas, contacts, categories, names;


	/**
	 * Item form: titles stays null, so every method takes the AdListing path.
	 */
	public TrainComAdapter(List<AdListing> getDataAdapter, Context context){

		super();
		this.dataAdapters = getDataAdapter;
		this.context = context;
	}

	/**
	 * Search form: the lists are read by position, so each must have at least as many entries as
	 * getDataAdapter, which becomes titles and sets the row count.
	 */
	public TrainComAdapter(ArrayList<String> getDataAdapter,ArrayList<String> getDataAdapter1,ArrayList<String> getDataAdapter2,ArrayList<String> getDataAdapter3,ArrayList<String> getDataAdapter4,ArrayList<String> getDataAdapter5, Context context){

		super();
		this.titles = getDataAdapter;
		this.images = getDataAdapter1;
		this.areas = getDataAdapter2;
		this.contacts = getDataAdapter3;
		this.categories = getDataAdapter4;
		this.names = getDataAdapter5;
		this.context = context;
	}



	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// The search form inflates traincom_recycle and the item form traincom_view, so the
		// ViewHolder constructor must look up ids from the matching layout.
		View view = LayoutInflater.from(parent.getContext()).inflate(titles != null ? R.layout.traincom_recycle : R.layout.traincom_view, parent, false);

		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder Viewholder, int position) {
		if (titles != null) {
			// The launcher icon shows while the image loads, and R.drawable.na shows if it fails.
			Picasso.with(context).load(images.get(position) == null || images.get(position).trim().isEmpty() ? null : images.get(position)).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
			// Every '%' in the title is shown as a comma.
			Viewholder.ImageTitleTextView.setText(titles.get(position).replace("%",","));
			Viewholder.traincomcategory.setText(categories.get(position));
			Viewholder.traincomname.setText(names.get(position));
			Viewholder.contact.setText(contacts.get(position));
			Viewholder.area.setText(areas.get(position));
			return;
		}

		// avg and tot are set before ratings() runs, because it reads the adapter fields and not
		// this listing.
		AdListing getDataAdapter =  dataAdapters.get(position);
		this.avg = getDataAdapter.getAvg();
		this.tot = getDataAdapter.getTotal();

		//Loading image from below url into imageView using Picasso
		try {
			// Exceptions from building the Picasso request are printed and swallowed, so the text
			// fields below still bind.
			Picasso
					.with(context)
					.load(getDataAdapter.getImageUrl())
					.placeholder(R.drawable.loading_icon)
					.skipMemoryCache()
					.error(R.drawable.noimage)
					.into(Viewholder.VollyImageView);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}


		Viewholder.ImageTitleTextView.setText(getDataAdapter.getImageTitle().replace("%",","));
		Viewholder.traincomcategory.setText(getDataAdapter.getCategory());
		Viewholder.traincomname.setText(getDataAdapter.getUploader());
		Viewholder.contact.setText(getDataAdapter.getContactno());
		Viewholder.area.setText(getDataAdapter.getArea());
		// The rating views are looked up from this row and stored in the shared fields, so
		// ratings() draws into this row and not the one the constructor last set.
		rate = (RatingBar)Viewholder.itemView.findViewById(R.id.ratingBar);
		total = (TextView)Viewholder.itemView.findViewById(R.id.ratetot);
		linearLayout = (LinearLayout)Viewholder.itemView.findViewById(R.id.ratingView);
		ratings();
		catid = getDataAdapter.getCatid();
		// The listing id is kept on the holder and read when the button is tapped, so a recycled
		// holder sends the id of the listing it was last bound to.
		Viewholder.id = getDataAdapter.getId();
		Viewholder.likeButton.bringToFront();
		// A new listener replaces the old one on every bind, so it always closes over the listing
		// now shown in this row.
		Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
			@Override
			public void liked(LikeButton likeButton) {

				// MainActivity.like is held false from the tap until the task posted below sets it
				// back to true on the main thread 250 ms later.
				MainActivity.like = false;
				if (SessionManager.isLoggedIn()) {


					// catid is set again from this listing because like() copies the shared field,
					// which later binds may have overwritten.
					catid = getDataAdapter.getCatid();
					like("1",Viewholder.id);

				} else {

					Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
					// A logged-out tap sends no request and turns the button back to unliked.
					likeButton.setLiked(false);
				}

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {

						MainActivity.like=true;
					}

				}, 250);
			}

			@Override
			public void unLiked(LikeButton likeButton) {

				MainActivity.like = false;

				// Same steps as liked(), except that "0" is sent and a logged-out tap turns the
				// button back to liked.
				if (SessionManager.isLoggedIn()) {
					catid = getDataAdapter.getCatid();
					like("0",Viewholder.id);
				} else {
					Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
					likeButton.setLiked(true);

				}

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {

						MainActivity.like=true;
					}

				}, 250);

			}
		});

		// A null status hides the button. "1" marks it liked, and any other value shows it
		// unliked.
		if(getDataAdapter.getlike_status()!=null){
			Viewholder.likeButton.setVisibility(View.VISIBLE);
			Viewholder.likeButton.setLiked(getDataAdapter.getlike_status().equals("1"));
		}
		else{
			Viewholder.likeButton.setVisibility(View.GONE);
		}
	}
	/**
	 * val is "1" to like and "0" to unlike. A toast appears only when the response contains
	 * "success", and a failed request shows "Like not updated".
	 */
	private void like(final String val, final String id) {
		// Copied now, so the request keeps this tap's category id even if a later bind changes
		// catid before Volley reads the params.
		final String cat_id = catid;

		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				ApiEndpoints.getMethod("0", "27"),

				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						if(response.contains("success")){
							Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();

						}

					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley calls this when it builds the request body, so email is read then, not
				// when like() was called; cat_id was copied in like().
				HashMap<String, String> user = new SessionManager(context).getUserDetails();
				email = user.get("email");
				// Hashtable rejects null values with NullPointerException, so a null email, ad id
				// or cat_id makes put throw here.
				Map<String, String> params = new Hashtable<String, String>();
				params.put("sha", AppData.getsha());
				params.put("cat_id", cat_id);
				params.put("ad_id", id);
				params.put("email", email);
				params.put("is_like", val);


				return params;

			}

		};

		// The queue is built once and then reused. Above API 19 Volley's default stack is used; at
		// 19 or below the security provider is updated first and a HurlStack over TLSSocketFactory
		// is built.
		if (requestQueue == null && Build.VERSION.SDK_INT > 19) {
			requestQueue = Volley.newRequestQueue(context);
		} else if (requestQueue == null) {
			try {
				ProviderInstaller.installIfNeeded(context);
			} catch (GooglePlayServicesRepairableException e) {

				// Indicates that Google Play services is out of date, disabled, etc.

				// Prompt the user to install/update/enable Google Play services.
				GooglePlayServicesUtil.showErrorNotification(
						e.getConnectionStatusCode(), context);

				// Returning here drops the request and leaves requestQueue null, so the next tap
				// tries the provider update again.
				return;

			} catch (GooglePlayServicesNotAvailableException e) {
				// Indicates a non-recoverable error; the ProviderInstaller is not able
				// to install an up-to-date Provider.

				return;
			}
			// If this is reached, you know that the provider was already up-to-date.
			HurlStack hurlStack = null;
			try {
				hurlStack = new HurlStack(null, new TLSSocketFactory());
			} catch (KeyManagementException e) {
				e.printStackTrace();
				Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

				// If the socket factory can't be built, a default HurlStack is used and the
				// request still goes out.
				hurlStack = new HurlStack();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
				Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

				hurlStack = new HurlStack();
			}
			requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
		}

		int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);//30 seconds
		// A 30 s timeout (30000 ms) with zero retries: each tap sends the POST once and waits up
		// to 30 s before the error toast.
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		stringRequest.setRetryPolicy(policy);

		//Finally Adding that requested data to RequestQueue.
		requestQueue.add(stringRequest);
	}




	/**
	 * Draws the rating from avg and tot into the shared rate, total and linearLayout fields, so
	 * the caller must set all five first. A null avg, any avg containing "null", or exactly "0"
	 * gives zero stars; other text goes through Float.valueOf, and the 0.01 step lets "3.47" show
	 * as 3.47 stars. The count is shown in parentheses, so tot "12" gives "(12)".
	 */
	private void ratings() {
		linearLayout.setVisibility(View.VISIBLE);
		linearLayout.bringToFront();
		if(avg!=null){
			if(avg.contains("null")||avg.equals("0"))
			{
				rate.setRating(Float.valueOf("0"));
				total.setText("("+tot+")");}
			else {
				float Rating = Float.valueOf(avg);
				rate.setStepSize(0.01f);
				rate.setRating(Rating);
				total.setText("("+tot+")");
			}
		}
		else
		{

			rate.setRating(Float.valueOf("0"));
			total.setText("("+tot+")");
		}
	}


	@Override
	public int getItemCount() {

		// titles picks the form here too; in the item form dataAdapters must not be null.
		return titles != null ? titles.size() : dataAdapters.size();
	}

	/**
	 * An inner class and not static, so its constructor can read the adapter's titles to choose
	 * which view ids to look up.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		public TextView  price, floor, description, traincom, address;
		public TextView traincomcategory;
		public TextView traincomname;
		public TextView contact;
		public TextView area;




		public ImageView VollyImageView ;
		private LikeButton likeButton;



		public TextView ImageTitleTextView;
		/**
		 * Listing id, read by the like listener when the button is tapped.
		 */
		private String id;

		public ViewHolder(View itemView) {

			super(itemView);
			// Search rows use ids from traincom_recycle and item rows use ids from traincom_view;
			// likeButton stays null for search rows, where onBindViewHolder returns before using
			// it.
			if (titles != null) {
				// The like button and ratings row are hidden for every search row.
				itemView.findViewById(R.id.like).setVisibility(View.GONE);
				itemView.findViewById(R.id.ratings).setVisibility(View.GONE);
				ImageTitleTextView = (TextView) itemView.findViewById(R.id.traincomtitle);
				VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewtraincom);
				traincomcategory = (TextView) itemView.findViewById(R.id.traincomcategory);
				traincomname = (TextView) itemView.findViewById(R.id.traincomname);
				contact = (TextView) itemView.findViewById(R.id.traincomcontactno);
				area = (TextView) itemView.findViewById(R.id.traincomarea);
				traincomcategory.setSelected(true);
				return;
			}

			likeButton = (LikeButton) itemView.findViewById(R.id.heart_button);
			ImageTitleTextView = (TextView) itemView.findViewById(R.id.fragment_traincom_item_name);
			VollyImageView = (ImageView)itemView.findViewById(R.id.fragment_traincom_item_image);
			traincomcategory = (TextView)itemView.findViewById(R.id.fragment_traincom_item_category);
			traincomname = (TextView)itemView.findViewById(R.id.fragment_traincom_item_username);
			contact =(TextView)itemView.findViewById(R.id.fragment_traincom_item_contact);
			area = (TextView)itemView.findViewById(R.id.fragment_traincom_item_area);
			traincomcategory.setSelected(true);
			// These write the adapter's shared rating fields; onBindViewHolder sets them again
			// from its own row before ratings() uses them.
			rate = (RatingBar)itemView.findViewById(R.id.ratingBar);
			total = (TextView)itemView.findViewById(R.id.ratetot);
			linearLayout = (LinearLayout)itemView.findViewById(R.id.ratingView);



		}

	}



}
