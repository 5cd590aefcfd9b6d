/*
 * Fills a RecyclerView with florist rows in one of two modes, chosen by which constructor ran. The
 * first mode binds a list of FloristAd objects to florist_list_view, with ratings and a like
 * button. The second binds six parallel string lists to florist_recycle, with both hidden. Each
 * callback checks dataAdapters0 for null to pick the mode. In the FloristAd mode, binding writes
 * the row's rating values and views into shared adapter fields that ratings() then reads, and the
 * like button posts its change through like(), which keeps one Volley queue for later taps.
 */
package com.obdetec.terminator.gsmart.florist;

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

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.MainActivity;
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

public class FloristAdapter extends RecyclerView.Adapter<FloristAdapter.ViewHolder> {

	/**
	 * Rows of the FloristAd form; null in the search form, where getItemCount uses dataAdapters0
	 * instead.
	 */
	List<FloristAd> dataAdapters;
	ImageLoader imageLoader;

	Context context;

	private String email;
	private String id;

	private RatingBar rate;
	/**
	 * Category id of the most recently bound or tapped row. Every bind overwrites it, so the like
	 * listener resets it from its own ad before calling like().
	 */
	private String catid;
	/**
	 * Created on the first like() call and reused after that.
	 */
	private RequestQueue requestQueue;

	LinearLayout linearLayout;
	TextView total;

	/**
	 * Rating average and count of the row being bound; they are set just before ratings() reads
	 * them, because ratings() takes no arguments.
	 */
	String avg, tot;

	// The search-result form: six parallel lists that share one index (titles, image URLs, areas,
	// contact numbers, categories, names), shown in florist_recycle without like and ratings.
	ArrayList<String> dataAdapters0, dataAdapters1, dataAdapters2, dataAdapters3, dataAdapters4, dataAdapters5;

	public FloristAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1, ArrayList<String> dataAdapters2, ArrayList<String> dataAdapters3, ArrayList<String> dataAdapters4, ArrayList<String> dataAdapters5, Context context) {
		this.dataAdapters0 = dataAdapters;
		this.dataAdapters1 = dataAdapters1;
		this.dataAdapters2 = dataAdapters2;
		this.dataAdapters3 = dataAdapters3;
		this.dataAdapters4 = dataAdapters4;
		this.dataAdapters5 = dataAdapters5;
		this.context = context;
	}

	public FloristAdapter(List<FloristAd> getDataAdapter, Context context) {

		super();
		this.dataAdapters = getDataAdapter;
		this.context = context;

	}

	/**
	 * Picks the layout by mode: a non-null dataAdapters0 inflates florist_recycle through the
	 * search constructor, otherwise florist_list_view through the full one.
	 */
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		if (dataAdapters0 != null) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.florist_recycle, parent, false), true);
		}

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.florist_list_view, parent, false);

		ViewHolder viewHolder = new ViewHolder(view);

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder Viewholder, int position) {

		if (dataAdapters0 != null) {
			bindSearch(Viewholder, position);
			return;
		}

		FloristAd dataAdapterOBJ = dataAdapters.get(position);
		avg = dataAdapterOBJ.getAvg();
		tot = dataAdapterOBJ.getTotal();

		try {
			Picasso
			.with(context)
			.load(dataAdapterOBJ.getImageUrl())
			.placeholder(R.drawable.progressbar)
			.skipMemoryCache()
			.error(R.drawable.hyper2)
			.into(Viewholder.VollyImageView);
		} catch (IllegalArgumentException e) {
			// The URL is in an unexpected format.
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		// A percent sign in the stored title is shown as a comma, so "Roses%Lilies" reads
		// "Roses,Lilies".
		Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle().replace("%", ","));

		Viewholder.floristcate.setText(dataAdapterOBJ.getCate());
		Viewholder.floristname.setText(dataAdapterOBJ.getUploader());
		Viewholder.contact.setText(dataAdapterOBJ.getContactno());
		Viewholder.area.setText(dataAdapterOBJ.getArea());

		// The rating views are looked up from this row on each bind and stored in the shared
		// fields that ratings() uses, since the holder keeps no fields of its own for them.
		rate = (RatingBar) Viewholder.itemView.findViewById(R.id.florist_rat);
		total = (TextView) Viewholder.itemView.findViewById(R.id.tot_no);
		linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ll);
		ratings();

		catid = dataAdapterOBJ.getCatid();
		// The ad id is kept on the holder so the like listener sends the id of the ad this holder
		// shows.
		Viewholder.id = dataAdapterOBJ.getId();

		Viewholder.likeButton.bringToFront();

		Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {

			@Override
			public void liked(LikeButton likeButton) {
				// MainActivity.like stays false while the tap is handled and is set back to true
				// 250 ms later by the posted Runnable.
				MainActivity.like = false;
				if (SessionManager.isLoggedIn()) {
					catid = dataAdapterOBJ.getCatid();
					like("1", Viewholder.id);
				} else {
					// Without a login nothing is sent, and the toggle is reversed so the button
					// keeps its old state.
					Toast.makeText(context, "You are not Logged-in", 
							Toast.LENGTH_SHORT).show();
					likeButton.setLiked(false);
				}
				new Handler().postDelayed(new Runnable(){
					@Override
					public void run() {
						MainActivity.like = true;
					}
				}, 250);
			}

			@Override
			public void unLiked(LikeButton likeButton) {
				MainActivity.like = false;
				if (SessionManager.isLoggedIn()) {
					catid = dataAdapterOBJ.getCatid();
					like("0", Viewholder.id);
				} else {
					Toast.makeText(context, "You are not Logged-in", 
							Toast.LENGTH_SHORT).show();
					likeButton.setLiked(true);

				}
				new Handler().postDelayed(new Runnable(){
					@Override
					public void run() {
						MainActivity.like = true;
					}
				}, 250);
			}
		});

		if(dataAdapterOBJ.getlike_status() != null) {
			Viewholder.likeButton.setVisibility(View.VISIBLE);
			Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
		}
		else {
			Viewholder.likeButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends the like state for one ad as a POST with sha, category id, ad id, the session email
	 * and is_like ("1" to like, "0" to unlike). The category is copied into adCatid now because
	 * getParams runs later, when Volley sends the request, and by then the shared catid field may
	 * hold another row's value.
	 */
	private void like(final String islike, final String ad_id) {
		final String adCatid = catid;
		StringRequest req = new StringRequest(Request.Method.POST,
				ApiEndpoints.getMethod("0", "27"),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String jsonStr) {
						boolean isSuccess;
						// Success is any response body containing "success". Other bodies show
						// nothing; a failed request shows "Like not updated".
						isSuccess = jsonStr.contains("success");

						if (isSuccess) {

							Toast.makeText(context,
									"Like Updated", Toast.LENGTH_SHORT)
							.show();

						}

					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
			}
		}) {

			/**
			 * POST parameters of the like update
			 * */
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {

				// The email is read from the session when the request body is built, not when the
				// button was tapped.
				SessionManager sess = new SessionManager(context);
				HashMap<String, String> user = sess.getUserDetails();
				email = user.get("email");


				// Hashtable throws NullPointerException on a null value, so every value put here
				// must be non-null.
				Map<String, String> params = new Hashtable<String, String>();
				params.put("sha", AppData.getsha());
				params.put("cat_id", adCatid);
				params.put("ad_id", ad_id);
				params.put("email", email);
				params.put("is_like", islike);
				return params;
			}
		};

		RequestQueue queue;
		// On API 19 and older, the security provider is updated through Google Play services
		// first; if that fails, the method returns and no like is sent.
		if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
			try {
				ProviderInstaller.installIfNeeded(context);
			} catch (GooglePlayServicesRepairableException e) {
				// Prompt the user to install/update/enable Google Play services.
				GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);

				return;

			} catch (GooglePlayServicesNotAvailableException e) {
				return;
			}

			HurlStack hurlStack = null;
			try {
				// Requests then go through a HurlStack built on TLSSocketFactory, falling back to
				// a default HurlStack if that factory cannot be created.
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
			// The request queue is created for the first tap and reused afterwards.
			queue = requestQueue != null ? requestQueue : Volley.newRequestQueue(context, (HttpStack) hurlStack);
		}else {
			queue = requestQueue != null ? requestQueue : Volley.newRequestQueue(context);
		}

		// A 30 000 ms timeout with zero retries, so a failed POST runs the error listener once and
		// is not sent again.
		req.setRetryPolicy(new DefaultRetryPolicy(
				(int) TimeUnit.SECONDS.toMillis(30),
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		requestQueue = queue;
		queue.add(req);
	}

	/**
	 * Shows the current row's rating from avg and tot. Null, "0" or any value containing "null"
	 * gives 0 stars; otherwise avg is parsed with a step size of 0.01, so "3.75" shows as 3.75
	 * rather than rounded. The count is wrapped in parentheses, so "12" becomes "(12)".
	 */
	private void ratings() {
		linearLayout.setVisibility(View.VISIBLE);
		linearLayout.bringToFront();

		if (avg != null) {
			if (avg.contains("null") || avg.equals("0")) {
				rate.setRating(Float.valueOf("0"));
				total.setText("("+tot+")");
			} else {
				rate.setStepSize((float) 0.01);// Precision of rate.
				rate.setRating(Float.valueOf(avg));
				total.setText("("+tot+")");
			}
		} else {
			rate.setRating(Float.valueOf("0"));
			total.setText("("+tot+")");
		}
	}

	/**
	 * Binds index i from the six parallel lists; each list must hold at least as many entries as
	 * dataAdapters0, which sets the row count.
	 */
	private void bindSearch(ViewHolder viewHolder, int i) {
		String ImageTitle = dataAdapters0.get(i);
		String ImageUrl = dataAdapters1.get(i);
		String area = dataAdapters2.get(i);
		String contact = dataAdapters3.get(i);
		String cate = dataAdapters4.get(i);
		String name = dataAdapters5.get(i);

		// A null or blank URL is passed to Picasso as null, which it treats as no image and leaves
		// the placeholder, rather than rejecting an empty path.
		Picasso.with(context).load(ImageUrl == null || ImageUrl.trim().isEmpty() ? null : ImageUrl)
				.placeholder(R.mipmap.ic_launcher)
				.skipMemoryCache()
				.error(R.drawable.na)
				.into(viewHolder.VollyImageView);

		viewHolder.ImageTitleTextView.setText(ImageTitle.replace("%", ","));

		viewHolder.floristcate.setText(cate);
		viewHolder.floristname.setText(name);
		viewHolder.contact.setText(contact);
		viewHolder.area.setText(area);
	}

	@Override
	public int getItemCount() {

		return dataAdapters0 != null ? dataAdapters0.size() : dataAdapters.size();
	}

	/**
	 * Holds one row's views for either layout. The two constructors look up different view ids,
	 * and only the search constructor hides the like button and the ratings block.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		public TextView ImageTitleTextView, contact, floristcate, floristname, area, floor, furniture, address,
		description, price;
		public ImageView VollyImageView;
		private LikeButton likeButton;
		private String id;

		/**
		 * Besides its own views, this constructor assigns the adapter's shared rate, total and
		 * linearLayout fields, which onBindViewHolder reassigns before each ratings() call.
		 */
		public ViewHolder(View itemView) {

			super(itemView);

			likeButton = (LikeButton) itemView.findViewById(R.id.btnlike);
			ImageTitleTextView = (TextView) itemView.findViewById(R.id.flor_ad_title);
			VollyImageView = (ImageView) itemView.findViewById(R.id.flor_img);
			floristcate = (TextView) itemView.findViewById(R.id.florist_cate);
			floristname = (TextView) itemView.findViewById(R.id.florist_title);
			contact = (TextView) itemView.findViewById(R.id.florist_contact);
			area = (TextView) itemView.findViewById(R.id.florist_area);
			floristcate.setSelected(true);
			rate = (RatingBar) itemView.findViewById(R.id.florist_rat);
			total = (TextView) itemView.findViewById(R.id.tot_no);
			linearLayout = (LinearLayout) itemView.findViewById(R.id.ll);
		}

		public ViewHolder(View v, boolean search) {
			super(v);

			likeButton = (LikeButton) v.findViewById(R.id.like);
			likeButton.setVisibility(View.GONE);

			v.findViewById(R.id.ratings).setVisibility(View.GONE);

			ImageTitleTextView = (TextView) v.findViewById(R.id.floristtitle);
			VollyImageView = (ImageView) v.findViewById(R.id.VollyNetworkImageViewflorist);

			floristcate = (TextView) v.findViewById(R.id.floristcate);
			floristname = (TextView) v.findViewById(R.id.floristname);
			contact = (TextView) v.findViewById(R.id.floristcontactno);
			area = (TextView) v.findViewById(R.id.floristarea);

			floristcate.setSelected(true);
		}
	}
}
