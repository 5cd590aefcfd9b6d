package com.obdetec.terminator.gsmart.job;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.obdetec.terminator.gsmart.R;
import com.like.LikeButton;

import java.util.ArrayList;

public class JobAdapter extends RecyclerView.Adapter<JobAdapter.ViewHolder> {
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    Context context;
    ImageLoader imageLoader;

    public JobAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1, ArrayList<String> dataAdapters2, ArrayList<String> dataAdapters3, ArrayList<String> dataAdapters4, ArrayList<String> dataAdapters5, Context context2) {
        this.dataAdapters = dataAdapters;
        this.dataAdapters1 = dataAdapters1;
        this.dataAdapters2 = dataAdapters2;
        this.dataAdapters3 = dataAdapters3;
        this.dataAdapters4 = dataAdapters4;
        this.dataAdapters5 = dataAdapters5;
        this.context = context2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder Vholder, int i) {
        String str = this.dataAdapters.get(i);
        String str1 = this.dataAdapters1.get(i);
        String str2 = this.dataAdapters2.get(i);
        String str3 = this.dataAdapters3.get(i);
        String str4 = this.dataAdapters4.get(i);
        String str5 = this.dataAdapters5.get(i);
        Vholder.ImageTitleTextView.setText(str);
        Vholder.jobavail.setText(str4);
        Vholder.jobname.setText(str5);
        Vholder.contact.setText(str3);
        Vholder.area.setText(str2);
        Vholder.experince.setText(str1);

    }

    @Override
    public int getItemCount() {
        return this.dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView VollyImageView;
        public TextView address;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        private LikeButton likeButton;
        private LinearLayout linearLayout;
        public TextView price;

        public TextView ImageTitleTextView;

        public TextView jobavail;

        public TextView area;

        public TextView jobname;

        public TextView contact;

        public TextView experince;

        public ViewHolder(View itemView) {
            super(itemView);
            likeButton = itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.jobtitle);
            jobavail = (TextView) itemView.findViewById(R.id.jobavail);

            area = (TextView) itemView.findViewById(R.id.jobarea);

            jobname = (TextView) itemView.findViewById(R.id.jobname);

            contact = (TextView) itemView.findViewById(R.id.jobcontactno);

            experince = (TextView) itemView.findViewById(R.id.jobexperince);

            jobavail.setSelected(true);
        }
    }
}
